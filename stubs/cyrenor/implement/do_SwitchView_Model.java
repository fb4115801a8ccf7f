/* Stand-in for the platform's do_SwitchView component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_SwitchView_Model extends DoUIModule {
}
