/* Stand-in for the platform's do_Button component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_Button_Model extends DoUIModule {
}
