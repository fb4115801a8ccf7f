/*
 * Runnable that starts the next page activity from its parent and then applies the opening
 * animation to that parent.
 */
package frame;

import android.app.Activity;
import android.content.Intent;

import core.helper.DoAnimHelper;

/** 从父页面启动新页面的Activity，然后执行打开动画 */
final class OpenPageTask implements Runnable {

	private final Activity parent;
	private final Intent intent;
	private final String animType;

	OpenPageTask(DoPageViewFactory factory, Activity parent, Intent intent, String animType) {
		this.parent = parent;
		this.intent = intent;
		this.animType = animType;
	}

	@Override
	public final void run() {
		parent.startActivity(intent);
		// Must come after startActivity, because overridePendingTransition applies to the
		// transition just requested.
		DoAnimHelper.setActivityAnimation(parent, animType, false);
	}
}
