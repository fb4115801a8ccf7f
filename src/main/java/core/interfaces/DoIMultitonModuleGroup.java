/*
 * Returns null for a type ID the group does not know, so the factory tries the next group.
 */
package core.interfaces;

import core.object.DoMultitonModule;

/** 按类型ID创建多例组件 */
public interface DoIMultitonModuleGroup {
	DoMultitonModule createMultitonModule(String _typeID) throws Exception;
}
