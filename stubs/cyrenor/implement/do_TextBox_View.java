/* Stand-in for the platform's do_TextBox view, whose code is not here: a plain EditText. */
package cyrenor.implement;

import android.content.Context;
import android.widget.EditText;

import core.interfaces.DoIUIModuleView;

public class do_TextBox_View extends EditText implements DoIUIModuleView {
	public do_TextBox_View(Context context) {
		super(context);
	}
}
