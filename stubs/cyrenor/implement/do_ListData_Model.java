/* Stand-in for the platform's do_ListData component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoMultitonModule;

public class do_ListData_Model extends DoMultitonModule {
}
