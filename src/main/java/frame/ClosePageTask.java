/*
 * Closes a number of pages from the top of the factory's stack on the UI thread, then hands a
 * result string to the page left on top.
 */
package frame;

import android.app.Activity;

import core.helper.DoAnimHelper;
import core.interfaces.DoIPageView;

import frame.object.DoPage;

final class ClosePageTask implements Runnable {

	private final DoIPageView targetView;
	private final String animType;
	private final String resultValue;
	private final int closeCount;
	final DoPageViewFactory factory;
	ClosePageTask(DoPageViewFactory factory,int closeCount, DoIPageView target, String animType, String resultValue) {
		this.factory=factory;
		this.closeCount = closeCount;
		targetView = target;
		this.animType = animType;
		this.resultValue = resultValue;
	}

	@Override
	public final void run() {
		// Each pass takes the newest page and moves it from usedActivities to cachedActivities
		// under the factory's lock, then disposes and finishes it. The loop stops early once no
		// page is left.
		for (int index = 0; index < closeCount; index++) {
			if (factory.usedActivities.size() <= 0)
				return;
			DoIPageView activity = factory.usedActivities.getFirst();
			synchronized (factory.unusedActivityClasses) {
				factory.usedActivities.remove(activity);
				factory.cachedActivities.addFirst(activity);
			}
			activity.disposeView();
			((Activity) activity).finish();
		}
		// The close animation is applied to the page that was on top when closePage was called.
		DoAnimHelper.setActivityAnimation(((Activity)targetView), animType, true);
		// With closeCount 0 no page closes, and the top page itself receives the result.
		if (factory.usedActivities.size() > 0){
			DoIPageView activity=factory.usedActivities.getFirst();
			((DoPage)activity.getPageModel()).onResult(resultValue);
		}
	}

}
