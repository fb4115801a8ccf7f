/* Stand-in for the platform's do_Audio component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Audio_Model extends DoSingletonModule {
}
