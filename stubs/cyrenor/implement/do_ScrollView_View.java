/* Stand-in for the platform's do_ScrollView view, whose code is not here: a plain ScrollView. */
package cyrenor.implement;

import android.content.Context;
import android.widget.ScrollView;

import core.interfaces.DoIUIModuleView;

public class do_ScrollView_View extends ScrollView implements DoIUIModuleView {
	public do_ScrollView_View(Context context) {
		super(context);
	}
}
