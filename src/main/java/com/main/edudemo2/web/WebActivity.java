/*
 * Web shell that loads a page into the smtt WebView and can launch live classes from it. initView
 * sets the layout, asks for the overlay permission and wires the error view. initData reads the
 * "Url" extra, registers with JoinManager and configures the web view. On each onStart the target
 * URL is chosen: ordinary URLs are loaded with extra headers, while a class-entry URL is parsed
 * into login parameters. Login and join both store pending parameters and pass through the
 * camera/audio permission check, after which onPermissionsGranted opens the class. The back key
 * walks web history first, then needs a second press within two seconds to exit.
 */
package com.main.edudemo2.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import core.meeting.callback.WebCallback;
import core.meeting.callback.WebPermissionCallback;
import core.meeting.client.JoinManager;
import core.permission.util.PermissionHelper;
import app.core.AppContext;
import app.core.HttpHelper;
import app.core.UserInfo;
import app.network.ApiManager;
import app.web.DismissClickListener;
import app.web.DoubleClickListener;
import app.web.JsonResponseCallback;
import app.web.WebChromeClientImpl;
import app.web.WebMessageHandler;
import app.web.WebViewClientImpl;
import core.app.main.web.WebUiHandler;

import com.main.edudemo2.R;
import com.main.edudemo2.base.BaseActivity;
import com.main.edudemo2.xdy.XdyWebActivity2;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pritalio.libclass.XdyClassEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

public class WebActivity extends BaseActivity implements WebCallback, WebPermissionCallback, CancelAdapt {

    public long previousClickTime = 0;
    public long lastClickTime = 0;
    public String url = "";
    public WebView webView;
    public View errorView;
    /**
     * Time of the back press that showed the exit toast; handleBackPress compares against it.
     */
    public long exitPressTime = 0;
    public boolean navigatingBack = false;
    public Context context = null;
    public int retryCount = 0;
    public boolean pageLoaded = false;
    @SuppressLint("HandlerLeak")
    public final Handler versionHandler = new WebMessageHandler(this);
    public Handler retryHandler = new WebUiHandler(this);
    /**
     * loginWithParams and joinClassWithParams each set one of these and clear the other, which
     * decides what onPermissionsGranted opens.
     */
    public Map pendingMapForLogin = null, pendingMapForJoin = null;
    public final int state = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
        requestOverlayPermission();
        webView = findViewById(R.id.webView1);
        errorView = findViewById(R.id.h5_error2);
        errorView.setOnClickListener(new DoubleClickListener(this));
        // openXdyClass and openWebClass cast this field to Activity, so it must be set before
        // either runs.
        context = this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null; onStart then falls back to the user's mobile URL.
        this.url = getIntent().getStringExtra("Url");
        JoinManager.getInstance().register(this, this);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        Map<String, String> map = new HashMap<String, String>();
        map.put("appfrom", "android");
        map.put("device", android.os.Build.MODEL);
        // The map carries the appfrom and device values that the client is built with.
        webView.setWebViewClient(new WebViewClientImpl(this, map));

        webView.setWebChromeClient(new WebChromeClientImpl(this, webSettings));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Empty extra: use UserInfo's urlMobile. Otherwise, if the web view already shows a page
        // (a later onStart), keep that page so it is reloaded instead of the original extra.
        if (this.url == null || this.url.isEmpty()) {
            this.url = UserInfo.getInstance().urlMobile;
        } else if (webView.getUrl() != null) {
            this.url = webView.getUrl();
        }
        if (this.url == null) {
            return;
        }
        Log.e("xxxxxxxxonstart", this.url + "");

        Map<String, String> map = new HashMap<String, String>();
        map.put("appfrom", "android");
        map.put("device", android.os.Build.MODEL);

        // Class-entry URL: the path segment after each "serial", "username" or "confuserpwd" key
        // (case-insensitive) is collected in path order, not key order. Example:
        // ".../serial/123/username/Tom/confuserpwd/abc" yields [123, Tom, abc]. The loop stops one
        // short of the end so strs[i + 1] always exists.
        if (this.url.contains("WebAPI/entry/domain/kkyy")) {
            String[] strs = this.url.split("/");
            List<String> data = new ArrayList<>();
            for (int i = 1; i < strs.length - 1; i++) {
                String key = strs[i].toLowerCase();
                if (!(key.equals("serial") || key.equals("username") || key.equals("confuserpwd"))) {
                    continue;
                }
                data.add(strs[i + 1].trim());
            }
            // Pads missing values with "" so the three get calls below cannot go out of range.
            while (data.size() < 3) {
                data.add("");
            }

            Map params = new HashMap();
            params.put("userrole", 2);
            // The server host and port are fixed here, not taken from the URL.
            params.put("host", "global.talk-cloud.net");
            params.put("port", 80);
            params.put("serial", data.get(0));
            params.put("nickname", data.get(1));
            // A password of 16 or more characters is replaced by a fixed value.
            if (data.get(2).length() < 16) {
                params.put("password", data.get(2));
            } else {
                params.put("password", "123456");
            }

            loginWithParams(params);

            // Points url at the mobile URL, so the next onStart loads that page (the web view has
            // no URL yet) instead of parsing the entry URL again.
            this.url = UserInfo.getInstance().urlMobile;
        } else {
            webView.loadUrl(this.url, map);
        }
    }

    public final void checkVersion() {
        // Runs only when the mode is 1 and resets it first, so one mode change triggers at most
        // one version request.
        if (AppContext.getMode() == 1) {
            AppContext.resetMode();
            HttpHelper.request(ApiManager.apiUrl + "app/version?signature=APP&lang=zh",
                    new JsonResponseCallback(this));
        }
    }

    public void showErrorDialog(Activity activity, int resId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.remind));
        builder.setMessage(getString(resId));
        builder.setPositiveButton(getString(R.string.OK), new DismissClickListener(this));
        builder.show();
    }

    @Override
    public void onClassStarted() {
        Toast.makeText(this, getString(R.string.class_started), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMeetingNotice() {
    }

    @Override
    public void showErrorMessage(int resId) {
        Log.e("edu", getString(resId));
    }

    @Override
    public void showErrorCode(int code) {
        // Maps server result codes to message dialogs. 0, 100, 4007, 4008 and 4110 show nothing,
        // 101 shares 5005's message, and any unlisted code shows the waiting-for-network message.
        switch (code) {
            case 0:
                break;
            case 3001:
                showErrorDialog(this, R.string.checkmeeting_error_3001);
                break;
            case 3002:
                showErrorDialog(this, R.string.checkmeeting_error_3002);
                break;
            case 3003:
                showErrorDialog(this, R.string.checkmeeting_error_3003);
                break;
            case 4012:
                showErrorDialog(this, R.string.checkmeeting_error_4012);
                break;
            case 4103:
                showErrorDialog(this, R.string.checkmeeting_error_4103);
                break;
            case 100:
            case 4007:
            case 4008:
                break;
            case 5005:
            case 101:
                showErrorDialog(this, R.string.checkmeeting_error_5005);
                break;
            case 4109:
                showErrorDialog(this, R.string.checkmeeting_error_4109);
                break;
            case 4110:
                break;
            default:
                showErrorDialog(this, R.string.WaitingForNetwork);
                break;
        }
    }

    public void handleBackPress() {
        // The first press, or any press more than 2000 ms after the last toast, only shows the
        // toast and records the time. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms just
        // show the toast again.
        if (System.currentTimeMillis() - exitPressTime > 2000) {
            showToast(getString(R.string.touch_exit));
            exitPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it goes back in web history when possible, otherwise
        // into the two-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                navigatingBack = true;
                webView.goBack();
                return true;
            } else {
                handleBackPress();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void requestCameraPermissions() {
        String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
        checkAndRequestPermissions(permissions);
    }

    public void requestOverlayPermission() {
        PermissionHelper.request(this, 200);
    }

    public final void onPermissionsGranted() {
        // If both were set, join would win; the two setters keep only one non-null.
        if (pendingMapForJoin != null) {
            openXdyClass(pendingMapForJoin);
        } else if (pendingMapForLogin != null) {
            openWebClass(pendingMapForLogin);
        }
    }

    @Override
    public void onRequestPermissionsResult(int rc, String[] perms, int[] grantResults) {
        switch(rc){
            // Request code 3 matches the code used by checkAndRequestPermissions.
            case 3: onPermissionsGranted();
                break;
        }
    }

    public boolean checkAndRequestPermissions(String[] permissions) {
        // Below Marshmallow there are no runtime permissions, so the flow continues at once. On
        // newer systems CAMERA and RECORD_AUDIO are checked directly. Any missing ones are
        // requested with code 3 and the result arrives in onRequestPermissionsResult; with none
        // missing the flow continues immediately.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            List<String> permsToRequest = new ArrayList<String>();
            if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permsToRequest.add(Manifest.permission.CAMERA);
            }
            if (this.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permsToRequest.add(Manifest.permission.RECORD_AUDIO);
            }
            int cnt = permsToRequest.size();
            String[] perm = permsToRequest.toArray(new String[cnt]);
            if(cnt>0 && perm[0]!=null) {
                requestPermissions(perm, 3);
            } else if(cnt==0) {
                onPermissionsGranted();
            }
        } else {
            onPermissionsGranted();
        }
        return true;
    }

    /**
     * On Android P and later the long version code is used; older systems widen the int
     * versionCode. Any failure is logged and yields 0.
     */
    public static Long getVersionCode(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            } else {
                return (long) info.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e1) {
            e1.printStackTrace();
        }
        return 0L;
    }

    public final void loginWithParams(Map params) {
        this.pendingMapForLogin = params;
        this.pendingMapForJoin = null;
        requestCameraPermissions();
    }

    public final void joinClassWithParams(Map params) {
        this.pendingMapForJoin = params;
        this.pendingMapForLogin = null;
        requestCameraPermissions();
    }

    public final void openXdyClass(Map params) {
        // params must hold a non-null "dataUrl"; the class opens in XdyWebActivity2.
        XdyClassEngine.getInstance().joinClass((Activity) context, XdyWebActivity2.class, params.get("dataUrl").toString());
    }

    public final void openWebClass(Map params) {
        JoinManager.getInstance().join((Activity) context, params);
    }
}
