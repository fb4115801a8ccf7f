/* Stand-in for the platform's do_TextBox component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_TextBox_Model extends DoUIModule {
}
