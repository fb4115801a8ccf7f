/*
 * Model of one page: its app, the view that hosts it, the sizing settings used for scaling, the
 * root UI module loaded from the .ui file and the script engine. Loading the root container and
 * loading the script engine are separate steps.
 */
package core.interfaces;

import core.object.DoUIModule;

/** 页面模型 */
public interface DoIPage {
	DoIApp getCurrentApp();

	DoIPageView getPageView();

	void setDesignScreenResolution(int _width, int _height);

	double getYZoom();

	void setTransparent(boolean _transparent);

	boolean isTransparent();

	void setFullScreen(boolean _fullScreen);

	void setData(String _data);

	void loadRootUiContainer() throws Exception;

	DoUIModule getRootView();

	void loadScriptEngine(String _uiPath, String _scriptType) throws Exception;

	void dispose();
}
