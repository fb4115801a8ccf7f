/* Stand-in for the platform's do_GridView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_GridView_Model extends DoUIModule {
}
