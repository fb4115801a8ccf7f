/*
 * Keeps the process-wide set of application delegates and, when the process starts, initialises
 * the services, passing the app's files directory for every path argument. Delegates registered
 * here are only stored; their onCreate runs later, when a task reads them back through
 * getAppDelegates.
 */
package com.gartevia;

import android.app.Application;
import android.util.Log;

import core.DoServiceContainer;
import core.interfaces.DoIAppDelegate;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * 应用入口：在应用files目录下初始化服务，注册各组件的应用代理（其onCreate由BackgroundInitTask执行）。
 */
public class DoApplication extends Application {
	/** 应用代理都是单例，同一个代理只保留一次 */
	private static final Collection<DoIAppDelegate> appDelegates = new LinkedHashSet<>();

	public static synchronized void addAppDelegate(DoIAppDelegate _delegate) {
		appDelegates.add(_delegate);
	}

	public static synchronized Collection<DoIAppDelegate> getAppDelegates() {
		// Returns a copy taken under the lock, so a caller can iterate it while other threads keep
		// registering.
		return new LinkedHashSet<>(appDelegates);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		String filesPath = getFilesDir().getAbsolutePath();
		// Any failure is only logged, and onCreate then returns normally.
		try {
			DoServiceDebug.init(filesPath, filesPath, filesPath, filesPath, false);
			DoServiceDebug.initAppDelegate();
			DoServiceContainer.getPageViewFactory().setApplicationContext(this);
		} catch (Exception e) {
			Log.e("DoApplication", "init", e);
		}
	}
}
