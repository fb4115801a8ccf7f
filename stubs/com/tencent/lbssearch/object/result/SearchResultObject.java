package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

/**
 * Stand-in for the Tencent map search service's POI search answer: count matches, data one page.
 */
public class SearchResultObject extends BaseObject {
	public int count;
	public List<SearchResultData> data;

	public static class SearchResultData {
		public String title;
		public String address;
		public Location location;
	}
}
