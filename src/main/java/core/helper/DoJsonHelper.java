/*
 * Thin wrappers over JSONObject's opt methods, so a missing key yields the caller's default
 * instead of throwing.
 */
package core.helper;

import org.json.JSONObject;

/** 读取脚本参数，键不存在时返回缺省值 */
public class DoJsonHelper {
	public static String getString(JSONObject _json, String _key, String _default) {
		return _json.optString(_key, _default);
	}

	public static int getInt(JSONObject _json, String _key, int _default) {
		// optInt also converts numeric strings and truncates doubles; a value it cannot convert
		// also gives the default.
		return _json.optInt(_key, _default);
	}

	public static double getDouble(JSONObject _json, String _key, double _default) {
		return _json.optDouble(_key, _default);
	}

	public static boolean getBoolean(JSONObject _json, String _key, boolean _default) {
		return _json.optBoolean(_key, _default);
	}
}
