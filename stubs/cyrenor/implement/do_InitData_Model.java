/* Stand-in for the platform's do_InitData component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_InitData_Model extends DoSingletonModule {
}
