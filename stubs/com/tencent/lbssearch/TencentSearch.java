package com.tencent.lbssearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.CoordTypeEnum;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.TranslateParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.TranslateResultObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the Tencent map search service: look-ups hand on to Android's Geocoder; translate
 * turns BD-09 and WGS-84 points into GCJ-02 with the published formulas.
 */
public class TencentSearch {
	private final Context context;

	public TencentSearch(Context context) {
		this.context = context;
	}

	/** The first place named "region address". */
	public void address2geo(Address2GeoParam param, HttpResponseListener listener) {
		// Unlike the real TencentSearch, which sends each request to Tencent's web service, this
		// stub answers from the device's Geocoder, so results depend on the Geocoder's backend and
		// coverage.
		ask((param.region + " " + param.address).trim(), null, 1, listener, found -> {
			Address2GeoResultObject object = new Address2GeoResultObject();
			if (!found.isEmpty()) {
				object.result = new Address2GeoResultObject.Address2GeoResult();
				object.result.location = location(found.get(0));
			}
			return object;
		});
	}

	/** The point's address, and with get_poi up to ten more places the Geocoder gives as POIs. */
	public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
		Location point = param.location;
		ask(null, point, param.get_poi ? 11 : 1, listener, found -> {
			Geo2AddressResultObject object = new Geo2AddressResultObject();
			if (!found.isEmpty()) {
				object.result = new Geo2AddressResultObject.ReverseAddressResult();
				object.result.address = lines(found.get(0));
				for (Address place : found.subList(1, found.size())) {
					Geo2AddressResultObject.ReverseAddressResult.Poi poi = new Geo2AddressResultObject.ReverseAddressResult.Poi();
					// category is never set, so it stays null here, unlike the Tencent service,
					// which gives a category for each POI.
					poi.title = place.getFeatureName();
					poi.address = lines(place);
					poi._distance = Math.round(metres(point, place));
					poi.location = location(place);
					object.result.pois.add(poi);
				}
			}
			return object;
		});
	}

	/** Places named by the keyword (or at the point) within r metres of it, or named "region keyword". */
	public void search(SearchParam param, HttpResponseListener listener) {
		SearchParam.Nearby nearby = param.nearby;
		SearchParam.Region region = param.region;
		int wanted = param.page_index * param.page_size;
		String name = nearby != null ? param.keyword : (region.poi + " " + param.keyword).trim();
		ask(name, nearby != null ? nearby.point : null, wanted, listener, found -> {
			List<Address> matches = new ArrayList<>();
			for (Address place : found) {
				if (nearby != null ? metres(nearby.point, place) <= nearby.r
						: region.autoExtend || (lines(place) + " " + place.getAdminArea() + " " + place.getLocality()).contains(region.poi)) {
					matches.add(place);
				}
			}
			if (nearby != null && param.orderby) {
				matches.sort(Comparator.comparingDouble(place -> metres(nearby.point, place)));
			}
			SearchResultObject object = new SearchResultObject();
			object.count = matches.size();
			object.data = new ArrayList<>();
			for (Address place : matches.subList(Math.min(wanted - param.page_size, object.count), object.count)) {
				SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
				data.title = place.getFeatureName();
				data.address = lines(place);
				data.location = location(place);
				object.data.add(data);
			}
			return object;
		});
	}

	/** BAIDU (BD-09) and GPS (WGS-84) points to GCJ-02; other systems fail with status 400. */
	public void translate(TranslateParam param, HttpResponseListener listener) {
		CoordTypeEnum type = param.coord_type;
		// The Tencent service also translates SOGOU, MAPBAR and SOGOUMERCATOR points; this stub
		// fails on them with 400.
		if (type != CoordTypeEnum.BAIDU && type != CoordTypeEnum.GPS) {
			listener.onFailure(400, "cannot translate " + type + " coordinates", null);
			return;
		}
		TranslateResultObject object = new TranslateResultObject();
		object.locations = new ArrayList<>();
		for (Location from : param.locations) {
			object.locations.add(type == CoordTypeEnum.BAIDU ? fromBaidu(from.lat, from.lng) : fromGps(from));
		}
		listener.onSuccess(200, object);
	}

	/** Asks the Geocoder by name, or at point when name is null; a Geocoder failure answers 503. */
	private void ask(String name, Location point, int max, HttpResponseListener listener, Function<List<Address>, BaseObject> answer) {
		Geocoder.GeocodeListener geocoded = new Geocoder.GeocodeListener() {
			@Override
			public void onGeocode(List<Address> found) {
				listener.onSuccess(200, answer.apply(found));
			}

			@Override
			public void onError(String message) {
				listener.onFailure(503, message, null);
			}
		};
		if (name != null) {
			new Geocoder(context).getFromLocationName(name, max, geocoded);
		} else {
			new Geocoder(context).getFromLocation(point.lat, point.lng, max, geocoded);
		}
	}

	private static String lines(Address place) {
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i <= place.getMaxAddressLineIndex(); i++) {
			lines.append(i > 0 ? " " : "").append(place.getAddressLine(i));
		}
		return lines.toString();
	}

	private static Location location(Address place) {
		return new Location().lat((float) place.getLatitude()).lng((float) place.getLongitude());
	}

	private static float metres(Location point, Address place) {
		float[] metres = new float[1];
		android.location.Location.distanceBetween(point.lat, point.lng, place.getLatitude(), place.getLongitude(), metres);
		return metres[0];
	}

	private static Location fromBaidu(double lat, double lng) {
		double xPi = Math.PI * 3000.0 / 180.0;
		double x = lng - 0.0065, y = lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
		return new Location().lat((float) (z * Math.sin(theta))).lng((float) (z * Math.cos(theta)));
	}

	/** Points outside China stay as they are. */
	private static Location fromGps(Location from) {
		double lat = from.lat, lng = from.lng;
		if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
			return from;
		}
		double a = 6378245.0, ee = 0.00669342162296594323, pi = Math.PI;
		double x = lng - 105.0, y = lat - 35.0;
		double wave = (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + wave
				+ (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0
				+ (160.0 * Math.sin(y / 12.0 * pi) + 320.0 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
		double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + wave
				+ (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0
				+ (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
		double radLat = lat / 180.0 * pi;
		double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		dLat = dLat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * pi);
		dLng = dLng * 180.0 / (a / sqrtMagic * Math.cos(radLat) * pi);
		return new Location().lat((float) (lat + dLat)).lng((float) (lng + dLng));
	}
}
