/* Stand-in for the platform's do_ScrollView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_ScrollView_Model extends DoUIModule {
}
