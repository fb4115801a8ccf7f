/*
 * Keeps the stack of page activities and opens and closes pages for scripts. usedActivities holds
 * live pages with the newest first, and unusedActivityClasses holds activity classes free to host
 * a new page. cachedActivities holds closing pages until their onDestroy returns the class to the
 * free pool. Page activities move entries through pushUsedActivity and pushUnusedActivity, and
 * ClosePageTask moves them directly, in each case under the lock on unusedActivityClasses. Opening
 * and closing are posted to the UI thread of the top page, or of the root activity when no page is
 * open.
 */
package frame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import core.DoServiceContainer;
import core.interfaces.DoIPageView;
import core.interfaces.DoIPageViewFactory;

import java.util.LinkedList;

public class DoPageViewFactory implements DoIPageViewFactory {

	/** 根Activity */
	Activity rootActivity;
	/** 没有使用的Activity */
	LinkedList<Class<?>> unusedActivityClasses = new LinkedList<>();
	/** 已经使用的Activity列表，用于索引当前页面 */
	LinkedList<DoIPageView> usedActivities = new LinkedList<DoIPageView>();
	/** 正在关闭的Activity */
	LinkedList<DoIPageView> cachedActivities = new LinkedList<DoIPageView>();
	private Application applicationContext;
	/** 是否保留根Activity，为true时exitApp不finish根Activity */
	boolean keepRootActivity;

	public DoPageViewFactory(boolean _keepRootActivity) {
		keepRootActivity = _keepRootActivity;
	}

	/** 获取当前最上层的页面 */
	private DoIPageView getCurrentPageView() {
		return usedActivities.size() > 0 ? usedActivities.getFirst() : null;
	}

	@Override
	public void closePage(String _animationType, String _result, int _closeCount) {
		// The top page (null when only the root activity shows) is read here. Closing then runs on
		// the UI thread, closing _closeCount pages from the top.
		DoIPageView currentPageView = getCurrentPageView();
		getAppContext().runOnUiThread(new ClosePageTask(this, _closeCount, currentPageView, _animationType, _result));
	}

	@Override
	public void closePage(String _animationType, String _result, String _pageId) {
		int index = -1;
		if (usedActivities.size() > 0) {
			// The search starts at the oldest page. For example, with pages [C, B, A] and id A,
			// index 2 closes C and B, leaving A on top; id C closes none and hands C the result.
			// An empty list does nothing and logs nothing.
			for (int count = usedActivities.size() - 1; count >= 0; count--) {
				// Every used page is cast to DoBaseActivity to read its id.
				if (_pageId.equals(((DoBaseActivity) usedActivities.get(count)).getId())) {
					index = count;
					break;
				}
			}
			if (index != -1)
				closePage(_animationType, _result, index);
			else
				DoServiceContainer.getLogEngine().writeError("closePageToID\t\n", new Exception("closePageToID id 为  " + _pageId + " 不存在！"));
		}
	}

	@Override
	public void exitApp() {
		// The root activity is finished only when it is not kept and not already finishing. All
		// used pages are then finished, and System.exit ends the process without waiting for their
		// onDestroy.
		if (!keepRootActivity && rootActivity != null && !rootActivity.isFinishing())
			rootActivity.finish();
		for (DoIPageView pageView : usedActivities)
			((Activity) pageView).finish();
		System.exit(0);
	}

	@Override
	public Activity getAppContext() {
		// Falls back to the root activity when no page is open; the result is null before
		// setRootActivity.
		Activity result = (Activity) getCurrentPageView();
		if (result == null)
			result = rootActivity;
		return result;
	}

	@Override
	public Application getApplicationContext() {
		return applicationContext;
	}

	@Override
	public void openPage(String _pageId, String _appId, String _uiPath, String _scriptType, String _animationType,
			String _data, String _statusbarState, String _keyboardMode, String _callbackFuncName) {
		Activity parent = (Activity) getCurrentPageView();
		if (parent == null)
			parent = rootActivity;
		@SuppressWarnings("unchecked")
		Class<Activity> clazz = (Class<Activity>) unusedActivityClasses.get(0);
		// 创建一个指定的intent
		Intent intent = new Intent(parent, clazz);
		intent.putExtra("pageId", _pageId);
		intent.putExtra("appId", _appId);
		intent.putExtra("uiPath", _uiPath);
		intent.putExtra("scriptType", _scriptType);
		intent.putExtra("data", _data);
		intent.putExtra("statusBarState", _statusbarState);
		intent.putExtra("keyboardMode", _keyboardMode);
		intent.putExtra("callbackFuncName", _callbackFuncName);
		intent.putExtra("animType", _animationType);
		// Runs on the parent's UI thread; DoBaseActivity.onCreate reads back the intent extras set
		// above.
		parent.runOnUiThread(new OpenPageTask(this, parent, intent, _animationType));
	}

	/** 将Activity的类放回未使用列表 */
	public void pushUnusedActivity(DoIPageView activity) {
		synchronized (unusedActivityClasses) {
			cachedActivities.remove(activity);
			// addFirst puts the freed class at the head, so openPage reuses the most recently
			// freed class first.
			unusedActivityClasses.addFirst(activity.getClass());
		}
	}

	/** 记录正在使用的Activity，并将其类移出未使用列表 */
	public void pushUsedActivity(DoIPageView activity) {
		synchronized (unusedActivityClasses) {
			usedActivities.addFirst(activity);
			unusedActivityClasses.remove(activity.getClass());
		}
	}

	@Override
	public void setApplicationContext(Application application) {
		applicationContext = application;
	}

	/** 设置根Activity对象 */
	public void setRootActivity(Activity activity) {
		rootActivity = activity;
	}

	public void setUnUseActivitys(LinkedList<Class<?>> activitys) {
		// Replaces the list object that the other methods lock on; the factory keeps the caller's
		// list, not a copy.
		unusedActivityClasses = activitys;
	}

}
