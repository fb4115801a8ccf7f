/* Stand-in for the platform's do_Label component, whose code is not here: a plain model. */
package cyrenor.implement;

import core.object.DoUIModule;

public class do_Label_Model extends DoUIModule {
}
