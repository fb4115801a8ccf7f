/*
 * Exercises DoPageViewFactory, the page view factory DoServiceContainer gives, through whole
 * Robolectric activities. The start page is built from its ui file; openPage starts the next page
 * activity with its animation, data, window flags, keyboard mode and script engine; closePage
 * finishes pages from the top or down to a named page. Each test starts its pages through DoPages
 * and steps from one activity to the next with DoPages.next, so the pages form a stack in opening
 * order. Pages that fail to build are checked through the error log under the DoLogEngine tag, and
 * the last tests check the order of lifecycle events and the single run of the app delegates.
 */
package frame;

import static com.gartevia.DoMainActivity.APP_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gartevia.DoApplication;
import com.gartevia.DoMainActivity;
import com.gartevia.DoPages;
import com.sydarex.sensorapp.R;

import core.DoServiceContainer;
import core.interfaces.DoBaseActivityListener;
import core.interfaces.DoIAppDelegate;
import core.interfaces.DoIPage;
import core.object.DoUIModule;

import doscriptenginejavascript.DoServiceJavascript;
import doscriptenginelua.DoServiceLua;

import frame.object.DoPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DoPageViewFactoryTest {
	private DoPageViewFactory factory;

	@Before
	public void setUp() throws Exception {
		// Every test gets a home page with a labelled root and a second page file to open; tests
		// that need more pages write their own files.
		DoPages.writeSource("pages/home.ui", "{\"type\":\"do_Label\",\"text\":\"hello\"}");
		DoPages.writeSource("pages/next.ui", "{\"type\":\"do_LinearLayout\"}");
		// With the app's own package as the top task a stop does not count as going to the
		// background; the lifecycle test switches the top task to another package to get that
		// event.
		DoPages.setTopTask(RuntimeEnvironment.getApplication().getPackageName());
		factory = (DoPageViewFactory) DoServiceContainer.getPageViewFactory();
	}

	private ActivityController<DoBaseActivity> open(Activity parent, String pageId, String uiPath, String scriptType, String anim) throws Exception {
		// Every page opened this way gets data naming its id, status show, and null for the
		// keyboard mode and the last argument.
		factory.openPage(pageId, APP_ID, uiPath, scriptType, anim, "data of " + pageId, "show", null, null);
		return DoPages.next(parent);
	}

	private static DoPage pageOf(ActivityController<DoBaseActivity> page) {
		return (DoPage) page.get().getPageModel();
	}

	@Test
	public void theAppStartsOnTheStartPageBuiltFromItsUiFile() throws Exception {
		DoBaseActivity home = DoPages.start().get();
		DoUIModule root = home.getPageModel().getRootView();
		assertEquals("do_Label", root.getTypeID());
		assertEquals("hello", root.getPropertyValue("text"));
		// The root module's view must be the first child of the content view, so the ui file's
		// root is what the activity displays.
		assertSame(root.getCurrentUIModuleView(), ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
		// The start page runs on the JavaScript engine, while the pages opened below with lua get
		// the Lua engine.
		assertTrue(((DoPage) home.getPageModel()).getScriptEngine() instanceof DoServiceJavascript.ScriptEngine);
	}

	@Test
	public void openPageBuildsThePageWithItsStateDataAndScriptEngine() throws Exception {
		DoBaseActivity home = DoPages.start().get();
		// push_r2l sets a pair of pending transitions on the opener: the new page enters from
		// right to middle and the old page leaves from middle to left, as the next checks read;
		// status hide gives a full-screen window.
		factory.openPage("next", APP_ID, "pages/next.ui", "lua", "push_r2l", "d1", "hide", null, null);
		DoBaseActivity next = DoPages.next(home).get();
		assertEquals(R.anim.do_push_r2m, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.do_push_m2l, shadowOf(home).getPendingTransitionExitAnimationResourceId());
		DoPage page = (DoPage) next.getPageModel();
		assertEquals("do_LinearLayout", page.getRootView().getTypeID());
		assertEquals("d1", page.getData());
		assertTrue((next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(page.getScriptEngine() instanceof DoServiceLua.ScriptEngine);
		// The page's engine belongs to the same app object the global registry holds for APP_ID.
		assertSame(DoServiceContainer.getGlobal().getAppByID(APP_ID), page.getScriptEngine().getCurrentApp());
		// After an open, the factory's app context is the newest page activity.
		assertSame(next, factory.getAppContext());
	}

	@Test
	public void theScreenSizeUiFileIsPreferredAndSetsTheDesignResolution() throws Exception {
		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		// A ui file named after the screen's pixel width and height, for instance home_480x800.ui
		// on a 480 by 800 screen, is chosen over home.ui, and its design size then equals the
		// screen, so the vertical zoom is 1.
		DoPages.writeSource("pages/home_" + dm.widthPixels + "x" + dm.heightPixels + ".ui", "{\"type\":\"do_Button\"}");
		DoIPage page = DoPages.start().get().getPageModel();
		assertEquals("do_Button", page.getRootView().getTypeID());
		assertEquals(1.0, page.getYZoom(), 0.0001);
	}

	@Test
	public void aPageThatCannotBeBuiltIsLoggedAndItsActivityStaysOpen() throws Exception {
		DoPages.writeSource("pages/odd.ui", "{\"type\":\"do_Nothing\"}");
		Activity parent = DoPages.start().get();
		// Each row holds the app id, ui path, script type and a text the logged error must
		// contain: a missing ui file, the unknown script type basic, a root type no factory knows,
		// and an unknown app.
		String[][] cases = { { APP_ID, "pages/missing.ui", "lua", "pages/missing.ui" }, { APP_ID, "pages/next.ui", "basic", "basic" },
				{ APP_ID, "pages/odd.ui", "lua", "do_Nothing" }, { "nosuchapp", "pages/next.ui", "lua", "nosuchapp" } };
		for (String[] bad : cases) {
			ShadowLog.clear();
			factory.openPage("bad", bad[0], bad[1], bad[2], null, null, "show", null, null);
			DoBaseActivity page = DoPages.next(parent).get();
			// A page that fails to build still has its activity started, and that activity is not
			// finished.
			assertFalse(page.isFinishing());
			ShadowLog.LogItem logged = ShadowLog.getLogsForTag("DoLogEngine").get(0);
			assertEquals(Log.ERROR, logged.type);
			assertTrue(logged.throwable.getMessage(), logged.throwable.getMessage().contains(bad[3]));
			// Each bad page is opened from the previous one, so all four stay stacked and the back
			// key below acts on the last.
			parent = page;
		}
		// Back still works on a page that failed to build: it is reported as handled and finishes
		// the page.
		assertTrue(parent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(parent.isFinishing());
	}

	@Test
	public void closePageClosesFromTheTopReturnsClassesToThePoolAndHandsOnTheResult() throws Exception {
		Activity root = Robolectric.buildActivity(DoMainActivity.class).setup().get();
		// With only the launcher open and no page activity built yet, closing one page leaves the
		// launcher running.
		factory.closePage("push_r2l", "none", 1);
		assertFalse(root.isFinishing());
		ActivityController<DoBaseActivity> home = DoPages.next(root);
		ActivityController<DoBaseActivity> second = open(home.get(), "second", "pages/next.ui", "lua", "push_r2l");
		ActivityController<DoBaseActivity> third = open(second.get(), "third", "pages/next.ui", "lua", "spin");
		// spin sets no pending transition on the opener, which Robolectric reports as -1.
		assertEquals(-1, shadowOf(second.get()).getPendingTransitionEnterAnimationResourceId());
		List<Object> results = new ArrayList<>();
		pageOf(home).getEventCenter().subscribe("result", result -> results.add(result.getResult()));
		// Closing two pages finishes third and second but not home, delivers the result done once
		// to home's result event, and sets on the top page the reverse of push_r2l: left to middle
		// in, middle to right out.
		factory.closePage("push_r2l", "done", 2);
		assertTrue(third.get().isFinishing());
		assertTrue(second.get().isFinishing());
		assertFalse(home.get().isFinishing());
		assertEquals(Arrays.asList("done"), results);
		assertEquals(R.anim.do_push_l2m, shadowOf(third.get()).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.do_push_m2r, shadowOf(third.get()).getPendingTransitionExitAnimationResourceId());
		assertSame(home.get(), factory.getAppContext());
		// Destroying the closed activities hands their page classes back, so the next open reuses
		// the class that second had.
		third.pause().stop().destroy();
		second.pause().stop().destroy();
		factory.openPage("again", APP_ID, "pages/next.ui", "lua", null, null, "show", null, null);
		assertEquals(second.get().getClass().getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closePageByIdClosesThePagesAboveItAndAnUnknownIdIsLogged() throws Exception {
		ActivityController<DoBaseActivity> home = DoPages.start();
		ActivityController<DoBaseActivity> second = open(home.get(), "second", "pages/next.ui", "lua", null);
		ActivityController<DoBaseActivity> third = open(second.get(), "third", "pages/next.ui", "lua", null);
		// An id that is not on the stack finishes nothing and is logged with the id in the
		// message.
		factory.closePage(null, "r", "nosuch");
		assertFalse(third.get().isFinishing());
		assertTrue(ShadowLog.getLogsForTag("DoLogEngine").get(0).throwable.getMessage().contains("nosuch"));
		// Closing by id finishes every page above the named one and keeps the named page open.
		factory.closePage(null, "r", "home");
		assertTrue(third.get().isFinishing());
		assertTrue(second.get().isFinishing());
		assertFalse(home.get().isFinishing());
	}

	@Test
	public void theBackKeyClosesThePageWithTheReverseOfItsOpeningAnimation() throws Exception {
		ActivityController<DoBaseActivity> home = DoPages.start();
		DoBaseActivity second = open(home.get(), "second", "pages/next.ui", "lua", "slide_b2t").get();
		// Back on a page opened with slide_b2t closes it with the reverse animation: a delay for
		// the page below, and the closing page sliding from the middle to the bottom.
		assertTrue(second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(second.isFinishing());
		assertFalse(home.get().isFinishing());
		assertEquals(R.anim.do_view_delay, shadowOf(second).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.do_slide_m2b, shadowOf(second).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void pageActivityAndGlobalEventsArriveInLifecycleOrder() throws Exception {
		ActivityController<DoBaseActivity> home = DoPages.start();
		List<String> seen = new ArrayList<>();
		// Page events come from the page's event center and background and foreground from the
		// global one; all are collected with the listener calls in one list, so their relative
		// order is checked.
		for (String name : new String[] { "menu", "pause", "resume" })
			pageOf(home).getEventCenter().subscribe(name, result -> seen.add(name));
		for (String name : new String[] { "background", "foreground" })
			DoServiceContainer.getGlobal().getEventCenter().subscribe(name, result -> seen.add(name));
		home.get().setBaseActivityListener(new DoBaseActivityListener() {
			public void onPause() { seen.add("onPause"); }
			public void onRestart() { seen.add("onRestart"); }
			public void onResume() { seen.add("onResume"); }
			public void onStop() { seen.add("onStop"); }
		});
		home.get().registActivityResultListener((requestCode, resultCode, data) -> seen.add("activityResult " + requestCode));
		assertTrue(home.get().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		// With another package on top, the stop counts as the app going to the background and the
		// restart as it coming back.
		DoPages.setTopTask("com.example.other");
		home.pause().stop().restart().resume();
		// Called directly, the registered result listener gets request code 7.
		home.get().onActivityResult(7, Activity.RESULT_OK, null);
		// The listener's call comes before the page's own pause and resume events, background
		// follows onStop, and foreground follows onRestart and comes before onResume.
		assertEquals(Arrays.asList("menu", "onPause", "pause", "onStop", "background", "onRestart", "foreground", "onResume", "resume",
				"activityResult 7"), seen);
	}

	@Test
	public void theFirstFocusAppliesTheKeyboardModeAndRunsTheAppDelegatesOncePerProcess() throws Exception {
		AtomicInteger created = new AtomicInteger();
		CountDownLatch done = new CountDownLatch(1);
		// The added delegate counts its onCreate calls; the latch lets the test wait for the first
		// call in case it runs off the test thread.
		DoApplication.addAppDelegate(new DoIAppDelegate() {
			public void onCreate(android.content.Context context) { created.incrementAndGet(); done.countDown(); }
			public String getTypeID() { return "counter"; }
		});
		DoPages.writeSource("pages/form.ui", "{\"type\":\"do_TextField\"}");
		ActivityController<DoBaseActivity> home = DoPages.start();
		factory.openPage("form", APP_ID, "pages/form.ui", "lua", null, null, "show", "visible", null);
		ActivityController<DoBaseActivity> form = DoPages.next(home.get());
		// The text field root is given focus before the window focus change that applies the
		// keyboard mode.
		shadowOf(form.get()).setCurrentFocus((View) form.get().getPageModel().getRootView().getCurrentUIModuleView());
		form.windowFocusChanged(true);
		// The keyboard mode visible for this page gives the state-visible flag combined with
		// adjust-resize.
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
				form.get().getWindow().getAttributes().softInputMode);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Running the background task again leaves the count at 1, so the delegates run once per
		// process.
		new BackgroundInitTask(home.get()).run();
		assertEquals(1, created.get());
	}
}
