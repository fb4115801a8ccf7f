/*
 * Declares four operations, Geo2Address, Address2Geo, PoiSearch and GeoTranslate, with one shared
 * shape: a JSON parameter dictionary and the script engine come in, results are written into a
 * DoInvokeResult, and any exception propagates.
 */
package cyrenor.define;

import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import org.json.JSONObject;

public interface M2441_TencentSearchSDK_IMethod {
void Geo2Address(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
void Address2Geo(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
void PoiSearch(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
void GeoTranslate(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
}
