/* Stand-in for the platform's do_ImageView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_ImageView_Model extends DoUIModule {
}
