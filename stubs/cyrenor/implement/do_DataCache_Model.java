/* Stand-in for the platform's do_DataCache component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_DataCache_Model extends DoSingletonModule {
}
