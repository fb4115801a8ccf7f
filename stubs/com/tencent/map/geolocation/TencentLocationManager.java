package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent location SDK: hands requests on to Android's LocationManager (GPS
 * provider) and, where the request level asks for address fields, to Android's Geocoder.
 */
public class TencentLocationManager {
	private static TencentLocationManager instance;
	private final Context context;
	private final LocationManager manager;
	private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

	private TencentLocationManager(Context context) {
		this.context = context;
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** One manager, made anew when asked with another context. */
	public static TencentLocationManager getInstance(Context context) {
		if (instance == null || instance.context != context) {
			instance = new TencentLocationManager(context);
		}
		return instance;
	}

	/** Fixes keep the provider's coordinates, so the type is not used. */
	public void setCoordinateType(int coordinateType) {
	}

	/**
	 * Registers for GPS fixes at the request's interval, each answered with error 0, or 1 when the
	 * Geocoder fails; error 2 at once when the GPS provider is missing or off.
	 */
	public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
		// Only the GPS provider is used, unlike the Tencent location SDK, which also locates by
		// Wi-Fi and cell networks. With GPS off this stub fails at once, and indoors it may get no
		// fix.
		if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			listener.onLocationChanged(null, 2, "GPS provider not enabled");
			return;
		}
		int level = request.getRequestLevel();
		LocationListener fixes = fix -> deliver(fix, level, listener);
		listeners.put(listener, fixes);
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, fixes, Looper.getMainLooper());
	}

	public void removeUpdates(TencentLocationListener listener) {
		LocationListener fixes = listeners.remove(listener);
		if (fixes != null) {
			manager.removeUpdates(fixes);
		}
	}

	private void deliver(Location fix, int level, TencentLocationListener listener) {
		if (level < 1) {
			listener.onLocationChanged(new TencentLocation(fix, null, level), 0, "OK");
			return;
		}
		new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
			@Override
			public void onGeocode(List<Address> places) {
				listener.onLocationChanged(new TencentLocation(fix, places.isEmpty() ? null : places.get(0), level), 0, "OK");
			}

			@Override
			public void onError(String message) {
				listener.onLocationChanged(null, 1, message);
			}
		});
	}
}
