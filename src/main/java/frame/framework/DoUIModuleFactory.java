/*
 * Asks the groups in registration order for a module of the type ID; the first group that answers
 * also builds that module's view.
 */
package frame.framework;

import core.interfaces.DoIPage;
import core.interfaces.DoIUIModuleFactory;
import core.interfaces.DoIUIModuleGroup;
import core.object.DoUIModule;

import java.util.ArrayList;
import java.util.List;

/** 依次询问已注册的组件组；组件先得到所属页面，再由同一组创建视图 */
public class DoUIModuleFactory implements DoIUIModuleFactory {
	private final List<DoIUIModuleGroup> groups = new ArrayList<>();

	@Override
	public void registGroup(DoIUIModuleGroup _group) {
		groups.add(_group);
	}

	/** 没有组认识该类型ID时返回null */
	@Override
	public DoUIModule createUIModule(DoIPage _page, String _typeID) throws Exception {
		for (DoIUIModuleGroup group : groups) {
			DoUIModule module = group.createUIModule(_typeID);
			if (module != null) {
				module.setTypeID(_typeID);
				// The page is set before the view is created, so the group's createUIModuleView
				// can already use the module's page, for example through getYZoom.
				module.setCurrentPage(_page);
				module.setCurrentUIModuleView(group.createUIModuleView(module));
				return module;
			}
		}
		// Null when no group knows the type; DoPage turns that into an exception.
		return null;
	}
}
