/* Stand-in for the platform's do_HashData component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoMultitonModule;

public class do_HashData_Model extends DoMultitonModule {
}
