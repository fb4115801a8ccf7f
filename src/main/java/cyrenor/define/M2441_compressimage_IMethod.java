/*
 * Declares a parameterless execute method and loadFile, which takes JSON parameters and writes
 * into an invoke result.
 */
package cyrenor.define;

import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import org.json.JSONObject;

public interface M2441_compressimage_IMethod {
void execute();
void loadFile(JSONObject _dictParas,DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception;
}
