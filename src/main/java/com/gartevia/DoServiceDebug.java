/*
 * Sets up the runtime in two separate steps. init starts the frame service with the given paths,
 * then the Lua, JavaScript and HTML script services, and last registers this package's three
 * module groups with their factories. initAppDelegate adds sixteen app delegates to DoApplication,
 * and their names match the singleton IDs in DoSingletonModuleGroupExt.
 */
package com.gartevia;

import core.DoServiceContainer;

import cyrenor.app.M2441_TencentLocation_App;
import cyrenor.app.M2441_TencentSearchSDK_App;
import cyrenor.app.M2441_TencentXGPush_App;
import cyrenor.app.M2441_compressimage_App;
import cyrenor.app.do_Album_App;
import cyrenor.app.do_Audio_App;
import cyrenor.app.do_Camera_App;
import cyrenor.app.do_DataCache_App;
import cyrenor.app.do_Device_App;
import cyrenor.app.do_External_App;
import cyrenor.app.do_ImageBrowser_App;
import cyrenor.app.do_InitData_App;
import cyrenor.app.do_Network_App;
import cyrenor.app.do_Notification_App;
import cyrenor.app.do_Storage_App;
import cyrenor.app.do_TencentWX_App;

import doscriptenginehtml.DoServiceHtml;

import doscriptenginejavascript.DoServiceJavascript;

import doscriptenginelua.DoServiceLua;

import frame.DoServiceFrame;

public class DoServiceDebug {
	/**
	 * 初始化服务管理器
	 * 
	 * @param _sourceRootPath:源代码根目录
	 * @param _mappingSourceRootPath:映射源代码根目录
	 * @param _initDataRootPath:初始化数据文件夹
	 * @param _dataRootPath:数据根目录
	 * @throws Exception
	 */
	public static void init(String _sourceRootPath, String _mappingSourceRootPath, String _initDataRootPath, String _dataRootPath, boolean isCloseMainActivity) throws Exception {
		// Frame setup runs first, and all path arguments and the activity flag pass through
		// unchanged. Any exception here or in the script service inits stops init before the
		// module groups are registered.
		DoServiceFrame.init(_sourceRootPath, _mappingSourceRootPath, _initDataRootPath, _dataRootPath, isCloseMainActivity);
		DoServiceLua.init();
		DoServiceJavascript.init();
		DoServiceHtml.init();
		
		// Each group answers only the type IDs in its own if-chain and returns null for any other
		// ID. No group depends on another's registration.
		DoServiceContainer.getUIModuleFactory().registGroup(new DoUIModuleGroupExt());
		DoServiceContainer.getSingletonModuleFactory().registGroup(new DoSingletonModuleGroupExt());
		DoServiceContainer.getMultitonModuleFactory().registGroup(new DoMultitonModuleGroupExt());
	}
	public static void initAppDelegate(){
		
		// The delegates are added in the same order as the singleton IDs. A module added to the
		// singleton group has no delegate until it is also added here.
		DoApplication.addAppDelegate(do_Album_App.getInstance());
		DoApplication.addAppDelegate(do_Audio_App.getInstance());
		DoApplication.addAppDelegate(do_Camera_App.getInstance());
		DoApplication.addAppDelegate(do_DataCache_App.getInstance());
		DoApplication.addAppDelegate(do_Device_App.getInstance());
		DoApplication.addAppDelegate(do_External_App.getInstance());
		DoApplication.addAppDelegate(do_ImageBrowser_App.getInstance());
		DoApplication.addAppDelegate(do_InitData_App.getInstance());
		DoApplication.addAppDelegate(do_Network_App.getInstance());
		DoApplication.addAppDelegate(do_Notification_App.getInstance());
		DoApplication.addAppDelegate(do_Storage_App.getInstance());
		DoApplication.addAppDelegate(do_TencentWX_App.getInstance());
		DoApplication.addAppDelegate(M2441_compressimage_App.getInstance());
		DoApplication.addAppDelegate(M2441_TencentLocation_App.getInstance());
		DoApplication.addAppDelegate(M2441_TencentSearchSDK_App.getInstance());
		DoApplication.addAppDelegate(M2441_TencentXGPush_App.getInstance());
	}
}
