/*
 * A group creates a UI module for a type ID and then, in a separate call, the Android view for
 * that module.
 */
package core.interfaces;

import core.object.DoUIModule;

/** 按类型ID创建UI组件及其视图 */
public interface DoIUIModuleGroup {
	DoUIModule createUIModule(String _typeID) throws Exception;

	DoIUIModuleView createUIModuleView(DoUIModule _module) throws Exception;
}
