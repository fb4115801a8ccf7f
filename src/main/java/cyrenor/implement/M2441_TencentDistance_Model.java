/*
 * Script-callable distance component. A synchronous call named "distance" reads two
 * latitude/longitude pairs from the parameter dictionary and returns the distance between them in
 * metres as a float result. Every other synchronous name, and every asynchronous call, is handed
 * to the multiton base class. The calculation converts degrees to radians with rad, then applies
 * the haversine formula on a sphere with the equatorial radius, rounding to four decimal places.
 */
package cyrenor.implement;

import core.helper.DoJsonHelper;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;

import cyrenor.define.M2441_TencentDistance_IMethod;
import cyrenor.define.M2441_TencentDistance_MAbstract;

import org.json.JSONObject;

/**
 * 自定义扩展组件Model实现，继承M2441_TencentDistance_MAbstract抽象类，并实现M2441_TencentDistance_IMethod接口方法；
 * #如何调用组件自定义事件？可以通过如下方法触发事件：
 * this.model.getEventCenter().fireEvent(_messageName, jsonResult);
 * 参数解释：@_messageName字符串事件名称，@jsonResult传递事件参数对象；
 * 获取DoInvokeResult对象方式new DoInvokeResult(this.getUniqueKey());
 */
public class M2441_TencentDistance_Model extends M2441_TencentDistance_MAbstract implements M2441_TencentDistance_IMethod{

    public M2441_TencentDistance_Model() throws Exception {
        super();
    }

    /**
     * 同步方法，JS脚本调用该组件对象方法时会被调用，可以根据_methodName调用相应接口实现方法；
     * @_methodName 方法名称
     * @_dictParas 参数（K,V），可以通过此对象提供相关方法名称所需要传递的参数
     * @_scriptEngine 组件自己所在的jsEngine（可以用于调用多个）
     * @_invokeResult 用于返回方法结果对象
     */
    @Override
    public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        // The script name "distance" maps to getdistance, and returning true marks the call as
        // handled here; any other name falls through to the base class.
        if ("distance".equals(_methodName)) {
            getdistance(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
    }

    /**
     * 异步方法（通常都处理些耗时操作，避免UI线程阻塞），JS脚本调用该组件对象方法时会被调用，可以根据_methodName调用相应接口实现方法；
     * @_methodName 方法名称
     * @_dictParas 参数（K,V），可以通过此对象提供相关方法名称所需要传递的参数
     * @_scriptEngine 组件自己所在的jsEngine（可以用于调用多个）
     * @_callbackFuncName 回调函数名 #如何执行异步方法回调？可以通过如下方法：
     * _scriptEngine.callback(_callbackFuncName, _invokeResult);
     * 参数解释：@_callbackFuncName回调函数名，@_invokeResult传递回调函数参数对象；
     * 获取DoInvokeResult对象方式new DoInvokeResult(this.getUniqueKey());
     */
    @Override
    public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
        return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
    }

    @Override
    public void getdistance(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // Each missing key defaults to 0, so an omitted coordinate is treated as 0 rather than
            // causing a failure.
            double lat1 = DoJsonHelper.getDouble(_dictParas, "lat1", 0);//lat1 纬度1
            double lng1 = DoJsonHelper.getDouble(_dictParas, "lng1", 0);//lng1 经度1
            double lat2 = DoJsonHelper.getDouble(_dictParas, "lat2", 0);//lat2 纬度2
            double lng2 = DoJsonHelper.getDouble(_dictParas, "lng2", 0);//lng2 经度2
            // Longitude is passed before latitude to match getDistance's parameter order.
            double result = getDistance(lng1, lat1, lng2, lat2);
            _invokeResult.setResultFloat(result);
        } catch (Exception e) {
            // Any exception becomes an error message on the result instead of propagating to the
            // script engine.
            _invokeResult.setError(e.getMessage());
        }
    }

    /**
     * 计算两点之间真实距离
     *
     * @param longitude1 位置1的经度
     * @param latitude1  位置1的纬度
     * @param longitude2 位置2的经度
     * @param latitude2  位置2的纬度
     * @return 返回两点之间距离，单位：米
     */
    public double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // 6378137 m is the WGS84 equatorial radius, and using it at every latitude treats the
        // earth as a sphere.
        double EARTH_RADIUS = 6378137.0;
        double Lat1 = rad(latitude1);
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;
        double b = rad(longitude1) - rad(longitude2);
        // Haversine central angle. For two equator points one degree apart, a = 0 and b ≈
        // 0.0174533 rad, so s = 2·asin(sin(0.0087266)) ≈ 0.0174533. Scaling by the radius gives
        // about 111319.49 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places, so 111319.490793 becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 返回弧度
     */
    public double rad(double d) {
        // Converts degrees to radians, so 180 becomes π.
        return d * Math.PI / 180.0;
    }

}
