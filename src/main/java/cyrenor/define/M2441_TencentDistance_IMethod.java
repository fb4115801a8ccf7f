/*
 * Declares the distance operation, which reads its arguments from a JSON dictionary and writes its
 * outcome into the invoke result.
 */
package cyrenor.define;

import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import org.json.JSONObject;

public interface M2441_TencentDistance_IMethod {
void getdistance(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
}
