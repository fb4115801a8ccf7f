/* Stand-in for the platform's do_LinearLayout component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_LinearLayout_Model extends DoUIModule {
}
