/* Stand-in for the platform's do_Timer component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoMultitonModule;

public class do_Timer_Model extends DoMultitonModule {
}
