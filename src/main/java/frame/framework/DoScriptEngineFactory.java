/*
 * Maps script type names to engine classes and creates an engine by reflection, passing the page
 * to its constructor.
 */
package frame.framework;

import core.interfaces.DoIPage;
import core.interfaces.DoIScriptEngine;
import core.interfaces.DoIScriptEngineFactory;

import java.util.HashMap;
import java.util.Map;

/** 各脚本引擎在init时注册自己的类型，页面按类型创建引擎 */
public class DoScriptEngineFactory implements DoIScriptEngineFactory {
	private final Map<String, Class<? extends DoIScriptEngine>> engines = new HashMap<>();

	@Override
	public synchronized void registScriptEngine(String _scriptType, Class<? extends DoIScriptEngine> _engineClass) {
		// A second registration for the same type replaces the first.
		engines.put(_scriptType, _engineClass);
	}

	@Override
	public synchronized DoIScriptEngine createScriptEngine(String _scriptType, DoIPage _page) throws Exception {
		Class<? extends DoIScriptEngine> engineClass = engines.get(_scriptType);
		// An unknown or null type throws instead of returning null.
		if (engineClass == null)
			throw new Exception("未注册的脚本引擎类型:" + _scriptType);
		// The class needs a public constructor taking exactly DoIPage, or getConstructor throws
		// NoSuchMethodException; an exception inside the constructor arrives wrapped in
		// InvocationTargetException.
		return engineClass.getConstructor(DoIPage.class).newInstance(_page);
	}
}
