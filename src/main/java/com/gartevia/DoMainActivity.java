/*
 * Launcher screen that hands itself to the page view factory as the root activity and supplies the
 * five page activity classes. It then opens the start page with page ID home, using the javascript
 * script type and no animation type.
 */
package com.gartevia;

import android.app.Activity;
import android.os.Bundle;

import core.DoServiceContainer;

import frame.DoPageViewFactory;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * 启动Activity：设置根Activity和页面Activity池，打开应用的首页。
 */
public class DoMainActivity extends Activity {
	/** 应用ID，即源代码根目录apps下的应用目录名 */
	public static final String APP_ID = "sensorapp";
	/** 首页的.ui文件，相对于应用目录 */
	public static final String START_PAGE = "pages/home.ui";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast needs the container's page view factory to be the frame DoPageViewFactory,
		// which DoApplication has already used.
		DoPageViewFactory pageViewFactory = (DoPageViewFactory) DoServiceContainer.getPageViewFactory();
		pageViewFactory.setRootActivity(this);
		// Arrays.asList is fixed size, so the classes are copied into a LinkedList that can grow
		// and shrink.
		pageViewFactory.setUnUseActivitys(new LinkedList<Class<?>>(Arrays.asList(DoPageActivity1.class, DoPageActivity2.class,
				DoPageActivity3.class, DoPageActivity4.class, DoPageActivity5.class)));
		pageViewFactory.openPage("home", APP_ID, START_PAGE, "javascript", "", null, "show", null, null);
	}
}
