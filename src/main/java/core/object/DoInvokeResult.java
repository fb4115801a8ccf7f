/*
 * Holds one value and one error message for a module call. Each result setter replaces the value,
 * so only the kind set last is returned.
 */
package core.object;

import org.json.JSONObject;

/**
 * 组件方法的返回值或错误，脚本（或调用者）通过getResult/getError读回。
 */
public class DoInvokeResult {
	/**
	 * Both stay null until set, and a result and an error can be present together.
	 */
	private Object result;
	private String error;

	/** _uniqueKey: the unique key of the module whose result this is */
	public DoInvokeResult(String _uniqueKey) {
	}

	public Object getResult() {
		return result;
	}

	public String getError() {
		return error;
	}

	public void setResultText(String _value) {
		result = _value;
	}

	public void setResultInteger(int _value) {
		// The int is boxed to Integer, so readers of getResult must check the runtime type.
		result = _value;
	}

	public void setResultFloat(double _value) {
		result = _value;
	}

	public void setResultBoolean(boolean _value) {
		result = _value;
	}

	public void setResultNode(JSONObject _value) {
		result = _value;
	}

	public void setError(String _message) {
		error = _message;
	}

	public void setException(Exception _e) {
		// Stores the exception's toString, its class name plus message, without the stack trace; a
		// null exception throws NullPointerException.
		error = _e.toString();
	}
}
