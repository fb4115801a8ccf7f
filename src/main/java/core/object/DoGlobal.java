/*
 * Process-wide state reached through DoServiceContainer.getGlobal(): the root folders, the screen
 * sizes, a cache of apps by ID and the shared event center. Apps are built on first lookup from
 * the source and data roots and stay cached until the source root changes.
 */
package core.object;

import android.content.res.Resources;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局对象：各根目录、屏幕尺寸、已打开的应用和全局事件（如background、foreground）。
 */
public class DoGlobal {
	private String sourceRootPath;
	private String mappingSourceRootPath;
	private String initDataRootPath;
	private String dataRootPath;
	private int fullScreenWidth;
	private int fullScreenHeight;
	private final Map<String, DoApp> apps = new HashMap<>();
	private final DoEventCenter eventCenter = new DoEventCenter();

	public synchronized void setSourceRootPath(String _path) {
		sourceRootPath = _path;
		// Clearing the cache when the source root changes makes later lookups rebuild apps against
		// the new folders.
		apps.clear();
	}

	public void setMappingSourceRootPath(String _path) {
		mappingSourceRootPath = _path;
	}

	public void setInitDataRootPath(String _path) {
		initDataRootPath = _path;
	}

	public void setDataRootPath(String _path) {
		dataRootPath = _path;
	}

	public int getScreenWidth() {
		// Read from the system resources on every call rather than stored.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	public void setFullScreenWidth(int _width) {
		fullScreenWidth = _width;
	}

	public void setFullScreenHeight(int _height) {
		fullScreenHeight = _height;
	}

	/** 未设置全屏高度时即屏幕高度 */
	public int getFullScreenHeight() {
		// Example: with no full-screen height set the field is 0, so on a 1920-pixel-high screen
		// this returns 1920.
		return fullScreenHeight > 0 ? fullScreenHeight : getScreenHeight();
	}

	/** 源代码根目录下存在该应用的目录时返回应用（每次同一个对象），否则返回null */
	public synchronized DoApp getAppByID(String _appID) {
		DoApp app = apps.get(_appID);
		// An app exists only if its folder is under the source root. A missing folder returns null
		// and is not cached, so a folder created later is found on the next call. The data folder
		// is not checked.
		if (app == null && new File(sourceRootPath, _appID).isDirectory()) {
			app = new DoApp(new File(sourceRootPath, _appID), new File(dataRootPath, _appID));
			apps.put(_appID, app);
		}
		return app;
	}

	public DoEventCenter getEventCenter() {
		return eventCenter;
	}

	/**
	 * Shortcut that delivers on the shared center, on the caller's thread.
	 */
	public void fireEvent(String _eventName, DoInvokeResult _result) {
		eventCenter.fireEvent(_eventName, _result);
	}
}
