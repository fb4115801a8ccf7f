/*
 * Exposes four location lookups to page scripts: address to coordinates, coordinates to address
 * with nearby POIs, POI search and coordinate-system translation. Each lookup reads script
 * parameters with defaults and sends one request through a new TencentSearch client. The
 * synchronous dispatcher returns before any answer exists, and results reach scripts only as
 * events from the module's event center. A listener created per request holds that request's tag,
 * mode and caller position. It turns the typed SDK result into a JSON node chosen by the tag, then
 * fires a success or error event.
 */
package cyrenor.implement;

import android.content.Context;
import android.util.Log;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.CoordTypeEnum;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.TranslateParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.TranslateResultObject;

import core.DoServiceContainer;
import core.helper.DoJsonHelper;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;
import core.object.DoSingletonModule;

import cyrenor.define.M2441_TencentSearchSDK_IMethod;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义扩展SM组件Model实现，继承DoSingletonModule类，并实现M2441_TencentSearchSDK_IMethod接口方法；
 * #如何调用组件自定义事件？可以通过如下方法触发事件：
 * this.model.getEventCenter().fireEvent(_messageName, jsonNode);
 * 参数解释：@_messageName字符串事件名称，@jsonNode传递事件参数对象;
 * 获取DoInvokeResult对象方式new DoInvokeResult(this.model.getUniqueKey());
 */
public class M2441_TencentSearchSDK_Model extends DoSingletonModule implements M2441_TencentSearchSDK_IMethod {
	private HttpResponseListener mHttpListener;
	/**
	 * Application context taken once when the module is built; every request creates its
	 * TencentSearch client from it.
	 */
	private Context mContext = DoServiceContainer.getPageViewFactory().getAppContext().getApplicationContext();
	private TencentSearch mTencentSearch;

	/**
	 * 每个扩展SM的构造函数；
	 * 
	 * @throws Exception
	 */
	public M2441_TencentSearchSDK_Model() throws Exception {
		super();
	}

	/**
	 * 同步方法，JS脚本调用该组件对象方法时会被调用，可以根据_methodName调用相应的接口实现方法；
	 * 
	 * @_methodName 方法名称
	 * @_dictParas 参数（K,V），获取参数值使用API提供DoJsonHelper类；
	 * @_scriptEngine 当前page JS上下文环境
	 * @_invokeResult 用于返回方法结果对象
	 * @throws Exception
	 */
	@Override
	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// Each recognised name returns true to claim the call, but the lookup methods never write
		// to _invokeResult, so the synchronous result is empty and scripts must listen for the
		// success and error events instead.
		if ("Address2Geo".equals(_methodName)) { // 地址转经纬度
			this.Address2Geo(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("Geo2Address".equals(_methodName)) { // 经纬度转地址
			this.Geo2Address(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("PoiSearch".equals(_methodName)) { // POI搜索
			this.PoiSearch(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		if ("GeoTranslate".equals(_methodName)) {
			this.GeoTranslate(_dictParas, _scriptEngine, _invokeResult);
			return true;
		}
		// Unrecognised names go to the base module, which decides whether they are handled.
		return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
	}

	@Override
	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		// No asynchronous methods are added here; every call is passed to the base class.
		return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
	}

	/**
	 * 地理坐标查询
	 * 
	 * @throws Exception
	 */
	@Override
	public void Address2Geo(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// A missing address is sent as an empty string; a missing region falls back to 广州.
		String _address = DoJsonHelper.getString(_dictParas, "address", "");
		String _region = DoJsonHelper.getString(_dictParas, "region", "广州");
		TencentSearch tencentSearch = new TencentSearch(mContext);
		Address2GeoParam address2geoparam = new Address2GeoParam().address(_address).region(_region);
		Log.d("TencentSearchSDK", "address2geoparam: " + address2geoparam.toString());
		// The "address2geo" tag makes onSuccess cast the response to Address2GeoResultObject and
		// report only lat and lng.
		tencentSearch.address2geo(address2geoparam, new mHttpListener("address2geo"));
	}

	/**
	 * 逆向地理坐标查询
	 * 
	 * @throws Exception
	 */
	@Override
	public void Geo2Address(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// Values are narrowed from double to float before reaching Location, which keeps about
		// seven significant digits; without lat/lng the query uses the fixed point given as
		// defaults.
		float lat = (float) DoJsonHelper.getDouble(_dictParas, "lat", 39.984154);
		float lng = (float) DoJsonHelper.getDouble(_dictParas, "lng", 116.307490);

		Log.d("TencentSearchSDK", "Geo2Address: " + lat + "," + lng);

		// Any exception while building or sending the request is printed and swallowed here, so
		// neither an event nor an exception reaches the script in that case.
		try {
			Geo2AddressParam geoparam = new Geo2AddressParam().location(new Location().lat(lat).lng(lng));
			// get_poi(true) asks for surrounding POIs, which onSuccess copies into the pois array.
			geoparam.get_poi(true);

			TencentSearch tencentSearch = new TencentSearch(mContext);
			tencentSearch.geo2address(geoparam, new mHttpListener("geo2address"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * POI搜索
	 * 
	 * @throws Exception
	 */
	@Override
	public void PoiSearch(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {

		// rkeyword is read only in mode 2, where it names the region; skeyword is the search
		// keyword in both modes.
		String rkeyword = DoJsonHelper.getString(_dictParas, "rkeyword", "广州");
		String skeyword = DoJsonHelper.getString(_dictParas, "skeyword", "");
		int page = DoJsonHelper.getInt(_dictParas, "page", 1);
		int page_size = DoJsonHelper.getInt(_dictParas, "page_size", 20);
		// mode picks the boundary: 1 searches a circle of radius metres around lat/lng, 2 searches
		// inside a named region; any other value matches no case, so no request is sent and no
		// event fires.
		int searchMode = DoJsonHelper.getInt(_dictParas, "mode", 1);
		int radius = DoJsonHelper.getInt(_dictParas, "radius", 1000);
		// 当前位置
		float lat = (float) DoJsonHelper.getDouble(_dictParas, "lat", 0);
		float lng = (float) DoJsonHelper.getDouble(_dictParas, "lng", 0);

		TencentSearch tencentSearch = new TencentSearch(mContext);

		switch (searchMode) {
		case 1:
			Location myLocation = new Location().lat(lat).lng(lng);
			SearchParam.Nearby mNearby = new SearchParam.Nearby().point(myLocation);
			mNearby.r(radius);

			// With a keyword the nearby search filters by it; with an empty keyword the request
			// carries only the circle, paging and ordering.
			if (skeyword.length() > 0) {
				SearchParam searchParams = new SearchParam().keyword(skeyword).boundary(mNearby);
				searchParams.page_index(page); // 页码
				searchParams.page_size(page_size); // 每页记录数
				searchParams.orderby(true);
				// Mode and caller position are stored in the listener so each result can be given
				// a locally computed distance.
				tencentSearch.search(searchParams, new mHttpListener("poisearch", searchMode, lat, lng));
			} else {
				SearchParam searchParams = new SearchParam().boundary(mNearby);
				searchParams.page_index(page); // 页码
				searchParams.page_size(page_size); // 每页记录数
				searchParams.orderby(true);
				tencentSearch.search(searchParams, new mHttpListener("poisearch", searchMode, lat, lng));
			}
			break;
		case 2:
			SearchParam.Region mRegion = new SearchParam.Region().poi(rkeyword).autoExtend(false); // 指定城市
			// Unlike mode 1, the keyword is set here even when it is empty.
			SearchParam mparams = new SearchParam().keyword(skeyword).boundary(mRegion);
			mparams.orderby(true);
			mparams.page_index(page); // 页码
			mparams.page_size(page_size); // 每页记录数
			// Distances are measured from the caller's lat,lng (0,0 when not given).
			tencentSearch.search(mparams, new mHttpListener("poisearch", searchMode, lat, lng));
			break;
		}

	}

	/**
	 * 坐标系转化接口
	 * 
	 * @throws Exception
	 */
	@Override
	public void GeoTranslate(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// coordtype names the source coordinate system; the switch maps exactly five strings and
		// sends BAIDU for any other value, including the default.
		String _coordType = DoJsonHelper.getString(_dictParas, "coordtype", "baidu");
		// 当前位置
		float lat = (float) DoJsonHelper.getDouble(_dictParas, "lat", 0);
		float lng = (float) DoJsonHelper.getDouble(_dictParas, "lng", 0);

		TencentSearch tencentSearch = new TencentSearch(mContext);
		// Only one point is added, so the result handler reads just the first translated location.
		TranslateParam translateparam = new TranslateParam().addLocation(new Location().lat(lat).lng(lng));

		switch (_coordType) {
		case "baidu":
			translateparam.coord_type(CoordTypeEnum.BAIDU); // 设置转化类型
			break;
		case "gps":
			translateparam.coord_type(CoordTypeEnum.GPS); // 设置转化类型
			break;
		case "sougou":
			translateparam.coord_type(CoordTypeEnum.SOGOU); // 设置转化类型
			break;
		case "sogoumercator":
			translateparam.coord_type(CoordTypeEnum.SOGOUMERCATOR); // 设置转化类型
			break;
		case "mapbar":
			translateparam.coord_type(CoordTypeEnum.MAPBAR); // 设置转化类型
			break;
		default:
			translateparam.coord_type(CoordTypeEnum.BAIDU); // 设置转化类型
			break;
		}
		tencentSearch.translate(translateparam, new mHttpListener("geotranslate"));
	}

	/**
	 * 检索请求回调，结果通过success/error事件返回
	 */
	private class mHttpListener implements HttpResponseListener {
		/**
		 * One listener per request; its DoInvokeResult is keyed to this module's unique key and
		 * becomes the payload of the fired event.
		 */
		private DoInvokeResult invokeResult;
		private String _callbackName;
		/**
		 * Constructors without mode or position leave _mode at 0 and the position at 0,0, so only
		 * POI search listeners carry real values.
		 */
		private int _mode = 0;
		private double _myLat, _myLng;

		public mHttpListener(String _function) {
			invokeResult = new DoInvokeResult(getUniqueKey());
			_callbackName = _function;
		}

		public mHttpListener(String _function, int mode) {
			invokeResult = new DoInvokeResult(getUniqueKey());
			_callbackName = _function;
			_mode = mode;
		}

		public mHttpListener(String _function, int mode, double _lat, double _lng) {
			invokeResult = new DoInvokeResult(getUniqueKey());
			_callbackName = _function;
			_mode = mode;
			_myLat = _lat;
			_myLng = _lng;
		}

		/** 获取距离 * */
		private double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
			// Haversine great-circle distance in metres on a sphere of equatorial radius, taking
			// longitude before latitude; two points 0.01 degrees of latitude apart give
			// 2*asin(sin(0.0000873))*6378137 ≈ 1113.19 m.
			double EARTH_RADIUS = 6378137.0;
			double Lat1 = rad(latitude1);
			double Lat2 = rad(latitude2);
			double a = Lat1 - Lat2;
			double b = rad(longitude1) - rad(longitude2);

			double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
			s = s * EARTH_RADIUS;
			// Multiplying by 10000, rounding to a long and dividing by 10000.0 keeps four
			// decimals, e.g. 1113.194907 becomes 1113.1949.
			s = Math.round(s * 10000) / 10000.0;
			return s;
		}

		/** 弧度 * */
		private double rad(double d) {
			return d * Math.PI / 180.0;
		}

		/** 成功的调用 * */
		@Override
		public void onSuccess(int statusCode, BaseObject object) {
			// Every branch adds to the same node, which always starts with callbakName, mode and
			// status; if building it throws, the result carries the exception and the success
			// event still fires from finally.
			try {
				JSONObject _jsonNode = new JSONObject();
				_jsonNode.put("callbakName", "" + _callbackName);
				_jsonNode.put("mode", _mode);
				_jsonNode.put("status", "" + statusCode);

				Log.d("TencentSearchSDK", "callbackName:" + _callbackName);

				// The switch keys on the tag set at construction, and each cast assumes the SDK
				// delivers the result type matching the request that created this listener.
				switch (_callbackName) {

				/**
				 * Address2GeoResultObject
				 */
				case "address2geo":
					Address2GeoResultObject addressObj = (Address2GeoResultObject) object;
					Log.d("TencentSearchSDK", "" + addressObj.result);
					// A null result still counts as success, with empty strings for lat and lng;
					// otherwise the coordinates are sent as strings.
					if (addressObj.result == null) {
						_jsonNode.put("lat", "");
						_jsonNode.put("lng", "");
					} else {
						_jsonNode.put("lat", "" + addressObj.result.location.lat);
						_jsonNode.put("lng", "" + addressObj.result.location.lng);
					}

					break;

				/**
				 * Geo2AddressResultObject
				 */
				case "geo2address":
					Geo2AddressResultObject reverseObj = (Geo2AddressResultObject) object;
					Log.d("TencentSearchSDK", "mHttpResponse geo2address");
					if (reverseObj.result == null) {
						_jsonNode.put("address", "");
					} else {
						// Each POI becomes an object with title, address, category, the SDK's own
						// _distance and a nested location.
						Iterator<Geo2AddressResultObject.ReverseAddressResult.Poi> iterator = reverseObj.result.pois.iterator();
						_jsonNode.put("address", "" + reverseObj.result.address.toString());

						JSONArray _poiNode = new JSONArray();

						while (iterator.hasNext()) {
							Geo2AddressResultObject.ReverseAddressResult.Poi poi = iterator.next();

							JSONObject _poi = new JSONObject();
							JSONObject _location = new JSONObject();
							_poi.put("title", poi.title);
							_poi.put("address", poi.address);
							_poi.put("category", poi.category);
							_poi.put("_distance", poi._distance);

							_location.put("lat", poi.location.lat);
							_location.put("lng", poi.location.lng);
							_poi.put("location", _location);

							_poiNode.put(_poi);
						}
						_jsonNode.put("pois", _poiNode);
					}
					break;
				/**
				 * SearchResultObject
				 */
				case "poisearch":
					JSONArray jArray = new JSONArray();
					SearchResultObject searchObj = (SearchResultObject) object;
					// A null data list yields an empty data array while size is still copied from
					// count.
					if (searchObj.data != null) {
						for (SearchResultObject.SearchResultData data : searchObj.data) {
							JSONObject jNode = new JSONObject();
							JSONObject locationNode = new JSONObject();
							jNode.put("title", data.title);
							jNode.put("address", data.address);
							// Distance is computed here in metres from the listener's stored
							// position, not read from the response; getDistance takes longitude
							// before latitude, hence the argument order.
							double _dist = getDistance(_myLng, _myLat, data.location.lng, data.location.lat);
							jNode.put("_distance", _dist);

							locationNode.put("lat", data.location.lat);
							locationNode.put("lng", data.location.lng);
							jNode.put("location", locationNode);
							jArray.put(jNode);
						}
					}
					_jsonNode.put("data", jArray);
					_jsonNode.put("size", searchObj.count);

					break;
				/**
				 * TranslateResultObject
				 */
				case "geotranslate":
					TranslateResultObject transObj = (TranslateResultObject) object;
					// Only the first translated point is reported as lat/lng; size gives how many
					// came back, 0 when the list is null.
					if (transObj.locations != null) {
						if (transObj.locations.size() > 0) {
							_jsonNode.put("lat", transObj.locations.get(0).lat);
							_jsonNode.put("lng", transObj.locations.get(0).lng);
						}
					}
					_jsonNode.put("size", transObj.locations != null ? transObj.locations.size() : 0);
					break;
				}

				Log.d("TencentSearchSDK", _jsonNode.toString());
				invokeResult.setResultNode(_jsonNode);
			} catch (Exception e) {
				invokeResult.setException(e);
				DoServiceContainer.getLogEngine().writeError("callback [" + _callbackName + "] \n", e);
			} finally {
				// Fired in finally, so each response produces exactly one success event whether or
				// not conversion worked.
				getEventCenter().fireEvent("success", invokeResult);
			}
		}

		/** 失败的调用 * */
		@Override
		public void onFailure(int statusCode, String response, Throwable throwable) {
			// The raw response text goes under "return"; a null response becomes the string "null"
			// through the concatenation.
			try {
				JSONObject _jsonNode = new JSONObject();
				_jsonNode.put("callbakName", "" + _callbackName);
				_jsonNode.put("mode", _mode);
				_jsonNode.put("status", "" + statusCode);
				_jsonNode.put("return", "" + response);

				Log.d("TencentSearchSDK", "Error callbackName:" + _callbackName);
				Log.d("TencentSearchSDK", "" + _jsonNode.toString());

				invokeResult.setResultNode(_jsonNode);
			} catch (Exception e) {
				invokeResult.setException(e);
				DoServiceContainer.getLogEngine().writeError("callback [" + _callbackName + "] \n", e);
			} finally {

				// The error event fires in finally whether or not building the node succeeded.
				getEventCenter().fireEvent("error", invokeResult);
			}
		}
	}
}
