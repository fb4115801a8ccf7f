/* Stand-in for the platform's do_Animation component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoMultitonModule;

public class do_Animation_Model extends DoMultitonModule {
}
