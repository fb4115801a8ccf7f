/* Stand-in for the platform's do_Label view, whose code is not here: a plain TextView. */
package cyrenor.implement;

import android.content.Context;
import android.widget.TextView;

import core.interfaces.DoIUIModuleView;

public class do_Label_View extends TextView implements DoIUIModuleView {
	public do_Label_View(Context context) {
		super(context);
	}
}
