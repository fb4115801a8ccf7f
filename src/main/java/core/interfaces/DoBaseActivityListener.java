/*
 * Lifecycle hooks that a page activity passes to the one listener set through DoIPageView.
 */
package core.interfaces;

/** 页面Activity的生命周期监听 */
public interface DoBaseActivityListener {
	void onPause();

	void onRestart();

	void onResume();

	void onStop();
}
