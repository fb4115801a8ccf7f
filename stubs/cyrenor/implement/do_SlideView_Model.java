/* Stand-in for the platform's do_SlideView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_SlideView_Model extends DoUIModule {
}
