/*
 * Declares five location operations taking a JSON parameter dictionary and the script engine.
 * start, startScan, stopScan and stop write into a DoInvokeResult, while locate receives a
 * callback function name instead. stopScan is the only one not declared to throw.
 */
package cyrenor.define;

import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import org.json.JSONObject;

public interface M2441_TencentLocation_IMethod {
void start(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
void startScan(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
void stopScan(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult);
void locate(JSONObject _dictParas,DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception;
void stop(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
}
