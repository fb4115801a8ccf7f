/*
 * Robolectric test helpers. writeSource puts a file where the app's sources live, start launches
 * DoMainActivity and builds the page activity it started, next follows the latest start made by
 * any parent, and setTopTask fakes the device's running task list.
 */
package com.gartevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import frame.DoBaseActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the app's sources on the "device", and the page activities the app starts. */
public final class DoPages {
	/** Writes a file of the app's sources, as a debugger pushes it. */
	public static void writeSource(String path, String content) throws Exception {
		// Files go under apps, then the app ID, inside the application's files directory.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apps/" + DoMainActivity.APP_ID + "/" + path);
		// Creates any missing parent folders, so nested paths such as pages/home.ui can be
		// written.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/** Starts the launcher, as the app starts, and builds the start page it opened. */
	public static ActivityController<DoBaseActivity> start() throws Exception {
		// setup runs create, start and resume, during which DoMainActivity opens the start page;
		// next then builds that page.
		return next(Robolectric.buildActivity(DoMainActivity.class).setup().get());
	}

	/** Builds the page activity that the parent started last. */
	@SuppressWarnings("unchecked")
	public static ActivityController<DoBaseActivity> next(Activity parent) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started page can be
		// followed only once; if nothing was started it returns null and the next line throws.
		Intent intent = shadowOf(parent).getNextStartedActivity();
		// The activity class comes from the intent's component and is built with that same intent,
		// so extras such as animType reach the page.
		return Robolectric.buildActivity((Class<DoBaseActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	/** The device's top task, which a page reads when it stops. */
	public static void setTopTask(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The top activity's class name is formed from the package name plus .Main.
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		Context context = RuntimeEnvironment.getApplication();
		// Replaces the shadow ActivityManager's task list with this single task.
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}
}
