/*
 * Wraps push registration for page scripts: the constructor registers the device and subscribes
 * this module to activity lifecycle events, and synchronous methods set or delete tags, bind or
 * unbind an account, unregister, read the token and set a debug flag. Binding takes two steps:
 * AccountBind stores the account and registers with it, and the registration callback tagged
 * bindaccount then sends account and token to a remote HTTP API. Pause and resume report
 * background and foreground to that API, each time re-reading the token. HTTP calls share one
 * static OkHttpClient, and their replies are only logged.
 */
package cyrenor.implement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import core.DoServiceContainer;
import core.helper.DoJsonHelper;
import core.interfaces.DoBaseActivityListener;
import core.interfaces.DoIPageView;
import core.interfaces.DoIScriptEngine;
import core.object.DoInvokeResult;
import core.object.DoSingletonModule;

import cyrenor.define.M2441_TencentXGPush_IMethod;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class M2441_TencentXGPush_Model extends DoSingletonModule implements M2441_TencentXGPush_IMethod, DoBaseActivityListener {

    private String TAG = "TencentXGPush";
    /**
     * The constructor casts this context to DoIPageView and the lifecycle hooks cast it to
     * Activity, so it must be both.
     */
    private Context mContext = DoServiceContainer.getPageViewFactory().getAppContext();
    /**
     * Overwritten by each registration success and by every online or offline report.
     */
    private String mToken;
    private Callback mCallback;
    /**
     * Static, so all instances share one client and its connection pool.
     */
    private static OkHttpClient hclient = new OkHttpClient();

    private static final String ApiUrl = "https://api.pushservice.example/";

    private XGIOperateCallback XGIOcallback;
    /**
     * Static, so every instance and isDebug see the same 0 or 1 value.
     */
    public static int debug = 0;
    /**
     * Set by AccountBind and read later when the bindaccount callback fires, so that callback
     * sends whichever account was stored last.
     */
    private String mOpenId;

    public M2441_TencentXGPush_Model() throws Exception {
        super();

        ((DoIPageView) mContext).setBaseActivityListener(this);

        // Registration without an account uses the untagged callback, which only records and logs
        // the token.
        XGPushManager.registerPush(mContext, new XGIOcallback());
    }

    @Override
    public boolean invokeSyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        // Names are matched case-sensitively, so scripts must use accountbind and accountunbind in
        // lower case although the Java methods are capitalised.
        if ("getToken".equals(_methodName)) {
            this.getToken(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        if ("setDebug".equals(_methodName)) { //设置 Debug 模式
            this.setDebug(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        if ("unregister".equals(_methodName)) { //注销app内通知功能
            this.unregister(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        if ("setTag".equals(_methodName)) { //添加标签
            this.setTag(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        if ("delTag".equals(_methodName)) { //删除标签
            this.delTag(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        if ("accountbind".equals(_methodName)) { //绑定账号
            this.AccountBind(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }
        if ("accountunbind".equals(_methodName)) { //解除绑定账号
            this.AccountUnbind(_dictParas, _scriptEngine, _invokeResult);
            return true;
        }

        // Unrecognised names go to the base module.
        return super.invokeSyncMethod(_methodName, _dictParas, _scriptEngine, _invokeResult);
    }

    @Override
    public boolean invokeAsyncMethod(String _methodName, JSONObject _dictParas, DoIScriptEngine _scriptEngine, String _callbackFuncName) throws Exception {
        return super.invokeAsyncMethod(_methodName, _dictParas, _scriptEngine, _callbackFuncName);
    }

    /**
     * 绑定账号
     *
     * @param _dictParas
     * @param _scriptEngine
     * @param _invokeResult
     * @throws Exception
     */
    @Override
    public void AccountBind(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // The account is stored before registering because the success callback reads mOpenId
            // to call the bind API; true is returned as soon as the request is made, not when
            // binding completes.
            String account = DoJsonHelper.getString(_dictParas, "account", "");
            mOpenId = account;
            XGPushManager.registerPush(mContext, account, new XGIOcallback("bindaccount"));
            _invokeResult.setResultBoolean(true);
        } catch (Exception e) {
            e.printStackTrace();
            _invokeResult.setException(e);
        }
    }

    /**
     * 解除绑定账号
     *
     * @param _dictParas
     * @param _scriptEngine
     * @param _invokeResult
     * @throws Exception
     */
    @Override
    public void AccountUnbind(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // Unbinding registers with the account "*" and passes no callback, so nothing is
            // logged or sent to the HTTP API.
            XGPushManager.registerPush(mContext, "*");
            _invokeResult.setResultBoolean(true);
        } catch (Exception e) {
            e.printStackTrace();
            _invokeResult.setException(e);
        }
    }

    /**
     * 获取应用的token
     *
     * @param _dictParas
     * @param _scriptEngine
     * @param _invokeResult
     * @throws Exception
     */
    @Override
    public void getToken(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // 获取token
            String _token = XGPushConfig.getToken(mContext);
            // The token can be empty before registration finishes; the script then gets an error
            // asking it to retry later rather than empty text.
            if (_token.isEmpty()) {
                _invokeResult.setError("未绑定信鸽或注册时遇到延迟，请稍候重试.");
            } else {
                _invokeResult.setResultText(_token);
            }
        } catch (Exception e) {
            e.printStackTrace();
            _invokeResult.setException(e);
        }
    }


    /**
     * 设置仅调试模式标记debug
     */
    @Override
    public void setDebug(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // 获取是否启用debug
            // Stored as 1 or 0 in the shared static flag.
            debug = DoJsonHelper.getBoolean(_dictParas, "debug", false) ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销应用的通知。
     */
    @Override
    public void unregister(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // Returns true once unregisterPush returns; no callback reports the outcome.
            XGPushManager.unregisterPush(mContext);
            _invokeResult.setResultBoolean(true);
        } catch (Exception e) {
            e.printStackTrace();
            _invokeResult.setException(e);
        }
    }

    /**
     * 添加标签
     */
    @Override
    public void setTag(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // 获取标签
            String tag = DoJsonHelper.getString(_dictParas, "tag", "");
            // On success no result value is set for the script; an empty tag is passed on
            // unchanged, and delTag below behaves the same way.
            XGPushManager.setTag(mContext, tag);
        } catch (Exception e) {
            e.printStackTrace();
            _invokeResult.setException(e);
        }
    }

    /**
     * 删除标签
     */
    @Override
    public void delTag(JSONObject _dictParas, DoIScriptEngine _scriptEngine, DoInvokeResult _invokeResult) throws Exception {
        try {
            // 获取标签
            String tag = DoJsonHelper.getString(_dictParas, "tag", "");
            XGPushManager.deleteTag(mContext, tag);
        } catch (Exception e) {
            e.printStackTrace();
            _invokeResult.setException(e);
        }
    }

    /**
     * Static accessor so other code can read the debug flag without an instance.
     */
    public static int isDebug() {
        return debug;
    }


    private class XGIOcallback implements XGIOperateCallback {
        /**
         * Null for plain registration and "bindaccount" when created by AccountBind.
         */
        String callback = null;
        public XGIOcallback() {
        }
        public XGIOcallback(String _callback) {
            this.callback = _callback;
        }

        @Override
        public void onSuccess(Object data, int flag) {
            // Every successful registration replaces mToken with the value the SDK reports.
            mToken = data.toString();
            Log.d(TAG, "注册成功，设备token为：" + data);

            if ("bindaccount".equals(callback)) {
                Log.d(TAG, "tigger bindaccount http call.");
                // Only bind registrations trigger the HTTP call, using the account saved by
                // AccountBind.
                ApiBindOpenid(mOpenId, mToken);
            }
        }

        @Override
        public void onFail(Object data, int errCode, String msg) {
            // Failures are only logged; the script is never told.
            Log.d(TAG, "注册失败，错误码：" + errCode + ",错误信息：" + msg);
        }
    }

    /**
     * 绑定当前openid到token；
     *
     * @param openid
     */
    private void ApiBindOpenid(String openid, String token) {
        Log.d(TAG, "api bind openid.");
        try {
            // Token and openid are appended as given, e.g. token abc and openid u1 give
            // app/xgbind?token=abc&openid=u1.
            Request rq = new Request.Builder()
                    .url(getAbsoluteUrl("app/xgbind?token=" + token + "&openid=" + openid))
                    .build();
            // enqueue runs the request on OkHttp's dispatcher thread, so this returns at once and
            // the reply goes to mCallback.
            hclient.newCall(rq).enqueue(new mCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用程序在线业务；
     */
    private void ApplicationOnLine() {
        Log.d(TAG, "Application online.");

        try {
            // The token is re-read from config rather than taken from the last callback, so a
            // report made before registration completes may carry an empty token.
            mToken = XGPushConfig.getToken(mContext);
            Request rq = new Request.Builder()
                    .url(getAbsoluteUrl("app/dofront?token=" + mToken))
                    .build();
            hclient.newCall(rq).enqueue(new mCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用程序下线业务；
     */
    private void ApplicationOffLine() {
        Log.d(TAG, "Application offline.");
        try {
            // Same as the online report but with the doback path; it is called from onPause.
            mToken = XGPushConfig.getToken(mContext);
            Request rq = new Request.Builder()
                    .url(getAbsoluteUrl("app/doback?token=" + mToken))
                    .build();
            hclient.newCall(rq).enqueue(new mCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼接Api 路径
     *
     * @param relativeUrl
     * @return
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        // ApiUrl ends with "/", so relative paths must not start with one, e.g.
        // "app/dofront?token=abc". The system property m2441.xgpush.apiurl points it elsewhere.
        return System.getProperty("m2441.xgpush.apiurl", ApiUrl) + relativeUrl;
    }

    /**
     * okhttp 回调模块
     */
    private class mCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            // Network failures are logged only; nothing reaches the script.
            Log.d(TAG, "okHttpCallback: " + e.getMessage());
            e.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Log.d(TAG, response.message());
            // Closing the body hands the connection back to the client's pool.
            response.close();

            // isSuccessful still works after close because it reads only the status code; the
            // thrown IOException is raised on the dispatcher thread and never reaches the script.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code" + response);
            }
        }
    }

    /**
     * 进程暂停
     */
    @Override
    public void onPause() {
        // Pausing reports offline first, then tells the push SDK the activity stopped.
        Log.d(TAG, "Process onPause.");
        ApplicationOffLine();
        XGPushManager.onActivityStoped((Activity) mContext);
    }

    /**
     * 进程重启
     */
    @Override
    public void onRestart() {
        // Restart only notifies the SDK; the online report is sent from onResume.
        XGPushManager.onActivityStarted((Activity) mContext);
    }

    /**
     * 进程恢复
     */
    @Override
    public void onResume() {
        Log.d(TAG, "Process onResume.");
        ApplicationOnLine();
        XGPushManager.onActivityStarted((Activity) mContext);
    }

    /**
     * 进程停止
     */
    @Override
    public void onStop() {
        Log.d(TAG, "Process onStop.");
        // onStop only notifies the SDK; the offline report is sent from onPause instead.
        XGPushManager.onActivityStoped((Activity) mContext);
    }

}
