/*
 * Copies every regular file under the chosen app folder into the app's files area, keeping their
 * relative paths. It then builds the launcher activity and, from the intent the launcher starts,
 * the page activity, so the start runs as far as the first page. Nothing is asserted: it prints
 * the start page's root module and view, and every log item of error level or above, so a broken
 * page is reported instead of failing the run.
 */
package com.gartevia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import core.interfaces.DoIPageView;
import core.object.DoUIModule;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not run by the test command): starts the app under Robolectric as on
 * a device, DoApplication and then the launcher, after copying the app folder given by -Dapp
 * (default example/sensorapp) to where the start reads the app's sources, as a debugger pushes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoStart {
	@Test
	public void start() throws Exception {
		// A relative -Dapp path resolves against the working directory of the test run.
		Path app = Paths.get(System.getProperty("app", "example/sensorapp")).toAbsolutePath();
		Path target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apps/" + DoMainActivity.APP_ID).toPath();
		try (Stream<Path> files = Files.walk(app)) {
			for (Path file : (Iterable<Path>) files::iterator)
				if (Files.isRegularFile(file)) {
					Path copy = target.resolve(app.relativize(file).toString());
					Files.createDirectories(copy.getParent());
					// REPLACE_EXISTING lets the command run again over files left by an earlier
					// run.
					Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
				}
		}
		Activity launcher = Robolectric.buildActivity(DoMainActivity.class).setup().get();
		// The page class is read back from the launcher's started intent, and that same intent is
		// passed to the page activity so it sees extras such as uiPath and appId.
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<Activity> pageClass = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		DoIPageView page = (DoIPageView) Robolectric.buildActivity(pageClass, intent).setup().get();
		// Both checks guard the print, so a page that built no model or no root view prints only
		// its logged errors below.
		if (page.getPageModel() != null && page.getPageModel().getRootView() != null) {
			DoUIModule root = page.getPageModel().getRootView();
			System.out.println("start page " + intent.getStringExtra("uiPath") + " of app " + intent.getStringExtra("appId")
					+ ": root module " + root.getTypeID() + ", view " + root.getCurrentUIModuleView().getClass().getName());
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.type >= Log.ERROR)
				System.out.println("error logged: " + item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
	}
}
