/*
 * Base activity that hides the title bar, makes the status bar translucent on KitKat and later,
 * then calls the subclass's initView and initData in that order before registering itself with
 * ActivityStack. onDestroy unregisters it. No layout is set here, so subclasses set their content
 * inside initView. Subclasses also share one lazily built loading dialog through showLoading and
 * dismissLoadingDialog, plus a toast helper.
 */
package com.main.edudemo2.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.stack.ActivityStack;

import com.main.edudemo2.R;

/**
 * <p>描述：BaseActivity</p>
 * 1.封装状态栏<br>
 * 2.初始化view<br>
 * 3.初始化data<br>
 * 6.显示加载动画<br>
 * 8.关闭loading动画<br>
 * 9.吐出信息<br>
 * <p>
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first showLoadingDialog call builds it, then reused; dismissLoadingDialog
     * relies on the null check.
     */
    public Dialog loadingDialog;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void setTranslucentStatus(boolean on) {
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            // OR turns the flag on; the AND with the complement below clears only that bit and
            // leaves other window flags as they were.
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Edits to the params object take effect only once they are written back to the window.
        window.setAttributes(params);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because a window feature can only be requested before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // initData runs after initView, so subclasses can use the views found there (WebActivity
        // configures webView in initData).
        initView();
        initData(savedInstanceState);
        ActivityStack.register(this, this.getClass());
    }

    /**
     * 返回activity上下文
     *
     * @return activity上下文
     */
    public Context getContext() {
        return this;
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 初始化data
     */
    public abstract void initData(Bundle bundle);

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 弹出显示加载提示框
     */
    public void showLoading() {
        // The default lets a touch outside the dialog cancel it.
        showLoading(true);
    }

    /**
     * 弹出显示加载提示框
     */
    public void showLoading(boolean finishOnClick) {
        showLoadingDialog(finishOnClick, "");
    }

    /**
     * 弹出显示加载提示框
     *
     * @param finishOnClick 当用户点击时是否关闭
     * @param text          提示文字（当前未显示）
     */
    public void showLoadingDialog(boolean finishOnClick, String text) {
        // Only the first call configures the dialog; later calls reuse it and ignore their
        // finishOnClick, and text is never used.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.LoadingDialog);
            loadingDialog.setContentView(R.layout.widget_loading);
            loadingDialog.setCanceledOnTouchOutside(finishOnClick);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭显示加载提示框
     */
    public void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 吐出信息
     *
     * @param msg 信息
     */
    public void showToast(String msg) {
        // Skips the toast once the activity is finishing.
        if (!this.isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
