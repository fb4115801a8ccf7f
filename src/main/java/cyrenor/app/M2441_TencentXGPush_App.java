/*
 * Keeps one delegate instance that getInstance creates on first call; onCreate does nothing with
 * its Context, while getTypeID always returns the same type string.
 */
package cyrenor.app;

import android.content.Context;

import core.interfaces.DoIAppDelegate;

public class M2441_TencentXGPush_App implements DoIAppDelegate {

	private static M2441_TencentXGPush_App instance;

	private M2441_TencentXGPush_App() {
	}

	public static M2441_TencentXGPush_App getInstance() {
		if (instance == null)
			instance = new M2441_TencentXGPush_App();
		return instance;
	}

	@Override
	public void onCreate(Context context) {

	}

	@Override
	public String getTypeID() {
		return "M2441_TencentXGPush";
	}
}
