/*
 * Keeps groups in registration order and asks each in turn. The first non-null module gets its
 * type ID and then onInit, and every call yields a fresh instance.
 */
package frame.framework;

import core.interfaces.DoIMultitonModuleFactory;
import core.interfaces.DoIMultitonModuleGroup;
import core.object.DoMultitonModule;

import java.util.ArrayList;
import java.util.List;

/** 依次询问已注册的组件组，每次创建新实例并执行onInit */
public class DoMultitonModuleFactory implements DoIMultitonModuleFactory {
	private final List<DoIMultitonModuleGroup> groups = new ArrayList<>();

	@Override
	public void registGroup(DoIMultitonModuleGroup _group) {
		groups.add(_group);
	}

	/** 没有组认识该类型ID时返回null */
	@Override
	public DoMultitonModule createMultitonModule(String _typeID) throws Exception {
		for (DoIMultitonModuleGroup group : groups) {
			DoMultitonModule module = group.createMultitonModule(_typeID);
			if (module != null) {
				module.setTypeID(_typeID);
				// onInit runs after setTypeID, so it can read the type ID; an exception it throws
				// propagates and the module is not returned.
				module.onInit();
				return module;
			}
		}
		return null;
	}
}
