/* Stand-in for the platform's do_ListView view, whose code is not here: a plain ListView. */
package cyrenor.implement;

import android.content.Context;
import android.widget.ListView;

import core.interfaces.DoIUIModuleView;

public class do_ListView_View extends ListView implements DoIUIModuleView {
	public do_ListView_View(Context context) {
		super(context);
	}
}
