/*
 * Caches one singleton per type ID. On a miss it asks the groups in registration order and stores
 * the first non-null module.
 */
package frame.framework;

import core.interfaces.DoIScriptEngine;
import core.interfaces.DoISingletonModuleFactory;
import core.interfaces.DoISingletonModuleGroup;
import core.object.DoSingletonModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 依次询问已注册的组件组，每个类型ID只保留一个实例 */
public class DoSingletonModuleFactory implements DoISingletonModuleFactory {
	private final List<DoISingletonModuleGroup> groups = new ArrayList<>();
	private final Map<String, DoSingletonModule> modules = new HashMap<>();

	@Override
	public void registGroup(DoISingletonModuleGroup _group) {
		groups.add(_group);
	}

	/** 没有组认识该类型ID时返回null */
	@Override
	public synchronized DoSingletonModule createSingletonModule(DoIScriptEngine _scriptEngine, String _typeID) throws Exception {
		// The method is synchronized, so two threads asking for the same type ID receive one
		// instance. On a cache hit the loop never runs, so the script engine passed later has no
		// effect on the instance.
		DoSingletonModule module = modules.get(_typeID);
		for (int i = 0; module == null && i < groups.size(); i++) {
			module = groups.get(i).createSingletonModule(_scriptEngine, _typeID);
			if (module != null) {
				module.setTypeID(_typeID);
				// A null result is not cached, so an unknown type ID asks every group again on the
				// next call.
				modules.put(_typeID, module);
			}
		}
		return module;
	}
}
