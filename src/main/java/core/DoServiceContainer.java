/*
 * Static registry where the framework's services are found. Each service slot starts null and is
 * filled by its setter during start-up, and each getter returns the current value, so a getter
 * called before its setter yields null. The DoGlobal object is created with the class and never
 * replaced. The class also reads the system status bar height.
 */
package core;

import android.app.Activity;

import core.interfaces.DoII18NEngine;
import core.interfaces.DoILogEngine;
import core.interfaces.DoIMultitonModuleFactory;
import core.interfaces.DoIPageFactory;
import core.interfaces.DoIPageViewFactory;
import core.interfaces.DoIScriptEngineFactory;
import core.interfaces.DoISingletonModuleFactory;
import core.interfaces.DoIUIModuleFactory;
import core.object.DoGlobal;

/**
 * 服务容器：保存框架的各个服务（由DoServiceFrame设置）和全局对象。
 */
public class DoServiceContainer {
	private static DoIScriptEngineFactory scriptEngineFactory;
	private static DoILogEngine logEngine;
	private static DoII18NEngine i18NEngine;
	private static DoISingletonModuleFactory singletonModuleFactory;
	private static DoIUIModuleFactory uiModuleFactory;
	private static DoIMultitonModuleFactory multitonModuleFactory;
	private static DoIPageFactory pageFactory;
	private static DoIPageViewFactory pageViewFactory;
	/**
	 * Final, so every caller shares this one global object for the life of the process.
	 */
	private static final DoGlobal global = new DoGlobal();

	public static DoIScriptEngineFactory getScriptEngineFactory() {
		return scriptEngineFactory;
	}

	public static void setScriptEngineFactory(DoIScriptEngineFactory _factory) {
		scriptEngineFactory = _factory;
	}

	public static DoILogEngine getLogEngine() {
		return logEngine;
	}

	public static void setLogEngine(DoILogEngine _engine) {
		logEngine = _engine;
	}

	public static void setI18NEngine(DoII18NEngine _engine) {
		i18NEngine = _engine;
	}

	public static DoISingletonModuleFactory getSingletonModuleFactory() {
		return singletonModuleFactory;
	}

	public static void setSingletonModuleFactory(DoISingletonModuleFactory _factory) {
		singletonModuleFactory = _factory;
	}

	public static DoIUIModuleFactory getUIModuleFactory() {
		return uiModuleFactory;
	}

	public static void setUIModuleFactory(DoIUIModuleFactory _factory) {
		uiModuleFactory = _factory;
	}

	public static DoIMultitonModuleFactory getMultitonModuleFactory() {
		return multitonModuleFactory;
	}

	public static void setMultitonModuleFactory(DoIMultitonModuleFactory _factory) {
		multitonModuleFactory = _factory;
	}

	public static DoIPageFactory getPageFactory() {
		return pageFactory;
	}

	public static void setPageFactory(DoIPageFactory _factory) {
		pageFactory = _factory;
	}

	/**
	 * Returned as the interface; DoMainActivity casts it to the frame DoPageViewFactory.
	 */
	public static DoIPageViewFactory getPageViewFactory() {
		return pageViewFactory;
	}

	public static void setPageViewFactory(DoIPageViewFactory _factory) {
		pageViewFactory = _factory;
	}

	public static DoGlobal getGlobal() {
		return global;
	}

	/** 状态栏高度（像素），取自系统的status_bar_height资源 */
	public static int getBarHeight(Activity _activity) {
		// getIdentifier returns 0 when the system has no such dimension resource, so the height
		// falls back to 0 pixels instead of throwing.
		int id = _activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? _activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
