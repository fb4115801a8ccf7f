package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent map search service's reverse geocoding answer; result is null when none
 * was found.
 */
public class Geo2AddressResultObject extends BaseObject {
	public ReverseAddressResult result;

	public static class ReverseAddressResult {
		public String address;
		public List<Poi> pois = new ArrayList<>();

		public static class Poi {
			public String title;
			public String address;
			public String category;
			/** Metres from the point asked about. */
			public double _distance;
			public Location location;
		}
	}
}
