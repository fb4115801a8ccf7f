/* Stand-in for the platform's do_Network component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Network_Model extends DoSingletonModule {
}
