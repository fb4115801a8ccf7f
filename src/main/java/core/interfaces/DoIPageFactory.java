/*
 * Builds a page model from its app, its hosting view and its .ui source file.
 */
package core.interfaces;

import core.object.DoSourceFile;

/** 创建页面模型 */
public interface DoIPageFactory {
	DoIPage createPage(DoIApp _app, DoIPageView _pageView, DoSourceFile _uiFile) throws Exception;
}
