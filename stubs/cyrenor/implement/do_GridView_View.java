/* Stand-in for the platform's do_GridView view, whose code is not here: a plain GridView. */
package cyrenor.implement;

import android.content.Context;
import android.widget.GridView;

import core.interfaces.DoIUIModuleView;

public class do_GridView_View extends GridView implements DoIUIModuleView {
	public do_GridView_View(Context context) {
		super(context);
	}
}
