/* Stand-in for the platform's do_Notification component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_Notification_Model extends DoSingletonModule {
}
