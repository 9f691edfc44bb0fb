/*
 * Full-screen class page in the system WebView, with loading driven by a Sonic session. onCreate
 * makes sure the Sonic engine exists, creates a session for the "param_url" extra (failing hard if
 * none is created) and shows a loading dialog. It then configures the WebView, exposes the "sonic"
 * and "NativeInterface" JavaScript bridges, and only then binds the web view to the session client
 * and marks it ready. injectScript defines page functions: getErrMsg, which checkErrorMessage
 * calls, and a hook that routes the page's exit button to ExitBridge. startTimer runs
 * ErrorCheckTask repeatedly, and finish cancels that timer before destroying the WebView. Exit
 * requests from the back key or the page go through ExitBridge, which will not open a logout
 * dialog over a visible error or exit dialog.
 */
package com.main.edudemo2.xdy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import core.app.main.xdy.ErrorCheckTask;
import core.app.main.xdy.ErrorDialogListener;
import core.app.main.xdy.ErrorMessageCallback;
import core.app.main.xdy.ExitCancelListener;
import core.app.main.xdy.ExitConfirmListener;
import core.app.main.xdy.SonicChromeClient;
import core.app.main.xdy.SonicViewClient;
import core.app.main.xdy.XdyMessageHandler;
import core.app.main.xdy.sonic.SonicJavaScriptInterface;
import app.module.main.web.sonic.runtime.AppSonicRuntime;
import core.app.main.xdy.sonic.SonicSessionClientImpl;

import com.main.edudemo2.R;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.Timer;

import me.jessyan.autosize.internal.CancelAdapt;

public class XdyWebActivity extends AppCompatActivity implements CancelAdapt {
    public WebView webView;
    /**
     * Replaced on each startTimer call and cancelled in finish.
     */
    public Timer timer;
    public SonicSession sonicSession;
    /**
     * Exposed to page scripts as "NativeInterface" and also called directly by onBackPressed.
     */
    public ExitBridge exitBridge;
    public LoadingDialog loadingDialog = null;
    public Handler mHandler;
    /**
     * Both dialogs are kept so ExitBridge can check whether one is on screen.
     */
    public AlertDialog exitDialog = null;
    public AlertDialog errorDialog = null;

    /**
     * 网页退出按钮的JS回调
     */
    public class ExitBridge {

        @JavascriptInterface
        public void showExitDialog() {
            // Returns without action while either dialog is visible, so repeated exit taps or back
            // presses do not stack dialogs.
            if (errorDialog != null && errorDialog.isShowing()) {
                return;
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                return;
            }
            showLogoutDialog();
        }
    }

    @Override
    public void finish() {
        try {
            // Stops the periodic error checks before the WebView they call into is destroyed.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception ignored) {
        }
        webView.destroy();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it asks for confirmation through the same
        // path as the page's exit button.
        exitBridge.showExitDialog();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and full screen are requested before setContentView below, as window
        // features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        String url = intent.getStringExtra("param_url");
        String title = intent.getStringExtra("param_title");
        int mode = intent.getIntExtra("param_mode", -1);
        // The engine is created once and reused by later launches.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new AppSonicRuntime(this.getApplication()), new SonicConfig.Builder().build());
        }
        // create sonic session and run sonic flow
        sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
        if (null == sonicSession) {
            throw new UnknownError("create session fail!");
        }
        // The client is bound to the session before the WebView exists; the view is attached and
        // clientReady is signalled only at the end of onCreate.
        SonicSessionClientImpl sonicSessionClient = new SonicSessionClientImpl();
        sonicSession.bindClient(sonicSessionClient);
        exitBridge = new ExitBridge();
        setContentView(R.layout.act_browserxdy);
        showLoading();
        mHandler = createHandler();
        webView = findViewById(R.id.webviewxdy);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The load start time is stored in the same intent that the sonic bridge receives.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        webView.setHorizontalScrollBarEnabled(false);
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setAllowContentAccess(true);
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setSavePassword(false);
        setting.setSaveFormData(false);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new SonicViewClient(this, title));
        webView.setWebChromeClient(new SonicChromeClient(this));
        webView.setBackgroundColor(Color.BLACK);
        // This name must match the "NativeInterface.showExitDialog()" call in injectScript.
        webView.addJavascriptInterface(exitBridge, "NativeInterface");
        sonicSessionClient.bindWebView(webView);
        // Called last so the first load uses all settings, clients and bridges set above.
        sonicSessionClient.clientReady();
    }

    @Override
    public void onDestroy() {
        if (null != sonicSession) {
            // Releases the session and clears the field so a second onDestroy does nothing.
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    /**
     * injectScript to monitor exit class button.
     */
    public final void injectScript() {
        // Defines getErrMsg, which returns the first alert box's text and hides the box when its
        // display is "block" or unset, and otherwise returns "". Defines openCamera, which clicks
        // the first control-bar button if it is visible. Attaches _click to the exit button. Also
        // rewrites target="_blank" links to "_self" so they open in this WebView. The script
        // assumes these page elements exist.
        webView.loadUrl("javascript:" +
                "function _click(event) {" +
                "NativeInterface.showExitDialog();" +
                "document.getElementsByClassName(\"alerttipWarp\")[0].style.display=\"none\";" +
                "}" +

                "function getErrMsg(){\n" +
                "    var isNone =document.getElementsByClassName(\"alerttipWarp\")[0].style.display;\n" +
                "    var isNoneErrbox =document.getElementsByClassName(\"publicErrorBox\")[0].style.display;\n" +
                "    if(isNone == \"block\" || isNone == \"\" ){\n" +
                "        var errorMessage =document.getElementsByClassName(\"alertTipMsg\")[0].innerText;\n" +
                "        document.getElementsByClassName(\"alerttipWarp\")[0].style.display=\"none\";\n" +
                "        return errorMessage;\n" +
                "    }else{\n" +
                "        return \"\"\n" +
                "    }\n" +
                "}" +
                "function openCamera(){\n" +
                "    var btn= document.getElementById(\"videoControlBar_bootom_btns\").childNodes[0];\n" +
                "    if(btn.style.display!=\"none\"){\n" +
                "        btn.click();\n" +
                "    }\n" +
                "} " +
                "function onExitClassBtnClick(){\n" +
                "    document.getElementById(\"exitClassBtn\").addEventListener('click', _click, false);\n" +
                "} " +
                "onExitClassBtnClick();" +
                "var allLinks = document.getElementsByTagName('a'); if (allLinks) {" +
                "var i;" +
                "for (i=0; i<allLinks.length; i++) {" +
                "var link = allLinks[i];" +
                "var target = link.getAttribute('target'); if (target && target == '_blank') {" +
                "link.setAttribute('target','_self');" +
                "}" +
                "}" +
                "}");

    }

    public final Handler createHandler() {
        return new XdyMessageHandler(this);
    }

    /**
     * webview定时检查有无错误信息
     */
    public final void startTimer() {
        // Cancels any earlier timer so only one check loop runs. The task first fires after 2000
        // ms, then every 1000 ms; a failure just leaves no timer running.
        try {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            ErrorCheckTask timerTask = new ErrorCheckTask(this);
            timer.schedule(timerTask, 2000, 1000);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 检查webview错误信息
     */
    public final void checkErrorMessage() {
        // The result arrives asynchronously in ErrorMessageCallback. It is "" when no alert is
        // showing, and it depends on injectScript having defined getErrMsg.
        webView.evaluateJavascript("javascript:getErrMsg()", new ErrorMessageCallback(this));//执行JS定义的方法，获取返回值。
    }

    public final void showLogoutDialog() {
        try {
            // Skips building a dialog on a finishing activity; any exception while showing it is
            // swallowed.
            if (!this.isFinishing()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.remind);
                dialog.setMessage(R.string.logouts);
                dialog.setPositiveButton(R.string.sure, new ExitConfirmListener(this))
                        .setNegativeButton(R.string.cancel, new ExitCancelListener(this));
                // Stored for ExitBridge's visibility check; a touch outside dismisses it.
                exitDialog = dialog.create();
                exitDialog.setCanceledOnTouchOutside(true);
                exitDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void showLoading() {
        // Builds a new dialog on each call. It has empty text, takes the back key while shown, and
        // has a repeat count of 0.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("");
        loadingDialog.setInterceptBack(true);
        loadingDialog.setLoadSpeed(LoadingDialog.Speed.SPEED_TWO);
        loadingDialog.setRepeatCount(0);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    public final void showErrorDialog(String message) {

        try {
            if (!this.isFinishing()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.remind);
                dialog.setMessage(message);
                // Cancel is turned off on both the builder and the dialog, and outside touches are
                // ignored, so the positive button is the way out.
                dialog.setCancelable(false);
                dialog.setPositiveButton(R.string.sure, new ErrorDialogListener(this));
                // While this dialog is showing, ExitBridge will not open the logout dialog.
                errorDialog = dialog.create();
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.setCancelable(false);
                errorDialog.show();
            }
        } catch (Exception ignored) {
        }

    }
}
