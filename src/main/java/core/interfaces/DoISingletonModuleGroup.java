/*
 * Builds the singleton for a type ID the group knows, given the requesting script engine, and
 * otherwise returns null.
 */
package core.interfaces;

import core.object.DoSingletonModule;

/** 按类型ID创建单例组件 */
public interface DoISingletonModuleGroup {
	DoSingletonModule createSingletonModule(DoIScriptEngine _scriptEngine, String _typeID) throws Exception;
}
