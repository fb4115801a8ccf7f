/* Stand-in for the platform's do_ProgressBar component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_ProgressBar_Model extends DoUIModule {
}
