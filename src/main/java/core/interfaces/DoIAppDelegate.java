/*
 * A component's process-level hook, stored by DoApplication and run by BackgroundInitTask with the
 * application context.
 */
package core.interfaces;

import android.content.Context;

/** 组件的应用级代理，每个进程中onCreate执行一次 */
public interface DoIAppDelegate {
	void onCreate(Context context);

	String getTypeID();
}
