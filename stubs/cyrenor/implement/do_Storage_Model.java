/* Stand-in for the platform's do_Storage component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Storage_Model extends DoSingletonModule {
}
