/*
 * Creates a UI module bound to the given page through the registered groups.
 */
package core.interfaces;

import core.object.DoUIModule;

/** 通过已注册的组件组创建UI组件和视图 */
public interface DoIUIModuleFactory {
	void registGroup(DoIUIModuleGroup _group);

	DoUIModule createUIModule(DoIPage _page, String _typeID) throws Exception;
}
