/* Stand-in for the platform's do_WebView view, whose code is not here: a plain WebView. */
package cyrenor.implement;

import android.content.Context;
import android.webkit.WebView;

import core.interfaces.DoIUIModuleView;

public class do_WebView_View extends WebView implements DoIUIModuleView {
	public do_WebView_View(Context context) {
		super(context);
	}
}
