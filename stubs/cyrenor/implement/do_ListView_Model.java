/* Stand-in for the platform's do_ListView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_ListView_Model extends DoUIModule {
}
