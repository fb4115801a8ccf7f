/* Stand-in for the platform's core singleton module group, whose code is not here: no file names one of its types, so it creates none. */
package frame.coreassemblys;

import core.interfaces.DoIScriptEngine;
import core.interfaces.DoISingletonModuleGroup;
import core.object.DoSingletonModule;

public class DoSingletonModuleGroupCore implements DoISingletonModuleGroup {
	@Override
	public DoSingletonModule createSingletonModule(DoIScriptEngine _scriptEngine, String _typeID) throws Exception {
		return null;
	}
}
