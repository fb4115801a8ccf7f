/* Stand-in for the platform's do_Http component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoMultitonModule;

public class do_Http_Model extends DoMultitonModule {
}
