/* Stand-in for the platform's do_ALayout component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_ALayout_Model extends DoUIModule {
}
