/*
 * Error sink; the frame implementation writes to Android's log.
 */
package core.interfaces;

/** 日志 */
public interface DoILogEngine {
	void writeError(String _message, Exception _e);
}
