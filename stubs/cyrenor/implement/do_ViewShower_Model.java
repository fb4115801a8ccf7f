/* Stand-in for the platform's do_ViewShower component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_ViewShower_Model extends DoUIModule {
}
