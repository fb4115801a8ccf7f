/*
 * Supplies the UI module factory with model and view objects for sixteen widget type IDs.
 * createUIModule builds a model from an ID. createUIModuleView then builds the matching view for
 * an existing model, reading the model's type ID and taking the Android context from the model's
 * current page. Both if-chains list the same IDs in the same order. A widget added to only the
 * first chain gets a model whose view request returns null, so a new widget must be added to both.
 */
package com.gartevia;

import android.content.Context;

import core.interfaces.DoIUIModuleGroup;
import core.interfaces.DoIUIModuleView;
import core.object.DoUIModule;

import cyrenor.implement.do_ALayout_Model;
import cyrenor.implement.do_ALayout_View;
import cyrenor.implement.do_Button_Model;
import cyrenor.implement.do_Button_View;
import cyrenor.implement.do_CoverFlowView_Model;
import cyrenor.implement.do_CoverFlowView_View;
import cyrenor.implement.do_GridView_Model;
import cyrenor.implement.do_GridView_View;
import cyrenor.implement.do_ImageView_Model;
import cyrenor.implement.do_ImageView_View;
import cyrenor.implement.do_Label_Model;
import cyrenor.implement.do_Label_View;
import cyrenor.implement.do_LinearLayout_Model;
import cyrenor.implement.do_LinearLayout_View;
import cyrenor.implement.do_ListView_Model;
import cyrenor.implement.do_ListView_View;
import cyrenor.implement.do_ProgressBar_Model;
import cyrenor.implement.do_ProgressBar_View;
import cyrenor.implement.do_ScrollView_Model;
import cyrenor.implement.do_ScrollView_View;
import cyrenor.implement.do_SlideView_Model;
import cyrenor.implement.do_SlideView_View;
import cyrenor.implement.do_SwitchView_Model;
import cyrenor.implement.do_SwitchView_View;
import cyrenor.implement.do_TextBox_Model;
import cyrenor.implement.do_TextBox_View;
import cyrenor.implement.do_TextField_Model;
import cyrenor.implement.do_TextField_View;
import cyrenor.implement.do_ViewShower_Model;
import cyrenor.implement.do_ViewShower_View;
import cyrenor.implement.do_WebView_Model;
import cyrenor.implement.do_WebView_View;

public class DoUIModuleGroupExt implements DoIUIModuleGroup {
	@Override
	public DoUIModule createUIModule(String _typeID) throws Exception {
		if ("do_ALayout".equals(_typeID)) {
			return new do_ALayout_Model();
		} else if ("do_Button".equals(_typeID)) {
			return new do_Button_Model();
		} else if ("do_CoverFlowView".equals(_typeID)) {
			return new do_CoverFlowView_Model();
		} else if ("do_GridView".equals(_typeID)) {
			return new do_GridView_Model();
		} else if ("do_ImageView".equals(_typeID)) {
			return new do_ImageView_Model();
		} else if ("do_Label".equals(_typeID)) {
			return new do_Label_Model();
		} else if ("do_LinearLayout".equals(_typeID)) {
			return new do_LinearLayout_Model();
		} else if ("do_ListView".equals(_typeID)) {
			return new do_ListView_Model();
		} else if ("do_ProgressBar".equals(_typeID)) {
			return new do_ProgressBar_Model();
		} else if ("do_ScrollView".equals(_typeID)) {
			return new do_ScrollView_Model();
		} else if ("do_SlideView".equals(_typeID)) {
			return new do_SlideView_Model();
		} else if ("do_SwitchView".equals(_typeID)) {
			return new do_SwitchView_Model();
		} else if ("do_TextBox".equals(_typeID)) {
			return new do_TextBox_Model();
		} else if ("do_TextField".equals(_typeID)) {
			return new do_TextField_Model();
		} else if ("do_ViewShower".equals(_typeID)) {
			return new do_ViewShower_Model();
		} else if ("do_WebView".equals(_typeID)) {
			return new do_WebView_Model();
		}
		return null;
	}

	@Override
	public DoIUIModuleView createUIModuleView(DoUIModule _module) throws Exception {
		// The page view is cast to Context before any ID is checked. If the page view object is
		// not a Context, a ClassCastException is thrown, even for IDs this method does not
		// support.
		Context context = (Context) _module.getCurrentPage().getPageView();

		// Every branch passes the same context, so each view is built against the page that
		// currently holds the module.
		if ("do_ALayout".equals(_module.getTypeID())) {
			return new do_ALayout_View(context);
		} else if ("do_Button".equals(_module.getTypeID())) {
			return new do_Button_View(context);
		} else if ("do_CoverFlowView".equals(_module.getTypeID())) {
			return new do_CoverFlowView_View(context);
		} else if ("do_GridView".equals(_module.getTypeID())) {
			return new do_GridView_View(context);
		} else if ("do_ImageView".equals(_module.getTypeID())) {
			return new do_ImageView_View(context);
		} else if ("do_Label".equals(_module.getTypeID())) {
			return new do_Label_View(context);
		} else if ("do_LinearLayout".equals(_module.getTypeID())) {
			return new do_LinearLayout_View(context);
		} else if ("do_ListView".equals(_module.getTypeID())) {
			return new do_ListView_View(context);
		} else if ("do_ProgressBar".equals(_module.getTypeID())) {
			return new do_ProgressBar_View(context);
		} else if ("do_ScrollView".equals(_module.getTypeID())) {
			return new do_ScrollView_View(context);
		} else if ("do_SlideView".equals(_module.getTypeID())) {
			return new do_SlideView_View(context);
		} else if ("do_SwitchView".equals(_module.getTypeID())) {
			return new do_SwitchView_View(context);
		} else if ("do_TextBox".equals(_module.getTypeID())) {
			return new do_TextBox_View(context);
		} else if ("do_TextField".equals(_module.getTypeID())) {
			return new do_TextField_View(context);
		} else if ("do_ViewShower".equals(_module.getTypeID())) {
			return new do_ViewShower_View(context);
		} else if ("do_WebView".equals(_module.getTypeID())) {
			return new do_WebView_View(context);
		}
		// Null here means the model's type ID has no view in this group, for example a model that
		// createUIModule did not produce.
		return null;
	}
}
