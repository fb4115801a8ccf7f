/* Stand-in for the platform's do_Album component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Album_Model extends DoSingletonModule {
}
