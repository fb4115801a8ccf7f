/*
 * Callback for the result of an activity started from a page, with the standard onActivityResult
 * arguments.
 */
package core.interfaces;

import android.content.Intent;

/** 接收页面Activity的onActivityResult */
public interface DoActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
