/* Stand-in for the platform's do_ProgressBar view, whose code is not here: a plain ProgressBar. */
package cyrenor.implement;

import android.content.Context;
import android.widget.ProgressBar;

import core.interfaces.DoIUIModuleView;

public class do_ProgressBar_View extends ProgressBar implements DoIUIModuleView {
	public do_ProgressBar_View(Context context) {
		super(context);
	}
}
