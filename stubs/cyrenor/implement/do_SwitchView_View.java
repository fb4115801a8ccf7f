/* Stand-in for the platform's do_SwitchView view, whose code is not here: a plain Switch. */
package cyrenor.implement;

import android.content.Context;
import android.widget.Switch;

import core.interfaces.DoIUIModuleView;

public class do_SwitchView_View extends Switch implements DoIUIModuleView {
	public do_SwitchView_View(Context context) {
		super(context);
	}
}
