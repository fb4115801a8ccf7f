package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent map search service's geocoding request: an address within a region.
 */
public class Address2GeoParam {
	public String address;
	public String region;

	public Address2GeoParam address(String address) {
		this.address = address;
		return this;
	}

	public Address2GeoParam region(String region) {
		this.region = region;
		return this;
	}
}
