/*
 * Holds one lazily built delegate returned by getInstance; its onCreate hook does no work with the
 * Context, and getTypeID returns a constant type identifier string.
 */
package cyrenor.app;

import android.content.Context;

import core.interfaces.DoIAppDelegate;

public class M2441_TencentSearchSDK_App implements DoIAppDelegate {

	private static M2441_TencentSearchSDK_App instance;

	private M2441_TencentSearchSDK_App() {
	}

	public static M2441_TencentSearchSDK_App getInstance() {
		if (instance == null)
			instance = new M2441_TencentSearchSDK_App();
		return instance;
	}

	@Override
	public void onCreate(Context context) {

	}

	@Override
	public String getTypeID() {
		return "M2441_TencentSearchSDK";
	}
}
