/*
 * A page's script engine, which knows its app and receives async results by callback name.
 */
package core.interfaces;

import core.object.DoInvokeResult;

/** 页面的脚本引擎 */
public interface DoIScriptEngine {
	DoIApp getCurrentApp();

	/** 异步方法的结果交给脚本中名为_callbackFuncName的函数 */
	void callback(String _callbackFuncName, DoInvokeResult _invokeResult);
}
