/*
 * Navigation service: openPage starts a page of the given app from a .ui path with a script type,
 * an animation, data and a callback name. closePage closes pages chosen by a count or by a page ID
 * and passes a result string. The service also exposes the current activity and the application.
 */
package core.interfaces;

import android.app.Activity;
import android.app.Application;

/** 打开、关闭页面 */
public interface DoIPageViewFactory {
	void closePage(String _animationType, String _result, int _closeCount);

	void closePage(String _animationType, String _result, String _pageId);

	void exitApp();

	Activity getAppContext();

	Application getApplicationContext();

	void openPage(String _pageId, String _appId, String _uiPath, String _scriptType, String _animationType,
			String _data, String _statusbarState, String _keyboardMode, String _callbackFuncName);

	void setApplicationContext(Application application);
}
