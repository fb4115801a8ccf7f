/*
 * Engine classes are registered by script type; creating an engine builds one for the given page
 * and type.
 */
package core.interfaces;

/** 按脚本类型创建页面的脚本引擎 */
public interface DoIScriptEngineFactory {
	void registScriptEngine(String _scriptType, Class<? extends DoIScriptEngine> _engineClass);

	DoIScriptEngine createScriptEngine(String _scriptType, DoIPage _page) throws Exception;
}
