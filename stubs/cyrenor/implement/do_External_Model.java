/* Stand-in for the platform's do_External component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_External_Model extends DoSingletonModule {
}
