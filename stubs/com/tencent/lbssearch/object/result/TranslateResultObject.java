package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

/**
 * Stand-in for the Tencent map search service's translation answer: the points in GCJ-02.
 */
public class TranslateResultObject extends BaseObject {
	public List<Location> locations;
}
