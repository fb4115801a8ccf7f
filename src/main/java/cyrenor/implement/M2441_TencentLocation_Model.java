/*
 * Exposes the Tencent location manager to JS scripts as a singleton module. Synchronous calls are
 * dispatched by name to set the request level or interval, or to start and stop updates; the
 * asynchronous "locate" call reports back through a script callback. All paths share one manager,
 * one request object and at most one registered listener held in myLocationListener, and every
 * start path calls stop() first. Each listener turns the first reported location into a JSON node,
 * unregisters itself through stop() and fires a "result" event; the listener used by locate also
 * calls the script callback.
 */
package cyrenor.implement;

import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;

import core.DoServiceContainer;
import core.helper.DoJsonHelper;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;
import core.object.DoSingletonModule;

import cyrenor.define.M2441_TencentLocation_IMethod;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义扩展模组实现，用于实现JS脚本调用的原生对象方法。
 */
public class M2441_TencentLocation_Model extends DoSingletonModule implements M2441_TencentLocation_IMethod {
	/**
	 * Only setLevel changes this, and it always leaves one of 0, 1, 3 or 4 here. The value reaches
	 * mLocationRequest only when locate or a start method copies it over.
	 */
	private int RequestLevel = 0;
	/**
	 * The default interval given to the request. setInterval overwrites it, and locate and the
	 * start methods copy it back onto the request.
	 */
	private int RefreshTime = 5000;
	private TencentLocationManager mLocationManager;
	/**
	 * The one listener currently registered with the manager, or null when none is. stop() depends
	 * on this field to find what to unregister.
	 */
	private TencentLocationListener myLocationListener;
	private TencentLocationRequest mLocationRequest;

	private String TAG = "TencentLocation";
	private int error;

	/**
	 * Takes the manager from the application context and sets up the shared request with the
	 * default interval and level before any script call.
	 */
	public M2441_TencentLocation_Model() throws Exception {
		mLocationManager = TencentLocationManager.getInstance(DoServiceContainer.getPageViewFactory().getAppContext().getApplicationContext());
		mLocationManager.setCoordinateType(1);
		mLocationRequest = TencentLocationRequest.create();
		mLocationRequest.setInterval(RefreshTime);
		mLocationRequest.setRequestLevel(RequestLevel);
	}

	/**
	 * 同步方法，JS脚本调用该模组对象方法时会被调用，根据_methodName调用相应的接口实现方法。
	 *
	 * @throws Exception
	 */
	@Override
	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// Each known name runs its handler and returns true. Any other name goes to the
		// superclass.
		if ("start".equals(_methodName)) {
			start(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("stop".equals(_methodName)) {
			stop(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("startScan".equals(_methodName)) {
			startScan(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("stopScan".equals(_methodName)) {
			stopScan(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("setLevel".equals(_methodName)) {
			setLevel(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("setInterval".equals(_methodName)) {
			setInterval(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
	}

	/**
	 * 异步方法（通常都处理些耗时操作，避免UI线程阻塞），JS脚本调用该模组对象方法时会被调用。
	 *
	 * @throws Exception
	 */
	@Override
	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		// "locate" is the only asynchronous method here. Its result goes to _callbackFuncName
		// rather than to a DoInvokeResult.
		if ("locate".equals(_methodName)) {
			locate(_dictParas, _scriptEngine, _callbackFuncName);
			return true;
		}
		return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
	}

	@Override
	public void locate(JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		// Unregisters any earlier listener before the field is replaced. Without this, the old
		// listener would stay registered with the manager and could no longer be reached.
		stop();
		// Copies the stored settings again so that a setLevel call made since the last start takes
		// effect.
		mLocationRequest.setInterval(RefreshTime);
		mLocationRequest.setRequestLevel(RequestLevel);
		// This listener keeps the engine and callback name so it can answer this particular locate
		// call.
		myLocationListener = new MyLocationListener2(_scriptEngine, _callbackFuncName);
		mLocationManager.requestLocationUpdates(mLocationRequest, myLocationListener);
	}

	@Override
	public void stopScan(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) {
		stop();
	}

	@Override
	public void startScan(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// Unlike locate and start, this does not copy RequestLevel. It uses whatever level is
		// already on the request, while the interval is current because setInterval writes
		// straight through to the request.
		stop();
		myLocationListener = new myLocationListener();
		mLocationManager.requestLocationUpdates(mLocationRequest, myLocationListener);
	}

	public void stop() {
		// The null check makes repeated calls harmless. Clearing the field lets the next start
		// register a fresh listener.
		if (myLocationListener != null) {
			mLocationManager.removeUpdates(myLocationListener);
			myLocationListener = null;
		}
	}

	public void setLevel(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// A missing "level" counts as 1. For example, level 3 stays 3, while level 2 or 7 reaches
		// the default branch and becomes 0.
		int mRequestLevel = DoJsonHelper.getInt(_dictParas, "level", 1);
		Log.d(TAG, "setLevel:" + RequestLevel);
		switch (mRequestLevel) {
			case 1:
				RequestLevel = 1;
				break;
			case 3:
				RequestLevel = 3;
				break;
			case 4:
				RequestLevel = 4;
				break;
			default:
				RequestLevel = 0;
				break;

		}
	}

	public void setInterval(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// A missing "interval" keeps the current RefreshTime. Any given value is stored without a
		// range check.
		int LocationInterval = DoJsonHelper.getInt(_dictParas, "interval", RefreshTime);
		RefreshTime = LocationInterval;
		// Written to both the field and the request, so it applies to the next startScan directly
		// and is copied again by locate and start.
		mLocationRequest.setInterval(LocationInterval);
	}

	/**
	 * Runs the same sequence as the script-facing start, for callers that have no parameters to
	 * pass.
	 */
	public void start() {
		stop();
		mLocationRequest.setInterval(RefreshTime);
		mLocationRequest.setRequestLevel(RequestLevel);
		myLocationListener = new myLocationListener();
		mLocationManager.requestLocationUpdates(mLocationRequest, myLocationListener);
	}

	@Deprecated
	@Override
	public void start(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		stop();
		mLocationRequest.setInterval(RefreshTime);
		mLocationRequest.setRequestLevel(RequestLevel);
		myLocationListener = new myLocationListener();
		mLocationManager.requestLocationUpdates(mLocationRequest, myLocationListener);
	}

	@Deprecated
	@Override
	public void stop(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) {
		stop();
	}

	/**
	 * The listener for the start paths, which have no callback, so scripts see the outcome only
	 * through the "result" event.
	 */
	private class myLocationListener implements TencentLocationListener {
		private DoInvokeResult invokeResult;

		public myLocationListener() {
			super();
			// Created once per listener and keyed by the module's unique key. Every event from
			// this listener carries this same object.
			this.invokeResult = new DoInvokeResult(getUniqueKey());
		}

		@Override
		public void onLocationChanged(TencentLocation location, int error, String reason) {
			try {
				if (error == 0) { // 定位成功
					Log.d("gps", location.toString());
					JSONObject _jsonNode = new JSONObject();
					_jsonNode.put("sta", "ok");
					// The "" + concatenation turns every field into a string. A latitude of 39.9
					// becomes "39.9", and a null address becomes "null".
					_jsonNode.put("latitude", "" + location.getLatitude());
					_jsonNode.put("longitude", "" + location.getLongitude());
					_jsonNode.put("address", "" + location.getAddress());
					_jsonNode.put("name", "" + location.getName());
					_jsonNode.put("altitude", "" + location.getAltitude());
					_jsonNode.put("nation", "" + location.getNation());
					_jsonNode.put("province", "" + location.getProvince());
					_jsonNode.put("city", "" + location.getCity());
					_jsonNode.put("district", "" + location.getDistrict());
					_jsonNode.put("town", "" + location.getTown());
					_jsonNode.put("village", "" + location.getVillage());
					_jsonNode.put("street", "" + location.getStreet());
					_jsonNode.put("streetNo", "" + location.getStreetNo());
					JSONArray _poiNode = new JSONArray();
					// When the list is empty, "pois" is still written as an empty array, so
					// scripts can always read it.
					if (location.getPoiList().size() > 0) {

						Iterator<TencentPoi> iterator = location.getPoiList().iterator();
						while (iterator.hasNext()) {
							TencentPoi jPoi = iterator.next();
							JSONObject _poi = new JSONObject();
							// POI values are stored with their native types, unlike the top-level
							// fields, which are all strings.
							_poi.put("address", jPoi.getAddress());
							_poi.put("name", jPoi.getName());
							_poi.put("direction", jPoi.getDirection());
							_poi.put("lat", jPoi.getLatitude());
							_poi.put("lng", jPoi.getLongitude());
							_poi.put("uid", jPoi.getUid());
							_poi.put("catalog", jPoi.getCatalog());
							_poi.put("_distance", jPoi.getDistance());
							_poiNode.put(_poi);
						}
					}
					_jsonNode.put("pois", _poiNode);
					this.invokeResult.setResultNode(_jsonNode);
				} else {
					JSONObject _jsonNode = new JSONObject();
					_jsonNode.put("sta", "fail");
					// Only codes 1, 2, 4 and 404 get an "error" text. Any other nonzero code
					// produces a node that holds only sta "fail".
					if (error == 1) {
						_jsonNode.put("error", "网络问题引起的定位失败.");
					} else if (error == 2) {
						_jsonNode.put("error", "GPS, Wi-Fi 或基站错误引起的定位失败");
					} else if (error == 4) {
						_jsonNode.put("error", "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
					} else if (error == 404) {
						_jsonNode.put("error", "未知原因引起的定位失败");
					}
					this.invokeResult.setResultNode(_jsonNode);
				}
				// This removes whichever listener is currently registered, so each start delivers
				// a single fix. It runs on both success and failure, but not if an exception was
				// thrown.
				stop();
			} catch (Exception e) {
				this.invokeResult.setException(e);
				DoServiceContainer.getLogEngine().writeError("do_QQMapLocation：startScan \n", e);
				return;
			} finally {
				// The finally block still runs after the catch's return, so the event always
				// fires, carrying either the node or the recorded exception.
				getEventCenter().fireEvent("result", invokeResult);
			}
		}

		@Override
		public void onStatusUpdate(String name, int status, String desc) {

		}
	}

	/**
	 * The listener for locate. It carries its own script engine and callback name for one
	 * asynchronous request.
	 */
	private class MyLocationListener2 implements TencentLocationListener {
		private DoIScriptEngine scriptEngine;
		private String callbackFuncName;

		public MyLocationListener2(DoIScriptEngine _scriptEngine, String _callbackFuncName) {
			this.scriptEngine = _scriptEngine;
			this.callbackFuncName = _callbackFuncName;
		}

		@Override
		public void onLocationChanged(TencentLocation location, int error, String reason) {
			// A new result is made for every notification, unlike myLocationListener, which reuses
			// one result object.
			DoInvokeResult _invokeResult = new DoInvokeResult(getUniqueKey());
			try {
				if (error == 0) { // 定位成功
					Log.d("gps", location.toString());
					JSONObject _jsonNode = new JSONObject();
					_jsonNode.put("sta", "ok");
					_jsonNode.put("latitude", "" + location.getLatitude());
					_jsonNode.put("longitude", "" + location.getLongitude());
					_jsonNode.put("address", "" + location.getAddress());
					_jsonNode.put("name", "" + location.getName());
					_jsonNode.put("altitude", "" + location.getAltitude());
					_jsonNode.put("nation", "" + location.getNation());
					_jsonNode.put("province", "" + location.getProvince());
					_jsonNode.put("city", "" + location.getCity());
					_jsonNode.put("district", "" + location.getDistrict());
					_jsonNode.put("town", "" + location.getTown());
					_jsonNode.put("village", "" + location.getVillage());
					_jsonNode.put("street", "" + location.getStreet());
					_jsonNode.put("streetNo", "" + location.getStreetNo());
					JSONArray _poiNode = new JSONArray();
					if (location.getPoiList().size() > 0) {

						Iterator<TencentPoi> iterator = location.getPoiList().iterator();
						while (iterator.hasNext()) {
							TencentPoi jPoi = iterator.next();
							JSONObject _poi = new JSONObject();
							_poi.put("address", jPoi.getAddress());
							_poi.put("name", jPoi.getName());
							_poi.put("direction", jPoi.getDirection());
							_poi.put("lat", jPoi.getLatitude());
							_poi.put("lng", jPoi.getLongitude());
							_poi.put("uid", jPoi.getUid());
							_poi.put("catalog", jPoi.getCatalog());
							_poi.put("_distance", jPoi.getDistance());
							_poiNode.put(_poi);
						}
					}
					_jsonNode.put("pois", _poiNode);
					_invokeResult.setResultNode(_jsonNode);
				} else {
					JSONObject _jsonNode = new JSONObject();
					_jsonNode.put("sta", "fail");
					if (error == 1) {
						_jsonNode.put("error", "网络问题引起的定位失败.");
					} else if (error == 2) {
						_jsonNode.put("error", "GPS, Wi-Fi 或基站错误引起的定位失败");
					} else if (error == 4) {
						_jsonNode.put("error", "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
					} else if (error == 404) {
						_jsonNode.put("error", "未知原因引起的定位失败");
					}
					_invokeResult.setResultNode(_jsonNode);
				}
				// This ends the locate request after its first fix, so the callback is called once
				// unless an exception skips this line.
				stop();
			} catch (Exception e) {
				_invokeResult.setException(e);
				DoServiceContainer.getLogEngine().writeError("do_QQMapLocation：startScan \n", e);
				return;
			} finally {
				// The callback comes first, then the "result" event. Both get the same object, so
				// event listeners also see locate outcomes.
				scriptEngine.callback(callbackFuncName, _invokeResult);
				getEventCenter().fireEvent("result", _invokeResult);
			}
		}

		@Override
		public void onStatusUpdate(String name, int status, String desc) {

		}
	}

}
