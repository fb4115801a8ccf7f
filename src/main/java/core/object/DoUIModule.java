/*
 * Base of UI components. The factory binds each one to a page and an Android view after creating
 * it, and the properties hold the .ui file's string values by name. Scaling asks the page, so
 * getYZoom needs the page set first.
 */
package core.object;

import core.interfaces.DoIPage;
import core.interfaces.DoIUIModuleView;

import java.util.HashMap;
import java.util.Map;

/**
 * UI组件：所属页面、Android视图和属性值（来自.ui文件）。
 */
public abstract class DoUIModule extends DoModule {
	private DoIPage currentPage;
	private DoIUIModuleView currentUIModuleView;
	private final Map<String, String> properties = new HashMap<>();

	public DoIPage getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(DoIPage _page) {
		currentPage = _page;
	}

	public DoIUIModuleView getCurrentUIModuleView() {
		return currentUIModuleView;
	}

	public void setCurrentUIModuleView(DoIUIModuleView _view) {
		currentUIModuleView = _view;
	}

	public String getPropertyValue(String _name) {
		// Null for a property the .ui file did not define.
		return properties.get(_name);
	}

	public void setPropertyValue(String _name, String _value) {
		properties.put(_name, _value);
	}

	public double getYZoom() {
		// Throws NullPointerException if called before setCurrentPage.
		return currentPage.getYZoom();
	}

	/** 视图树加载完成 */
	public void didLoadView() {
		// Fires with a null result, so listeners must not read it.
		getEventCenter().fireEvent("didLoadView", null);
	}
}
