/* Stand-in for the platform's do_SlideView view, whose code is not here: a plain ViewFlipper. */
package cyrenor.implement;

import android.content.Context;
import android.widget.ViewFlipper;

import core.interfaces.DoIUIModuleView;

public class do_SlideView_View extends ViewFlipper implements DoIUIModuleView {
	public do_SlideView_View(Context context) {
		super(context);
	}
}
