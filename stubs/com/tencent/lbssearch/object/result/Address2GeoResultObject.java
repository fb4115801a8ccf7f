package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

/**
 * Stand-in for the Tencent map search service's geocoding answer; result is null when none was found.
 */
public class Address2GeoResultObject extends BaseObject {
	public Address2GeoResult result;

	public static class Address2GeoResult {
		public Location location;
	}
}
