/* Stand-in for the platform's do_TextField component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_TextField_Model extends DoUIModule {
}
