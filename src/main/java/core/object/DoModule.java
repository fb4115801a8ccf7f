/*
 * Base of every component. Each instance gets a random UUID key, its own event center and a type
 * ID that the factories set after creation. Subclasses override the invoke methods to dispatch by
 * method name and return true when they handled the call.
 */
package core.object;

import core.interfaces.DoIScriptEngine;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 所有组件的基类：类型ID、唯一标识和事件中心；子类按方法名分发脚本调用，未处理时返回false。
 */
public abstract class DoModule {
	private final String uniqueKey = UUID.randomUUID().toString();
	private final DoEventCenter eventCenter = new DoEventCenter();
	private String typeID;

	public String getUniqueKey() {
		return uniqueKey;
	}

	public DoEventCenter getEventCenter() {
		return eventCenter;
	}

	public String getTypeID() {
		return typeID;
	}

	public void setTypeID(String _typeID) {
		typeID = _typeID;
	}

	public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
		// Returning false tells the caller that this module does not know the method name.
		return false;
	}

	public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
		return false;
	}

	public void dispose() {
		// Clears this module's subscribers.
		eventCenter.dispose();
	}
}
