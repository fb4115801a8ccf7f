/*
 * Groups are registered first; each create call then asks them in order for a new module instance.
 */
package core.interfaces;

import core.object.DoMultitonModule;

/** 通过已注册的组件组创建多例组件 */
public interface DoIMultitonModuleFactory {
	void registGroup(DoIMultitonModuleGroup _group);

	DoMultitonModule createMultitonModule(String _typeID) throws Exception;
}
