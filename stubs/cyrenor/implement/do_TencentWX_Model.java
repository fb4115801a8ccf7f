/* Stand-in for the platform's do_TencentWX component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoSingletonModule;

public class do_TencentWX_Model extends DoSingletonModule {
}
