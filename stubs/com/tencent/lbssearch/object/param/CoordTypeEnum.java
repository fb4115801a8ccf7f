package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent map search service's source coordinate systems for a translation.
 */
public enum CoordTypeEnum {
	GPS, SOGOU, BAIDU, MAPBAR, SOGOUMERCATOR
}
