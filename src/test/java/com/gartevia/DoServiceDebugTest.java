/*
 * Checks the three module factories reached through DoServiceContainer against fixed lists of type
 * IDs, after a started page supplies the page and script engine they need. UI modules are made for
 * that page and must carry a View. A singleton module must come back as the same instance when
 * asked again with the same engine, and a multiton module as a new one each time. An unknown type
 * ID gives null from every factory, and every singleton type must also appear among the type IDs
 * of DoApplication's app delegates.
 */
package com.gartevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import core.DoServiceContainer;
import core.interfaces.DoIAppDelegate;
import core.interfaces.DoIPage;
import core.interfaces.DoIScriptEngine;
import core.object.DoModule;
import core.object.DoUIModule;

import frame.object.DoPage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoServiceDebugTest {
	private static final String[] UI = { "do_ALayout", "do_Button", "do_CoverFlowView", "do_GridView", "do_ImageView", "do_Label",
			"do_LinearLayout", "do_ListView", "do_ProgressBar", "do_ScrollView", "do_SlideView", "do_SwitchView", "do_TextBox",
			"do_TextField", "do_ViewShower", "do_WebView" };
	private static final String[] SINGLETON = { "do_Album", "do_Audio", "do_Camera", "do_DataCache", "do_Device", "do_External",
			"do_ImageBrowser", "do_InitData", "do_Network", "do_Notification", "do_Storage", "do_TencentWX", "M2441_compressimage",
			"M2441_TencentLocation", "M2441_TencentSearchSDK", "M2441_TencentXGPush" };
	private static final String[] MULTITON = { "do_Animation", "do_HashData", "do_Http", "do_ListData", "do_SQLite", "do_Timer",
			"M2441_TencentDistance" };

	@Test
	public void everyTypeIdOfTheRegisteredGroupsGivesItsModuleThroughTheFactories() throws Exception {
		// A one-module home page is enough here; the start must succeed so that a page model and
		// its script engine exist before any factory is called.
		DoPages.writeSource("pages/home.ui", "{\"type\":\"do_ALayout\"}");
		DoIPage page = DoPages.start().get().getPageModel();
		DoIScriptEngine engine = ((DoPage) page).getScriptEngine();
		for (String type : UI) {
			DoUIModule module = DoServiceContainer.getUIModuleFactory().createUIModule(page, type);
			assertEquals(type, module.getTypeID());
			assertSame(page, module.getCurrentPage());
			assertTrue(type, module.getCurrentUIModuleView() instanceof View);
		}
		for (String type : SINGLETON) {
			DoModule module = DoServiceContainer.getSingletonModuleFactory().createSingletonModule(engine, type);
			assertEquals(type, module.getTypeID());
			// Asking again with the same engine must give the very same object, which is what
			// separates this factory from the multiton one below.
			assertSame(module, DoServiceContainer.getSingletonModuleFactory().createSingletonModule(engine, type));
		}
		for (String type : MULTITON) {
			DoModule module = DoServiceContainer.getMultitonModuleFactory().createMultitonModule(type);
			assertEquals(type, module.getTypeID());
			assertNotSame(module, DoServiceContainer.getMultitonModuleFactory().createMultitonModule(type));
		}
		// do_Nothing is in none of the lists, so each factory must answer null for it rather than
		// a module.
		assertNull(DoServiceContainer.getUIModuleFactory().createUIModule(page, "do_Nothing"));
		assertNull(DoServiceContainer.getSingletonModuleFactory().createSingletonModule(engine, "do_Nothing"));
		assertNull(DoServiceContainer.getMultitonModuleFactory().createMultitonModule("do_Nothing"));
		Set<String> delegates = new HashSet<>();
		for (DoIAppDelegate delegate : DoApplication.getAppDelegates())
			delegates.add(delegate.getTypeID());
		// Only containment is checked, so delegates whose type IDs are not in the singleton list
		// do not fail the test.
		assertTrue(delegates.containsAll(Arrays.asList(SINGLETON)));
	}
}
