/* Stand-in for the platform's do_SQLite component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoMultitonModule;

public class do_SQLite_Model extends DoMultitonModule {
}
