/*
 * Drives the modules with the M2441 prefix through invokeSyncMethod and invokeAsyncMethod on a
 * started page, with Robolectric playing the device. A shadow geocoder answers with two fixed
 * places, ShadowLocationManager takes the module's requests and delivers GPS fixes, and a
 * MockWebServer takes the push module's backend calls. Singleton modules made through singleton()
 * record every start, success, error and result event in order into fired and results, and last()
 * reads the newest event's JSON, so the tests check both the order of events and their payload.
 * setUp runs before each test and resets the geocoder's places.
 */
package cyrenor.implement;

import static com.gartevia.DoMainActivity.APP_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Looper;

import com.gartevia.DoPages;

import core.DoServiceContainer;
import core.interfaces.DoIApp;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;
import core.object.DoModule;

import frame.DoBaseActivity;
import frame.object.DoPage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = M2441ModulesTest.DeviceGeocoder.class)
public class M2441ModulesTest {
	/** The device's geocoder: answers every look-up with the places a test gives it. */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {
		/**
		 * Static, so every shadow instance Robolectric makes for a Geocoder sees what setUp put
		 * here; setUp replaces it before each test.
		 */
		static List<Address> places = new ArrayList<>();

		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
			// Both look-ups ignore their query and answer with the first max places, so with max 1
			// only the first place comes back and with a larger max both do.
			listener.onGeocode(places.subList(0, Math.min(max, places.size())));
		}

		@Implementation
		protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
			listener.onGeocode(places.subList(0, Math.min(max, places.size())));
		}
	}

	/**
	 * Kept as the controller rather than the activity, so the push test can pause and resume the
	 * page.
	 */
	private ActivityController<DoBaseActivity> page;
	private DoIScriptEngine engine;
	/**
	 * fired and results grow in step, one entry per event, so results.get(i) is the payload of the
	 * event named by fired.get(i).
	 */
	private final List<String> fired = new ArrayList<>();
	private final List<DoInvokeResult> results = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		DoPages.writeSource("pages/home.ui", "{\"type\":\"do_ALayout\"}");
		page = DoPages.start();
		engine = ((DoPage) page.get().getPageModel()).getScriptEngine();
		// The two places are 0.001 degrees apart in both coordinates; a fix at 23.13,113.32 sits
		// on the first place.
		DeviceGeocoder.places = Arrays.asList(place("广州市天河区天河路1号", "天河城", 23.13, 113.32), place("广州市天河区天河路2号", "正佳", 23.131, 113.321));
	}

	private static Address place(String line, String name, double lat, double lng) {
		Address place = new Address(Locale.CHINA);
		place.setAddressLine(0, line);
		place.setFeatureName(name);
		place.setLatitude(lat);
		place.setLongitude(lng);
		place.setLocality("广州市");
		return place;
	}

	/**
	 * Subscribes after the module is made, so any event raised while the factory builds it is not
	 * recorded.
	 */
	private DoModule singleton(String type) throws Exception {
		DoModule module = DoServiceContainer.getSingletonModuleFactory().createSingletonModule(engine, type);
		for (String name : new String[] { "start", "success", "error", "result" })
			module.getEventCenter().subscribe(name, result -> {
				fired.add(name);
				results.add(result);
			});
		return module;
	}

	private DoInvokeResult call(DoModule module, String method, String json) throws Exception {
		// The assertion only checks that the method name was handled; a handled call that fails
		// still returns, with getError() set, as the empty loadFile case shows.
		DoInvokeResult result = new DoInvokeResult(module.getUniqueKey());
		assertTrue(method, module.invokeSyncMethod(method, new JSONObject(json), engine, result));
		return result;
	}

	private JSONObject last() {
		// Throws if no event has fired yet, and throws a ClassCastException if the newest payload
		// is not a JSONObject.
		return (JSONObject) results.get(results.size() - 1).getResult();
	}

	@Test
	public void distanceGivesTheMetresBetweenTwoPoints() throws Exception {
		DoModule distance = DoServiceContainer.getMultitonModuleFactory().createMultitonModule("M2441_TencentDistance");
		// The two points differ by one degree of longitude on the equator, so the expected value
		// is the length of that arc; the 1e-9 tolerance pins the module's exact formula, not just
		// a rough distance.
		assertEquals(111319.4908, (Double) call(distance, "distance", "{lat1:0,lng1:0,lat2:0,lng2:1}").getResult(), 1e-9);
	}

	@Test
	public void executeTurnsAnExifRotatedImageUprightAndCompressesItOverTheSource() throws Exception {
		// The image is written into the app's data area so that loadFile can name it by its bare
		// file name.
		String path = DoServiceContainer.getGlobal().getAppByID(APP_ID).getDataFS().getFileFullPathByName("photo.jpg");
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			// A 200 by 100 landscape bitmap is saved, so after the rotation checked below an
			// upright result is 100 wide and 200 high.
			Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		ExifInterface exif = new ExifInterface(path);
		// Only the EXIF orientation says the image is turned by 90 degrees; the stored pixels stay
		// landscape.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		// The size before compression; the inequality at the end shows the file at the same path
		// was rewritten.
		long size = new File(path).length();
		DoModule compress = singleton("M2441_compressimage");
		assertNull(call(compress, "loadFile", "{file:'photo.jpg'}").getError());
		call(compress, "execute", "{}");
		assertEquals(Arrays.asList("start", "success"), fired);
		assertNull(results.get(1).getError());
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		// Width and height swapped from 200x100 show that the pixels themselves were rotated to
		// match the EXIF tag.
		assertEquals(100, bounds.outWidth);
		assertEquals(200, bounds.outHeight);
		assertNotEquals(size, new File(path).length());
	}

	@Test
	public void loadFileRejectsAnEmptyNameAndAMissingFileEndsInAnErrorEvent() throws Exception {
		DoModule compress = singleton("M2441_compressimage");
		// execute before any loadFile fails at once with a single error event and no start event.
		call(compress, "execute", "{}");
		assertEquals(Arrays.asList("error"), fired);
		// A call without a file argument is refused synchronously with this text and raises no
		// event, as the unchanged fired list at the next check shows.
		assertEquals("file variable is empty.", call(compress, "loadFile", "{}").getError());
		// A name that passes the check but names no file is accepted here; the failure only
		// appears when execute runs, as start followed by error.
		call(compress, "loadFile", "{file:'missing.jpg'}");
		call(compress, "execute", "{}");
		assertEquals(Arrays.asList("error", "start", "error"), fired);
		// results.get(2) is the error that follows start, and its message names the missing file.
		assertTrue(results.get(2).getError().contains("missing.jpg"));
	}

	private static ShadowLocationManager gps() {
		// Robolectric's shadow of the application's LocationManager, from which the tests read the
		// module's requests and through which they feed fixes.
		return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
	}

	/**
	 * Delivers one GPS fix at the first place's coordinates.
	 */
	private void fix() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(23.13);
		fix.setLongitude(113.32);
		fix.setTime(1);
		fix.setElapsedRealtimeNanos(1);
		gps().simulateLocation(fix);
		// Idling the main looper runs the queued location callbacks, so the result event is
		// recorded before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachWayToLocateReportsAFixAsAResultEventUntilStopped() throws Exception {
		DoModule location = singleton("M2441_TencentLocation");
		// setInterval must come before start, because the check below reads the interval from the
		// request that start registers.
		call(location, "setInterval", "{interval:1000}");
		call(location, "start", "{}");
		// Only the first GPS request is read, the one start made with an interval of 1000 ms.
		assertEquals(1000, gps().getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
		fix();
		assertEquals("ok", last().getString("sta"));
		assertEquals("23.13", last().getString("latitude"));
		call(location, "startScan", "{}");
		fix();
		List<String> callbacks = new ArrayList<>();
		// A minimal engine that lends the real engine's app and records each async callback as its
		// name followed by the sta field.
		DoIScriptEngine script = new DoIScriptEngine() {
			public DoIApp getCurrentApp() { return engine.getCurrentApp(); }
			public void callback(String name, DoInvokeResult result) { callbacks.add(name + " " + ((JSONObject) result.getResult()).optString("sta")); }
		};
		// invokeAsyncMethod returns at once; the answer arrives only after the next fix, through
		// the callback named cb, with sta ok.
		assertTrue(location.invokeAsyncMethod("locate", new JSONObject(), script, "cb"));
		fix();
		// The three fixes across start, startScan and locate give three result events in all.
		assertEquals(Arrays.asList("result", "result", "result"), fired);
		assertEquals(Arrays.asList("cb ok"), callbacks);
		// start is paired with stop and startScan with stopScan; these calls raise no events
		// themselves, and once both ways are stopped a further fix must add none, leaving the
		// count at three.
		call(location, "start", "{}");
		call(location, "stop", "{}");
		call(location, "startScan", "{}");
		call(location, "stopScan", "{}");
		fix();
		assertEquals(3, fired.size());
	}

	@Test
	public void setLevelChoosesTheAddressFieldsAndAFailureCodeGivesItsMessage() throws Exception {
		DoModule location = singleton("M2441_TencentLocation");
		// Each row holds the setLevel argument, then the expected address and city. Level 3 fills
		// both from the first geocoded place, no level fills only the address, and level 2 fills
		// neither; an unfilled field reads as the text null through getString.
		String[][] levels = { { "{level:3}", "广州市天河区天河路1号", "广州市" }, { "{}", "广州市天河区天河路1号", "null" }, { "{level:2}", "null", "null" } };
		for (String[] level : levels) {
			call(location, "setLevel", level[0]);
			call(location, "start", "{}");
			fix();
			assertEquals(level[1], last().getString("address"));
			assertEquals(level[2], last().getString("city"));
		}
		// With the GPS provider off, start answers at once with a fail result; no fix is fed, so
		// this newest event comes from start itself.
		gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		call(location, "start", "{}");
		assertEquals("fail", last().getString("sta"));
		assertEquals("GPS, Wi-Fi 或基站错误引起的定位失败", last().getString("error"));
	}

	@Test
	public void searchCallsAnswerWithSuccessEvents() throws Exception {
		DoModule search = singleton("M2441_TencentSearchSDK");
		// Address2Geo answers from the shadow geocoder's first place, so lat is 23.13 whatever
		// address is asked for.
		call(search, "Address2Geo", "{address:'天河路1号'}");
		assertEquals("23.13", last().getString("lat"));
		call(search, "Geo2Address", "{lat:23.13,lng:113.32}");
		assertEquals("广州市天河区天河路1号", last().getString("address"));
		// The address comes from the first place, while the first pois entry carries the second
		// place's feature name.
		assertEquals("正佳", last().getJSONArray("pois").getJSONObject(0).getString("title"));
		call(search, "PoiSearch", "{mode:1,skeyword:'商场',lat:23.13,lng:113.32,radius:1000}");
		// Both places fall inside the 1000 m radius: the second is about 150 m from the searched
		// point.
		assertEquals(2, last().getInt("size"));
		call(search, "GeoTranslate", "{coordtype:'gps',lat:39.915,lng:116.404}");
		// The gps input comes back moved by about 0.0013 in latitude and 0.0062 in longitude, so
		// the coordinates are converted rather than echoed; the 0.0005 tolerance allows small
		// differences in the conversion.
		assertEquals(39.9163, last().getDouble("lat"), 0.0005);
		assertEquals(116.4102, last().getDouble("lng"), 0.0005);
		// Four calls give four success events and no error.
		assertEquals(Arrays.asList("success", "success", "success", "success"), fired);
	}

	@Test
	public void poiSearchModesAndAnUnconvertibleTranslation() throws Exception {
		DoModule search = singleton("M2441_TencentSearchSDK");
		// With radius 100 only the first place counts: the second is about 150 m away, because
		// 0.001 degrees is about 111 m of latitude and about 102 m of longitude at 23 degrees
		// north.
		call(search, "PoiSearch", "{mode:1,lat:23.13,lng:113.32,radius:100}");
		assertEquals(1, last().getInt("size"));
		// _distance is measured from the searched point, which is the first place itself, so it is
		// 0 to within one metre.
		assertEquals(0.0, last().getJSONArray("data").getJSONObject(0).getDouble("_distance"), 1.0);
		// Mode 2 takes rkeyword and skeyword and no radius, and still returns both places, with
		// the first place at the head of the data.
		call(search, "PoiSearch", "{mode:2,rkeyword:'广州',skeyword:'天河',lat:23.13,lng:113.32}");
		assertEquals(2, last().getInt("size"));
		assertEquals(2, last().getInt("mode"));
		assertEquals(0.0, last().getJSONArray("data").getJSONObject(0).getDouble("_distance"), 1.0);
		// An unknown mode raises no event, so fired still holds only the two earlier success
		// events.
		call(search, "PoiSearch", "{mode:3}");
		assertEquals(2, fired.size());
		// mapbar is a coordtype the module does not convert; it answers with an error event whose
		// payload has status 400.
		call(search, "GeoTranslate", "{coordtype:'mapbar',lat:39.915,lng:116.404}");
		assertEquals("error", fired.get(2));
		assertEquals("400", last().getString("status"));
	}

	@Test
	public void pushRegistersAndReportsBindResumeAndPauseToItsBackend() throws Exception {
		// One queued answer each for the bind call and for the two lifecycle reports the test
		// waits for.
		MockWebServer backend = new MockWebServer();
		for (int i = 0; i < 3; i++)
			backend.enqueue(new MockResponse().setBody("ok"));
		backend.start();
		// The module reads its backend address from this system property; finally clears it so
		// that no later test sees it.
		System.setProperty("m2441.xgpush.apiurl", backend.url("/").toString());
		try {
			DoModule push = singleton("M2441_TencentXGPush");
			String token = (String) call(push, "getToken", "{}").getResult();
			// The token is a UUID with its four dashes removed, 32 hex characters, made and kept
			// by the push manager.
			assertEquals(32, token.length());
			assertEquals(true, call(push, "accountbind", "{account:'u1'}").getResult());
			// The bind call carries the token and openid in its query; takeRequest waits up to
			// five seconds because the call does not run on the test thread.
			assertEquals("/app/xgbind?token=" + token + "&openid=u1", backend.takeRequest(5, TimeUnit.SECONDS).getPath());
			// Reflection reaches the module's static client so the test can wait for its calls to
			// finish and check connection reuse.
			Field field = M2441_TencentXGPush_Model.class.getDeclaredField("hclient");
			field.setAccessible(true);
			OkHttpClient client = (OkHttpClient) field.get(null);
			// Waits at most 5 s (50 times 100 ms) for the bind call to finish, so its connection
			// is back in the pool before the count is read.
			for (int i = 0; i < 50 && client.dispatcher().runningCallsCount() > 0; i++)
				Thread.sleep(100);
			// One idle connection means the finished response was closed and its connection
			// returned to the pool for reuse.
			assertEquals(1, client.connectionPool().idleConnectionCount());
			// Pausing the page must report doback and resuming must report dofront, each as its
			// own request with the same token, in that order.
			page.pause();
			assertEquals("/app/doback?token=" + token, backend.takeRequest(5, TimeUnit.SECONDS).getPath());
			page.resume();
			assertEquals("/app/dofront?token=" + token, backend.takeRequest(5, TimeUnit.SECONDS).getPath());
			call(push, "setDebug", "{debug:true}");
			// isDebug gives an int, 1 after setDebug with true.
			assertEquals(1, M2441_TencentXGPush_Model.isDebug());
			call(push, "setTag", "{tag:'t'}");
			call(push, "delTag", "{tag:'t'}");
			assertEquals(true, call(push, "accountunbind", "{}").getResult());
			assertEquals(true, call(push, "unregister", "{}").getResult());
			// unregister dropped the kept token, so getToken now fails with the module's message
			// for a missing token.
			assertEquals("未绑定信鸽或注册时遇到延迟，请稍候重试.", call(push, "getToken", "{}").getError());
		} finally {
			// Runs even when an assertion fails, so neither the property nor the server carries
			// over into later tests.
			System.clearProperty("m2441.xgpush.apiurl");
			backend.shutdown();
		}
	}
}
