/*
 * Creates singleton modules by type ID for the singleton factory that DoServiceDebug.init
 * registers. The one method compares the ID against sixteen literals in turn and returns a new
 * model object for the first match, or null when none matches. The same sixteen names appear as
 * app delegates in DoServiceDebug.initAppDelegate, so a new ID added here has no delegate until it
 * is also added there.
 */
package com.gartevia;

import core.interfaces.DoIScriptEngine;
import core.interfaces.DoISingletonModuleGroup;
import core.object.DoSingletonModule;

import cyrenor.implement.M2441_TencentLocation_Model;
import cyrenor.implement.M2441_TencentSearchSDK_Model;
import cyrenor.implement.M2441_TencentXGPush_Model;
import cyrenor.implement.M2441_compressimage_Model;
import cyrenor.implement.do_Album_Model;
import cyrenor.implement.do_Audio_Model;
import cyrenor.implement.do_Camera_Model;
import cyrenor.implement.do_DataCache_Model;
import cyrenor.implement.do_Device_Model;
import cyrenor.implement.do_External_Model;
import cyrenor.implement.do_ImageBrowser_Model;
import cyrenor.implement.do_InitData_Model;
import cyrenor.implement.do_Network_Model;
import cyrenor.implement.do_Notification_Model;
import cyrenor.implement.do_Storage_Model;
import cyrenor.implement.do_TencentWX_Model;

public class DoSingletonModuleGroupExt implements DoISingletonModuleGroup {
	@Override
	public DoSingletonModule createSingletonModule(DoIScriptEngine _scriptEngine,String _typeID) throws Exception {
	    if ("do_Album".equals(_typeID)) {
	        return new do_Album_Model();
		} else if ("do_Audio".equals(_typeID)) {
	        return new do_Audio_Model();
		} else if ("do_Camera".equals(_typeID)) {
	        return new do_Camera_Model();
		} else if ("do_DataCache".equals(_typeID)) {
	        return new do_DataCache_Model();
		} else if ("do_Device".equals(_typeID)) {
	        return new do_Device_Model();
		} else if ("do_External".equals(_typeID)) {
	        return new do_External_Model();
		} else if ("do_ImageBrowser".equals(_typeID)) {
	        return new do_ImageBrowser_Model();
		} else if ("do_InitData".equals(_typeID)) {
	        return new do_InitData_Model();
		} else if ("do_Network".equals(_typeID)) {
	        return new do_Network_Model();
		} else if ("do_Notification".equals(_typeID)) {
	        return new do_Notification_Model();
		} else if ("do_Storage".equals(_typeID)) {
	        return new do_Storage_Model();
		} else if ("do_TencentWX".equals(_typeID)) {
	        return new do_TencentWX_Model();
		} else if ("M2441_compressimage".equals(_typeID)) {
	        return new M2441_compressimage_Model();
		} else if ("M2441_TencentLocation".equals(_typeID)) {
	        return new M2441_TencentLocation_Model();
		} else if ("M2441_TencentSearchSDK".equals(_typeID)) {
	        return new M2441_TencentSearchSDK_Model();
		} else if ("M2441_TencentXGPush".equals(_typeID)) {
	        return new M2441_TencentXGPush_Model();
	    }
	    // Null marks an unsupported ID. This includes a null _typeID, because each equals is
	    // called on the literal and not on the argument.
	    return null;
	}
}
