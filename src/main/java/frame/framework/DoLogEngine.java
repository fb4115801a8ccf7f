/*
 * Writes errors, with the exception's stack trace, to Android's log under the DoLogEngine tag.
 */
package frame.framework;

import android.util.Log;

import core.interfaces.DoILogEngine;

/** 日志写入Android的日志 */
public class DoLogEngine implements DoILogEngine {
	@Override
	public void writeError(String _message, Exception _e) {
		Log.e("DoLogEngine", _message, _e);
	}
}
