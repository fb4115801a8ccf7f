/* Stand-in for the platform's do_DataCache component delegate, whose code is not here: a lazy singleton with its type ID. */
package cyrenor.app;

import android.content.Context;

import core.interfaces.DoIAppDelegate;

public class do_DataCache_App implements DoIAppDelegate {

	private static do_DataCache_App instance;

	private do_DataCache_App() {
	}

	public static do_DataCache_App getInstance() {
		if (instance == null)
			instance = new do_DataCache_App();
		return instance;
	}

	@Override
	public void onCreate(Context context) {
	}

	@Override
	public String getTypeID() {
		return "do_DataCache";
	}
}
