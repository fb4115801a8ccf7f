/*
 * Maps a type ID string to a new multiton model object for the multiton module factory, which
 * DoServiceDebug.init registers this group with. Every match builds a fresh instance, and each
 * match is exact and case-sensitive.
 */
package com.gartevia;

import core.interfaces.DoIMultitonModuleGroup;
import core.object.DoMultitonModule;

import cyrenor.implement.M2441_TencentDistance_Model;
import cyrenor.implement.do_Animation_Model;
import cyrenor.implement.do_HashData_Model;
import cyrenor.implement.do_Http_Model;
import cyrenor.implement.do_ListData_Model;
import cyrenor.implement.do_SQLite_Model;
import cyrenor.implement.do_Timer_Model;

public class DoMultitonModuleGroupExt implements DoIMultitonModuleGroup {
	@Override
	public DoMultitonModule createMultitonModule(String _typeID) throws Exception {
	    // Each equals is called on the literal, so a null _typeID falls through every branch
	    // without throwing.
	    if ("do_Animation".equals(_typeID)) {
	        return new do_Animation_Model();
		} else if ("do_HashData".equals(_typeID)) {
	        return new do_HashData_Model();
		} else if ("do_Http".equals(_typeID)) {
	        return new do_Http_Model();
		} else if ("do_ListData".equals(_typeID)) {
	        return new do_ListData_Model();
		} else if ("do_SQLite".equals(_typeID)) {
	        return new do_SQLite_Model();
		} else if ("do_Timer".equals(_typeID)) {
	        return new do_Timer_Model();
		} else if ("M2441_TencentDistance".equals(_typeID)) {
	        return new M2441_TencentDistance_Model();
	    }
	    // The caller gets null for an ID that is unknown or null and must check for it.
	    return null;
	}
}
