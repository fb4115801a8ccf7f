/*
 * Runnable that calls onCreate on every registered app delegate with the application context, at
 * most once per application object, even when several activities run it.
 */
package frame;

import android.app.Activity;
import android.content.Context;

import com.gartevia.DoApplication;

import core.interfaces.DoIAppDelegate;

/** 执行各组件应用代理的onCreate，每个进程（Application）只执行一次 */
final class BackgroundInitTask implements Runnable {

	private static Context initializedApplication;
	private final Activity activity;

	BackgroundInitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Context application = activity.getApplicationContext();
		// The check and the store happen together under the class lock, so of two concurrent runs
		// for the same application only one goes on; the delegates then run outside the lock.
		synchronized (BackgroundInitTask.class) {
			if (initializedApplication == application)
				return;
			initializedApplication = application;
		}
		// Iterates a snapshot, so delegates added after this point are not run for this
		// application.
		for (DoIAppDelegate delegate : DoApplication.getAppDelegates())
			delegate.onCreate(application);
	}
}
