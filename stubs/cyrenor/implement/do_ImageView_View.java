/* Stand-in for the platform's do_ImageView view, whose code is not here: a plain ImageView. */
package cyrenor.implement;

import android.content.Context;
import android.widget.ImageView;

import core.interfaces.DoIUIModuleView;

public class do_ImageView_View extends ImageView implements DoIUIModuleView {
	public do_ImageView_View(Context context) {
		super(context);
	}
}
