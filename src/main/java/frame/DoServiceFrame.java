/*
 * Wires the framework's default factories and engines into the global service container and sets
 * the app's root directories. init must run before anything asks the container for these services.
 * The core singleton group is registered right after the singleton factory is set, and each root
 * path gets a fixed subfolder appended.
 */
package frame;

import core.DoServiceContainer;

import frame.coreassemblys.DoSingletonModuleGroupCore;
import frame.framework.DoI18NEngine;
import frame.framework.DoLogEngine;
import frame.framework.DoMultitonModuleFactory;
import frame.framework.DoPageFactory;
import frame.framework.DoScriptEngineFactory;
import frame.framework.DoSingletonModuleFactory;
import frame.framework.DoUIModuleFactory;

public class DoServiceFrame {
	/**
	 * 初始化应用容器，主要是创建框架的缺省实现件，并设置各根目录
	 */
	static public void init(String _diskPath, String _tempDiskPath,String _initDataDiskPath,String _userDataPath, boolean keepRootActivity) throws Exception {
		DoServiceContainer.setScriptEngineFactory(new DoScriptEngineFactory());
		DoServiceContainer.setLogEngine(new DoLogEngine());
		DoServiceContainer.setI18NEngine(new DoI18NEngine());
		DoServiceContainer.setSingletonModuleFactory(new DoSingletonModuleFactory());
		DoServiceContainer.setUIModuleFactory(new DoUIModuleFactory());
        DoServiceContainer.setMultitonModuleFactory(new DoMultitonModuleFactory());
		DoServiceContainer.setPageFactory(new DoPageFactory());
		DoServiceContainer.getSingletonModuleFactory().registGroup(new DoSingletonModuleGroupCore());
		// keepRootActivity goes straight to the page view factory, where exitApp reads it.
		DoServiceContainer.setPageViewFactory(new DoPageViewFactory(keepRootActivity));
		DoServiceContainer.getGlobal().setSourceRootPath(_diskPath + "/apps");//设置资源文件根目录
		DoServiceContainer.getGlobal().setInitDataRootPath(_initDataDiskPath + "/initdata");//设置初始数据所在目录
		// For example, a disk path of /x gives /x/apps as the source root; the temporary path gets
		// the same apps suffix for the mapped sources.
		DoServiceContainer.getGlobal().setMappingSourceRootPath(_tempDiskPath + "/apps");
		DoServiceContainer.getGlobal().setDataRootPath(_userDataPath + "/data");
	}
}
