/*
 * Abstract multiton module base for the distance component; its constructor and onInit only
 * delegate to DoMultitonModule.
 */
package cyrenor.define;

import core.object.DoMultitonModule;

public abstract class M2441_TencentDistance_MAbstract extends DoMultitonModule{
	protected M2441_TencentDistance_MAbstract() throws Exception {
		super();
	}
	@Override
	public void onInit() throws Exception {
		super.onInit();
	}
}
