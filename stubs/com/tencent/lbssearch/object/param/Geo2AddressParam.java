package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

/**
 * Stand-in for the Tencent map search service's reverse geocoding request: a point, with or without POIs.
 */
public class Geo2AddressParam {
	public Location location;
	public boolean get_poi;

	public Geo2AddressParam location(Location location) {
		this.location = location;
		return this;
	}

	public Geo2AddressParam get_poi(boolean get_poi) {
		this.get_poi = get_poi;
		return this;
	}
}
