package core.interfaces;

/** 页面的脚本引擎 */
public interface DoIScriptEngine {
	DoIApp getCurrentApp();
}
