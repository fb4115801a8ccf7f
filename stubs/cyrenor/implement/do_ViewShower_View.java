/* Stand-in for the platform's do_ViewShower view, whose code is not here: a plain ViewAnimator. */
package cyrenor.implement;

import android.content.Context;
import android.widget.ViewAnimator;

import core.interfaces.DoIUIModuleView;

public class do_ViewShower_View extends ViewAnimator implements DoIUIModuleView {
	public do_ViewShower_View(Context context) {
		super(context);
	}
}
