/* Stand-in for the platform's do_Camera component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Camera_Model extends DoSingletonModule {
}
