/*
 * Activity side of a page: it holds the page model and has hooks for activity results and
 * lifecycle listeners.
 */
package core.interfaces;

import android.content.Intent;

/** 承载一个页面的视图（Activity） */
public interface DoIPageView {
	void disposeView();

	DoIPage getPageModel();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void registActivityResultListener(DoActivityResultListener toBeNotifiedListener);

	void unregistActivityResultListener(DoActivityResultListener toBeRemovedListener);

	void setBaseActivityListener(DoBaseActivityListener baseActivityListener);
}
