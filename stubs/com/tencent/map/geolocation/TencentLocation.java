package com.tencent.map.geolocation;

import android.location.Address;
import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tencent location SDK's fix: an Android location, with the fields of a Geocoder
 * address that the request level asks for; the rest stay null. Android's Address has no town or
 * village, so those are always null, and no POIs are found.
 */
public class TencentLocation {
	private final double latitude, longitude, altitude;
	private String address, name, nation, province, city, district, street, streetNo;

	TencentLocation(Location fix, Address place, int level) {
		latitude = fix.getLatitude();
		longitude = fix.getLongitude();
		altitude = fix.getAltitude();
		if (place == null) {
			return;
		}
		name = place.getFeatureName();
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i <= place.getMaxAddressLineIndex(); i++) {
			lines.append(i > 0 ? " " : "").append(place.getAddressLine(i));
		}
		address = lines.toString();
		if (level < 3) {
			return;
		}
		nation = place.getCountryName();
		province = place.getAdminArea();
		city = place.getLocality();
		district = place.getSubLocality();
		street = place.getThoroughfare();
		streetNo = place.getSubThoroughfare();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public String getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}

	public String getNation() {
		return nation;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getTown() {
		// Always null here, unlike the Tencent location SDK, which can fill the town at the
		// administrative-area request level.
		return null;
	}

	public String getVillage() {
		return null;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNo() {
		return streetNo;
	}

	/**
	 * The Tencent location SDK returns nearby POIs at the POI request level; this stub returns an
	 * empty list at every level.
	 */
	public List<TencentPoi> getPoiList() {
		return Collections.emptyList();
	}
}
