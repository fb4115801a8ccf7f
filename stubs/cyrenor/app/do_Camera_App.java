/* Stand-in for the platform's do_Camera component delegate, whose code is not here: a lazy singleton with its type ID. */
package cyrenor.app;

import android.content.Context;

import core.interfaces.DoIAppDelegate;

public class do_Camera_App implements DoIAppDelegate {

	private static do_Camera_App instance;

	private do_Camera_App() {
	}

	public static do_Camera_App getInstance() {
		if (instance == null)
			instance = new do_Camera_App();
		return instance;
	}

	@Override
	public void onCreate(Context context) {
	}

	@Override
	public String getTypeID() {
		return "do_Camera";
	}
}
