/*
 * Model behind one page. Created with its app, hosting view and .ui file, it builds the root UI
 * module from that file, creates a script engine for itself, and reports lifecycle and result
 * events on its own event center. Vertical scale is the screen height divided by the design
 * height. Loading the root container and loading the script engine are separate calls, and dispose
 * releases the root module and all page subscribers.
 */
package frame.object;

import android.app.Activity;

import core.DoServiceContainer;
import core.interfaces.DoIApp;
import core.interfaces.DoIPage;
import core.interfaces.DoIPageView;
import core.interfaces.DoIScriptEngine;
import core.object.DoEventCenter;
import core.object.DoInvokeResult;
import core.object.DoSourceFile;
import core.object.DoUIModule;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 页面模型：由.ui文件创建根UI组件，加载脚本引擎，并在自己的事件中心上触发menu、pause、resume和result事件。
 */
public class DoPage implements DoIPage {
	private final DoIApp currentApp;
	private final DoIPageView pageView;
	private final DoSourceFile uiFile;
	/**
	 * Carries the page-level events menu, pause, resume and result, apart from each module's
	 * center and the global one.
	 */
	private final DoEventCenter eventCenter = new DoEventCenter();
	/** 设计分辨率，缺省320x480 */
	private int designWidth = 320;
	private int designHeight = 480;
	/**
	 * fullScreen switches getYZoom to the global full-screen height; transparent is stored for
	 * isTransparent.
	 */
	private boolean transparent;
	private boolean fullScreen;
	private String data;
	private DoUIModule rootView;
	private DoIScriptEngine scriptEngine;

	public DoPage(DoIApp _app, DoIPageView _pageView, DoSourceFile _uiFile) {
		currentApp = _app;
		pageView = _pageView;
		uiFile = _uiFile;
	}

	@Override
	public DoIApp getCurrentApp() {
		return currentApp;
	}

	@Override
	public DoIPageView getPageView() {
		return pageView;
	}

	public DoEventCenter getEventCenter() {
		return eventCenter;
	}

	public DoIScriptEngine getScriptEngine() {
		return scriptEngine;
	}

	@Override
	public void setDesignScreenResolution(int _width, int _height) {
		designWidth = _width;
		designHeight = _height;
	}

	/** 屏幕（全屏页面为全屏）高度与设计高度之比 */
	@Override
	public double getYZoom() {
		// Example: a design height of 480 on a 1920-pixel screen gives 4.0. A full-screen page
		// uses the global full-screen height, which falls back to the screen height when unset.
		int height = fullScreen ? DoServiceContainer.getGlobal().getFullScreenHeight() : DoServiceContainer.getGlobal().getScreenHeight();
		// The cast to double avoids integer division; a design height of 0 gives infinity instead
		// of an exception.
		return (double) height / designHeight;
	}

	@Override
	public void setTransparent(boolean _transparent) {
		transparent = _transparent;
	}

	@Override
	public boolean isTransparent() {
		return transparent;
	}

	@Override
	public void setFullScreen(boolean _fullScreen) {
		fullScreen = _fullScreen;
	}

	public String getData() {
		return data;
	}

	@Override
	public void setData(String _data) {
		data = _data;
	}

	/** .ui文件是JSON：根组件的type和它的属性 */
	@Override
	public void loadRootUiContainer() throws Exception {
		// Reads the whole file on each load; invalid JSON or a missing type key throws
		// JSONException.
		JSONObject root = new JSONObject(uiFile.getTxtContent());
		String type = root.getString("type");
		// The module is bound to this page, so its view can scale with getYZoom.
		DoUIModule module = DoServiceContainer.getUIModuleFactory().createUIModule(this, type);
		if (module == null)
			throw new Exception("无效的UI组件类型:" + type);
		// Every other top-level key becomes a property of the root module; nested objects are not
		// walked.
		Iterator<String> keys = root.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!"type".equals(key))
				module.setPropertyValue(key, root.getString(key));
		}
		// rootView is set only after all properties are copied, so a failure partway leaves the
		// previous root in place.
		rootView = module;
	}

	@Override
	public DoUIModule getRootView() {
		return rootView;
	}

	@Override
	public void loadScriptEngine(String _uiPath, String _scriptType) throws Exception {
		// Throws when no engine class is registered for the type; the new engine receives this
		// page.
		scriptEngine = DoServiceContainer.getScriptEngineFactory().createScriptEngine(_scriptType, this);
	}

	/** 返回键关闭本页面，动画与打开时的相反 */
	public void onBack() {
		// Reads the animType extra that the page's activity was started with, so pageView must be
		// an Activity.
		String animType = ((Activity) pageView).getIntent().getStringExtra("animType");
		// Closes exactly one page with an empty result string.
		DoServiceContainer.getPageViewFactory().closePage(animType, "", 1);
	}

	public void onMenu() {
		// menu, pause and resume fire with a null result, so their listeners must not read it.
		eventCenter.fireEvent("menu", null);
	}

	public void onPause() {
		eventCenter.fireEvent("pause", null);
	}

	public void onResume() {
		eventCenter.fireEvent("resume", null);
	}

	public void onResult(String _data) {
		// Wraps the returned data string as a text result for the result listeners.
		DoInvokeResult result = new DoInvokeResult(null);
		result.setResultText(_data);
		eventCenter.fireEvent("result", result);
	}

	@Override
	public void dispose() {
		// rootView is still null if loadRootUiContainer never succeeded.
		if (rootView != null)
			rootView.dispose();
		eventCenter.dispose();
	}
}
