/* Stand-in for the platform's Html script engine, whose code is not here: init() registers the "html" type; the engine is bound to its page and app and runs no script. */
package doscriptenginehtml;

import core.DoServiceContainer;
import core.interfaces.DoIApp;
import core.interfaces.DoIPage;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

public class DoServiceHtml {
	public static void init() {
		DoServiceContainer.getScriptEngineFactory().registScriptEngine("html", ScriptEngine.class);
	}

	/** 页面的Html脚本引擎 */
	public static class ScriptEngine implements DoIScriptEngine {
		private final DoIPage page;

		public ScriptEngine(DoIPage _page) {
			page = _page;
		}

		@Override
		public DoIApp getCurrentApp() {
			return page.getCurrentApp();
		}

		/** Runs no script, so no function takes the result. */
		@Override
		public void callback(String _callbackFuncName, DoInvokeResult _invokeResult) {
		}
	}
}
