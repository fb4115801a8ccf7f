package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent map search service's callback: a result with status 200, or a failure.
 */
public interface HttpResponseListener {

	void onSuccess(int statusCode, BaseObject object);

	void onFailure(int statusCode, String response, Throwable throwable);
}
