/* Stand-in for the platform's do_CoverFlowView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_CoverFlowView_Model extends DoUIModule {
}
