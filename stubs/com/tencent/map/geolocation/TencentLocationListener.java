package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's listener: a fix (error 0) or a failure (null location).
 */
public interface TencentLocationListener {

	void onLocationChanged(TencentLocation location, int error, String reason);

	void onStatusUpdate(String name, int status, String desc);
}
