/* Stand-in for the platform's do_Device component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Device_Model extends DoSingletonModule {
}
