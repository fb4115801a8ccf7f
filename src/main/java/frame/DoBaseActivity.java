/*
 * Activity that hosts one script-driven page. onCreate registers it with the page view factory as
 * the newest used page, applies the status bar mode from the intent, then calls init. init picks a
 * resolution-specific UI file if one exists, builds the page model, sets it as content and loads
 * the script engine. Lifecycle, key and activity-result callbacks go to the page and to one
 * optional listener, and onDestroy disposes the page and returns the activity's class to the
 * factory's free pool. A static flag shared by all instances records a move to the background, so
 * that the next restart fires a global "foreground" event.
 */
package frame;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import core.DoServiceContainer;
import core.interfaces.DoActivityResultListener;
import core.interfaces.DoBaseActivityListener;
import core.interfaces.DoIApp;
import core.interfaces.DoIPage;
import core.interfaces.DoIPageView;
import core.object.DoSourceFile;
import core.object.DoUIModule;

import frame.object.DoPage;

import java.util.ArrayList;

public class DoBaseActivity extends Activity implements DoIPageView {
    private String pageId;
    DoIPage page;
    private DoPageViewFactory pageViewFactory;
    /**
     * Static, so whichever activity restarts first sees the flag set by the one that stopped.
     */
    private static boolean wentToBackground = false;
    /**
     * True until the window first gains focus and false afterwards, so the first-focus work runs
     * once per activity.
     */
    private boolean focusHandled = true;

    /** 是否横屏 */
    public static boolean isLandscape = false;

    /**
     * Notified in registration order for every onActivityResult; each listener is held until it is
     * unregistered.
     */
    private ArrayList<DoActivityResultListener> activityResultListeners;
    private DoBaseActivityListener baseActivityListener;

    public DoBaseActivity() {
        activityResultListeners = new ArrayList<DoActivityResultListener>();
    }

    /**
     * Clears focusability from the focused EditText, then from whatever takes focus next. It
     * repeats until focus lands on a view that is not an EditText, or on none.
     */
    private void disableEditTextFocus(View _view) {
        while (_view != null && _view instanceof EditText) {
            _view.setFocusable(false);
            _view = getCurrentFocus();
        }
    }

    /**
     * Affects activities created afterwards, since onCreate reads the flag before the parent
     * onCreate runs.
     */
    public static void setLandscape(boolean isLandscape) {
        DoBaseActivity.isLandscape = isLandscape;
    }

    /**
     * Does nothing here; ClosePageTask calls it just before finish, and the page is disposed in
     * onDestroy.
     */
    @Override
    public void disposeView() {
    }

    public String getId() {
        return pageId;
    }

    @Override
    public DoIPage getPageModel() {
        return page;
    }

    /**
     * The steps run in a fixed order: page model, root UI container, content view, script engine,
     * then didLoadView on the root module. Scripts therefore start with the view tree already in
     * place.
     */
    public void init(String appId, String uiPath, String scriptType, String data, String callbackFuncName, final String statusBarState) throws Exception {
        DoIApp app = DoServiceContainer.getGlobal().getAppByID(appId);
        if (app == null)
            throw new Exception("无效的应用ID:" + appId);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        boolean isResolution = false;
        // 结合屏幕分辨率，获取指定的页面用于显示，如果存在对应分辨率的页面文件，则优先采用
        String newDesignPath;
        int splitNewPath = uiPath.lastIndexOf("/");
        // For "view/main.ui" on a 1080x1920 screen the candidate is "view/main_1080x1920.ui". Only
        // the part after the last slash changes, and every dot in it gets the suffix; a path
        // without a slash is looked up unchanged.
        if (splitNewPath == -1)
            newDesignPath = uiPath;
        else {
            newDesignPath = uiPath.substring(splitNewPath).replace(".", "_" + dm.widthPixels + "x" + dm.heightPixels + ".");
            newDesignPath = uiPath.substring(0, splitNewPath) + newDesignPath;
        }
        DoSourceFile s = app.getSourceFS().getSourceByFileName(newDesignPath);
        // Only a resolution-specific file makes the page use the screen size as its design
        // resolution.
        if (s != null)
            isResolution = true;
        else {
            s = app.getSourceFS().getSourceByFileName(uiPath);
            if (s == null)
                throw new Exception("试图打开一个无效的页面文件:" + uiPath);
        }
        this.page = DoServiceContainer.getPageFactory().createPage(app, this, s);
        if (isResolution)
            page.setDesignScreenResolution(dm.widthPixels, dm.heightPixels);
        page.setTransparent("transparent".equalsIgnoreCase(statusBarState));
        // Any state other than "show", including null, makes the page full-screen, so both "hide"
        // and "transparent" count as full-screen.
        page.setFullScreen(!"show".equalsIgnoreCase(statusBarState));
        page.setData(data);
        page.loadRootUiContainer();
        DoUIModule module = page.getRootView();
        View view = (View) module.getCurrentUIModuleView();
        if (view != null) {
            module.setPropertyValue("wdith", "-1");
            module.setPropertyValue("height", "-1");
            setContentView(view);
        }
        // 透明状态栏在SDK 18及以下时，根视图向上偏移以抵消状态栏高度
        ViewGroup.MarginLayoutParams marginParams = view == null ? null : (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if(marginParams != null && page.isTransparent() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){
			// For example, a YZoom of 1.5 gives a top margin of -60 pixels.
			marginParams.topMargin = -(int) (40.0 * module.getYZoom());
		}
        page.loadScriptEngine(uiPath, scriptType);
        module.didLoadView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every registered listener sees every result; none of them consumes it.
        for (int i = 0; i < activityResultListeners.size(); i++)
            activityResultListeners.get(i).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate, and only when it differs from the current
        // request.
        if (isLandscape)
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        pageViewFactory = (DoPageViewFactory) DoServiceContainer.getPageViewFactory();
        // The activity is registered before init, so getAppContext and closePage already see it
        // while the page loads.
        pageViewFactory.pushUsedActivity(this);
        setId(getIntent().getStringExtra("pageId"));
        String appId = getIntent().getStringExtra("appId");
        String uiPath = getIntent().getStringExtra("uiPath");
        String scriptType = getIntent().getStringExtra("scriptType");
        String data = getIntent().getStringExtra("data");
        final String statusBarState = getIntent().getStringExtra("statusBarState");
        try {
            if ("hide".equalsIgnoreCase(statusBarState)) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // 全屏高度需加上状态栏高度
                DoServiceContainer.getGlobal().setFullScreenWidth(DoServiceContainer.getGlobal().getScreenWidth());
                DoServiceContainer.getGlobal().setFullScreenHeight(DoServiceContainer.getGlobal().getScreenHeight()+DoServiceContainer.getBarHeight(this));
            } else if ("transparent".equalsIgnoreCase(statusBarState)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // setStatusBarColor is called through reflection with 0, a fully transparent
                    // color.
                    getWindow().getClass().getMethod("setStatusBarColor", int.class).invoke(getWindow(), 0);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // 4.4使用半透明状态栏
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                // 沉浸式的全屏页面，全屏高度同样加上状态栏高度
                DoServiceContainer.getGlobal().setFullScreenWidth(DoServiceContainer.getGlobal().getScreenWidth());
                DoServiceContainer.getGlobal().setFullScreenHeight(DoServiceContainer.getGlobal().getScreenHeight()+DoServiceContainer.getBarHeight(this));
            }
            // Errors from init are only logged, and the activity stays open with whatever content
            // was already set; the back key still closes it.
            init(appId, uiPath, scriptType, data, getIntent().getStringExtra("callbackFuncName"), statusBarState);
        } catch (Exception e) {
            DoServiceContainer.getLogEngine().writeError("init \t",e);
            e.printStackTrace();
        }
    }

    /**
     * The page is disposed before super.onDestroy. Only afterwards is the class returned to the
     * free pool and the instance dropped from cachedActivities, where ClosePageTask put it.
     */
    @Override
    protected void onDestroy() {
        if (page != null) {
            page.dispose();
            page = null;
        }
        super.onDestroy();
        pageViewFactory.pushUnusedActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Menu and back always return true, so the system never finishes the activity on back by
        // itself. Closing is left to the page, or to the factory when no page could be built.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (page != null)
                    ((DoPage) page).onMenu();
                break;
            case KeyEvent.KEYCODE_BACK:
                if (page != null)
                    ((DoPage) page).onBack();
                else
                    pageViewFactory.closePage(getIntent().getStringExtra("animType"), "", 1);
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.baseActivityListener != null)
            this.baseActivityListener.onPause();
        if (page != null)
            ((DoPage) page).onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.baseActivityListener != null)
            this.baseActivityListener.onRestart();
        // Only a restart after a recorded move to the background fires "foreground". The flag is
        // reset, so the event fires once per round trip.
        if (wentToBackground) {
            wentToBackground = false;
            DoServiceContainer.getGlobal().fireEvent("foreground", null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.baseActivityListener != null)
            this.baseActivityListener.onResume();
        if (page != null)
            ((DoPage) page).onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.baseActivityListener != null)
            this.baseActivityListener.onStop();
        String packageName = getPackageName();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The package of the top task's activity. Any other package on top counts as going to the
        // background.
        String topActivityPackageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        // A null package is treated like another app's package.
        if (topActivityPackageName == null || !topActivityPackageName.equals(packageName)) {
            wentToBackground = true;
            DoServiceContainer.getGlobal().fireEvent("background", null);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 首次获得焦点时执行一次
        if (hasFocus && focusHandled) {
            // A new thread runs BackgroundInitTask each time an activity first gains focus.
            new Thread(new BackgroundInitTask(this)).start();
            focusHandled = false;
            final String keyboardMode = getIntent().getStringExtra("keyboardMode");
            if (keyboardMode != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                if (view != null && view instanceof EditText) {
                    // Only "visible", trimmed and in any case, shows the keyboard. Any other
                    // non-null value hides it and strips focus from the focused text fields.
                    if ("visible".equalsIgnoreCase(keyboardMode.trim())) {
                        view.requestFocus();
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        // The adjust and state flags occupy separate bits, so adding them gives
                        // the same value as combining them with OR.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE + WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    } else {
                        disableEditTextFocus(view);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE + WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        view = getCurrentFocus();
                    }
                }
            }
        }
    }

    @Override
    public void registActivityResultListener(DoActivityResultListener toBeNotifiedListener) {
        // Duplicates are allowed: a listener added twice is called twice, and one unregister call
        // removes only one copy.
        this.activityResultListeners.add(toBeNotifiedListener);
    }

    @Override
    public void setBaseActivityListener(DoBaseActivityListener baseActivityListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.baseActivityListener = baseActivityListener;
    }

    public void setId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void unregistActivityResultListener(DoActivityResultListener toBeRemovedListener) {
        this.activityResultListeners.remove(toBeRemovedListener);
    }

}
