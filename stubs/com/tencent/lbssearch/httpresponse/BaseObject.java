package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent map search service's answer: the base of every result object.
 */
public class BaseObject {
}
