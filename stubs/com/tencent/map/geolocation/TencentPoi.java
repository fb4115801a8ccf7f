package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's POI; the stand-in finds none, so nothing implements it.
 */
public interface TencentPoi {

	String getName();

	String getAddress();

	String getCatalog();

	String getUid();

	String getDirection();

	double getLatitude();

	double getLongitude();

	double getDistance();
}
