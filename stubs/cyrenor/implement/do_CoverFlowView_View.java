/* Stand-in for the platform's do_CoverFlowView view, whose code is not here: a plain Gallery. */
package cyrenor.implement;

import android.content.Context;
import android.widget.Gallery;

import core.interfaces.DoIUIModuleView;

public class do_CoverFlowView_View extends Gallery implements DoIUIModuleView {
	public do_CoverFlowView_View(Context context) {
		super(context);
	}
}
