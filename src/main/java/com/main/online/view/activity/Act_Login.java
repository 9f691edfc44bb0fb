package com.main.online.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.presenter.LoginPresenter;
import app.ui.binding.RegisterBindingBase;

import com.main.edudemo2.web.WebActivity;
import com.mytalk.online.R;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/**
 * The login screen, the launcher. The binding is set before the presenter is made, because the
 * presenter reads it in its constructor; the flag and arrow open the site and language picker.
 */
public class Act_Login extends AppCompatActivity {
    public RegisterBindingBase binding;
    public LoginPresenter presenter;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_login);
        presenter = new LoginPresenter(this);
        binding.setViewModel(presenter);
        View.OnClickListener languageClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showLanguageDialog();
            }
        };
        binding.flagImage.setOnClickListener(languageClick);
        binding.arrowImage.setOnClickListener(languageClick);
    }

    public void showLoading() {
        hideLoading();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("");
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * The student is saved by now; the web portal opens here.
     */
    public void onLoginSuccess() {
        startActivity(new Intent(this, WebActivity.class));
    }
}
