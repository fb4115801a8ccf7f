/* Stand-in for the platform's do_ALayout view, whose code is not here: a plain FrameLayout. */
package cyrenor.implement;

import android.content.Context;
import android.widget.FrameLayout;

import core.interfaces.DoIUIModuleView;

public class do_ALayout_View extends FrameLayout implements DoIUIModuleView {
	public do_ALayout_View(Context context) {
		super(context);
	}
}
