/* Stand-in for the platform's do_WebView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_WebView_Model extends DoUIModule {
}
