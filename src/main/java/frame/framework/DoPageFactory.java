/*
 * Default page factory: builds a DoPage over the app, the view and the .ui file without loading
 * anything. The root UI and the script engine are loaded by separate calls on the page.
 */
package frame.framework;

import core.interfaces.DoIApp;
import core.interfaces.DoIPage;
import core.interfaces.DoIPageFactory;
import core.interfaces.DoIPageView;
import core.object.DoSourceFile;

import frame.object.DoPage;

/** 创建页面模型 */
public class DoPageFactory implements DoIPageFactory {
	@Override
	public DoIPage createPage(DoIApp _app, DoIPageView _pageView, DoSourceFile _uiFile) throws Exception {
		return new DoPage(_app, _pageView, _uiFile);
	}
}
