/*
 * Groups are registered first; createSingletonModule then returns the cached instance for a type
 * ID, creating it through the groups on the first request.
 */
package core.interfaces;

import core.object.DoSingletonModule;

/** 通过已注册的组件组创建单例组件，每个类型ID一个实例 */
public interface DoISingletonModuleFactory {
	void registGroup(DoISingletonModuleGroup _group);

	DoSingletonModule createSingletonModule(DoIScriptEngine _scriptEngine, String _typeID) throws Exception;
}
