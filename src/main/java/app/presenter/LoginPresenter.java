/*
 * Drives the login screen: it binds a LoginViewModel to the layout, keeps the login button in step
 * with the inputs, and sends login and language requests. Each click handler builds an AspectJ
 * join point and goes through its around method, which runs the action only if more than 600 ms
 * have passed since the last accepted tap on that view. Results come back through RequestObserver
 * into onDataWithTag and onErrorWithTag. Those methods tell requests apart by response type or tag
 * and dispose the matching subscription. Choosing a language sets the app locale and the API base
 * URL, then opens the register screen.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.aspect.SingleClickAspect;
import app.core.UserInfo;
import app.model.BaseResponse;
import app.model.DataResponse;
import app.model.LoginViewModel;
import app.network.ApiErrorSubscriber;
import app.network.ApiManager;
import app.ui.binding.RegisterBindingBase;
import app.util.AnalyticsUtils;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.main.online.App;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;
import com.main.online.data.exception.ApiException;
import com.main.online.view.activity.Act_Login;
import com.main.online.view.activity.Act_Register;
import com.mytalk.online.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LoginPresenter extends BasePresenter {
    /**
     * This flag is static, so it is shared by every LoginPresenter in the process. The first login
     * failure clears it, which allows one retry against the fallback URL, and nothing in this
     * class sets it back to true.
     */
    public static boolean retryAllowed=true;

    /**
     * Cast from the constructor's context, so the presenter only works when an Act_Login creates
     * it.
     */
    public Act_Login activity;
    public AppPrefs prefs;
    public LoginViewModel form;
    public RegisterBindingBase binding;

    /**
     * Kept so the response handlers can dispose each request once its result or error arrives.
     */
    public ApiErrorSubscriber loginSubscription;
    public ApiErrorSubscriber  languagesSubscription;
    public ApiErrorSubscriber  updateSubscription;

    /**
     * FocusListener sets and clears this as the two inputs gain and lose focus.
     */
    public View focusedView = null;
    static {
        // Runs at class load, so the static join point parts exist before any click handler passes
        // them to Factory.makeJP.
        initJoinPoints();
    }

    public LoginPresenter(Context context) {
        super(context);
        this.activity = (Act_Login) context;
        this.prefs = AppPrefs.getInstance();
        // binding must be assigned before initViews, which reads it to attach the form and the
        // listeners.
        this.binding = activity.binding;
        initViews();
    }

    public void onPrivacyClick(View v) {
        JoinPoint sign = Factory.makeJP(privacyJoinPoint, this, this, v);
        aroundPrivacy(this, v, sign, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) sign);
    }

    public void onRegisterClick(View v) {
        JoinPoint sign = Factory.makeJP(registerJoinPoint, this, this, v);
        aroundRegister(this, v, sign, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) sign);
    }

    public void onUserAgreementClick(View v) {
        JoinPoint sign = Factory.makeJP(userAgreementJoinPoint, this, this, v);
        aroundUserAgreement(this, v, sign, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) sign);
    }

    public final void showLanguageDialog() {
        // With no cached languages, this requests them and returns. The "getlanguages" handler
        // saves the result and calls this method again, so the picker opens once the data arrives.
        if (prefs.getBeanLanguage() == null) {
            loadLanguages();
            return;
        }
        // LoginPresenter looks the picker's row index up in languageItems, so this list and
        // languageNames must be in the same order.
        List languageItems = prefs.getBeanLanguage().getSiteLanguages();
        ArrayList languageNames = prefs.getSiteLanguageNames();
        String sure = activity.getResources().getString(R.string.QQ_Sure);
        String cancel = activity.getResources().getString(R.string.QQ_Cancle);
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, new LanguagePickListener(this, languageItems));
        builder.setSubmitText(sure);
        builder.setCancelText(cancel);
        builder.setTitleText("");
        OptionsPickerView optionPickerView = builder.build();
        optionPickerView.setPicker(languageNames);
        optionPickerView.show();
    }

    public final void initViews() {
        // Each call makes a fresh form, and binding.setData lets the layout read and write its
        // fields.
        form = new LoginViewModel();
        binding.setData(form);
        addTextWatchers();
        // Each input gets its own FocusListener, while addTextWatchers shares one watcher between
        // both.
        binding.passwordInput.setOnFocusChangeListener(createFocusListener());
        binding.accountInput.setOnFocusChangeListener(createFocusListener());
    }

    public void updateLoginButton() {
        // Called on every text event from InputWatcher, so the button matches form.isValid() as of
        // the latest edit.
        binding.loginButton.setEnabled(form.isValid());
    }

    public void onLoginClick(View view) {
        // The join point carries the clicked view as its only argument, and the around method
        // reads it from there to keep the tap time.
        JoinPoint sign = Factory.makeJP(loginJoinPoint, this, this, view);
        aroundLogin(this, view, sign, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) sign);
    }

    public void onHideKeyboardClick(View v) {
        JoinPoint sign = Factory.makeJP(hideKeyboardJoinPoint, this, this, v);
        aroundHideKeyboard(this, v, sign, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) sign);
    }

    // Runs the click only if more than 600 ms passed since the last click on the same view
    public static final void aroundHideKeyboard(LoginPresenter presenter, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        // If the arguments hold no View, for example when v is null, the tap is dropped silently.
        if (view != null) {
            Object tagVal = view.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tagVal != null ? ((Long) tagVal).longValue() : 0;
            long thisClickTime = Calendar.getInstance().getTimeInMillis();
            if (thisClickTime - lastClickTime > 600) {
                view.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(thisClickTime));
                hideKeyboard(presenter, v, proceedingJoinPoint);
            }
        }
    }


    /**
     * Uses the same debounce as aroundHideKeyboard. The time is stored as a tag on each view, so
     * taps on different buttons don't block each other.
     */
    public static final void aroundLogin(LoginPresenter presenter, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            Object tagVal = view.getTag(SingleClickAspect.getClickTimeId());
            // A view with no stored time counts from 0, so its first tap always passes. If the
            // last accepted tap was at 1000 ms, a tap at 1500 is dropped (500 is not over 600),
            // while a tap at 1700 runs and stores 1700.
            long lastClickTime = tagVal != null ? ((Long) tagVal).longValue() : 0;
            long thisClickTime = Calendar.getInstance().getTimeInMillis();
            if (thisClickTime - lastClickTime > 600) {
                // Only accepted taps update the stored time, so dropped taps don't extend the
                // wait.
                view.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(thisClickTime));
                submitLogin(presenter, v, proceedingJoinPoint);
            }
        }
    }

    /**
     * Debounced like aroundLogin, then opens the privacy page bundled with the app.
     */
    public static final void aroundPrivacy(LoginPresenter presenter, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            Object tagVal = view.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tagVal != null ? ((Long) tagVal).longValue() : 0;
            long thisClickTime = Calendar.getInstance().getTimeInMillis();
            if (thisClickTime - lastClickTime > 600) {
                view.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(thisClickTime));
                openPrivacyPage(presenter, v, proceedingJoinPoint);
            }
        }
    }


    /**
     * Debounced like aroundLogin, then tracks the tap and opens the registration page.
     */
    public static final void aroundRegister(LoginPresenter presenter, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            Object tagVal = view.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tagVal != null ? ((Long) tagVal).longValue() : 0;
            long thisClickTime = Calendar.getInstance().getTimeInMillis();
            if (thisClickTime - lastClickTime > 600) {
                view.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(thisClickTime));
                openRegisterPage(presenter, v, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void clearContext(){
        // After the base cleanup, both inputs lose focus, which makes FocusListener reset
        // focusedView to null.
        super.clearContext();
        binding.accountInput.clearFocus();
        binding.passwordInput.clearFocus();
    }

    /**
     * Debounced like aroundLogin, then opens the user agreement page bundled with the app.
     */
    public static final void aroundUserAgreement(LoginPresenter presenter, View v, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            Object tagVal = view.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tagVal != null ? ((Long) tagVal).longValue() : 0;
            long thisClickTime = Calendar.getInstance().getTimeInMillis();
            if (thisClickTime - lastClickTime > 600) {
                view.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(thisClickTime));
                openUserAgreementPage(presenter, v, proceedingJoinPoint);
            }
        }
    }

    /**
     * Static entry point that LanguagePickListener uses to reach applyLanguage.
     */
    public static void onLanguageItemSelected(LoginPresenter presenter, BeanLanguage.SiteLanguagesBean siteLanguagesBean) {
        presenter.applyLanguage(siteLanguagesBean);
    }

    public static final void hideKeyboard(LoginPresenter presenter, View v, JoinPoint joinPoint) {
        // Reuses clearContext, which also drops focus from both inputs.
        presenter.clearContext();

    }

    public static final void openPrivacyPage(LoginPresenter presenter, View v, JoinPoint joinPoint) {
        // The file URL points at a page packaged in the app's assets, shown under a fixed title.
        presenter.prefs.openBrowserWithTitle(presenter.activity, "file:////android_asset/privacy_protocol.html", "隐私协议", 1);
    }

    public static final void openRegisterPage(LoginPresenter presenter, View v, JoinPoint joinPoint) {
        AnalyticsUtils.trackViewClick(v, "act_login_btn_register");
        presenter.prefs.openBrowserWithTitle(presenter.activity, "https://www.wjx.cn/jq/00000000.aspx","注册",1);
    }

    public static final void openUserAgreementPage(LoginPresenter presenter, View v, JoinPoint joinPoint) {
        presenter.prefs.openBrowserWithTitle(presenter.activity, "file:////android_asset/user_agreement.html", "用户协议", 1);
    }

    public static final void submitLogin(LoginPresenter presenter, View v, JoinPoint joinPoint) {
        AnalyticsUtils.trackViewClick(v, "act_login_btn_login");
        // Runs before the enabled check, so the inputs lose focus even when submission stops.
        presenter.clearContext();
        // A disabled form stops here: no loading indicator is shown and no request is sent.
        if (!presenter.form.isEnabled()) {
            return;
        }
        // The indicator stays up until onDataWithTag gets a BeanLogin, or until the retry in
        // onErrorWithTag also fails.
        presenter.activity.showLoading();
        // Subscribed with the empty tag, so errors from this request reach the retry branch of
        // onErrorWithTag.
        presenter.loginSubscription = RequestHelper.subscribe(presenter, ApiManager.goLogin(presenter.form.toParams(), false));

    }

    /**
     * Built once in initJoinPoints, and each is handed to Factory.makeJP on every tap of its
     * handler.
     */
    public static JoinPoint.StaticPart loginJoinPoint;
    public static JoinPoint.StaticPart registerJoinPoint;
    public static JoinPoint.StaticPart userAgreementJoinPoint;
    public static JoinPoint.StaticPart privacyJoinPoint;
    public static JoinPoint.StaticPart hideKeyboardJoinPoint;


    public void addTextWatchers() {
        // One watcher instance serves both inputs, so a change in either one re-checks the whole
        // form.
        InputWatcher tw = new InputWatcher(this);
        binding.passwordInput.addTextChangedListener(tw);
        binding.accountInput.addTextChangedListener(tw);
    }

    public void loadLanguages() {
        // The "getlanguages" tag sends this request's errors to the language branch of
        // onErrorWithTag.
        languagesSubscription = RequestHelper.subscribe(this, ApiManager.getLanguage(AppPrefs.getCache(), false), "getlanguages");
    }

    public final View.OnFocusChangeListener createFocusListener() {
        return new FocusListener(this);
    }


    public static void initJoinPoints() {
        // Each static part names a public void method with a single View parameter.
        Factory factory = new Factory("P_Login.java", LoginPresenter.class);
        loginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "login", "com.main.online.presenter.P_Login", "android.view.View", "v", "", "void"), 75);
        registerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "register", "com.main.online.presenter.P_Login", "android.view.View", "v", "", "void"), 88);
        userAgreementJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgreement", "com.main.online.presenter.P_Login", "android.view.View", "v", "", "void"), 99);
        privacyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "privacyProtocol", "com.main.online.presenter.P_Login", "android.view.View", "v", "", "void"), 107);
        hideKeyboardJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideKeyboard", "com.main.online.presenter.P_Login", "android.view.View", "v", "", "void"), 121);
    }

    public final void applyLanguage(BeanLanguage.SiteLanguagesBean languagesBean) {
        // The site URL becomes the API base URL for all later requests, not only for the register
        // screen.
        String site = languagesBean.getSiteUrl();
        setLanguage(languagesBean.getLanguageCode());
        UserSession.setBaseUrl(site);
        Bundle bundle = new Bundle();
        // The register screen receives the chosen bean under the key "languagesBeanu".
        bundle.putParcelable("languagesBeanu", languagesBean);
        AppUtils.startActivityWithBundle(activity, Act_Register.class, bundle);
    }

    @Override
    public void onDataWithTag(BaseResponse data, String tag) {
        // RequestObserver calls the empty onData first, then this method, which tells requests
        // apart by response type rather than by tag.
        if (data instanceof DataResponse) {
            updateSubscription.dispose();
            DataResponse dataResponse = (DataResponse) data;
            if (dataResponse.getCode() == 1) {
                showServerError(dataResponse);
                throw null;
            }
        } else if (data instanceof BeanLanguage) {
            // Language responses return at the end of this branch, so they never reach the login
            // handling below.
            languagesSubscription.dispose();
            BeanLanguage languagesBean = (BeanLanguage) data;
            // Code 1 means success: the list is cached and showLanguageDialog runs again, this
            // time taking the cached path.
            if (languagesBean.getCode() == 1) {
                prefs.saveLanguage(languagesBean);
                showLanguageDialog();
            } else {
                if (loginSubscription != null) loginSubscription.dispose();
                ToastUtils.showShortRes(R.string.NetworkFailed);
            }
            return;
        }
        if (data instanceof BeanLogin) {
            // Loading is hidden for both successful and failed login replies.
            activity.hideLoading();
            BeanLogin resData = (BeanLogin) data;
            if (resData.getCode() == 1) {
                loginSubscription.dispose();

                // The session, preferences and UserInfo are all filled from the reply before
                // onLoginSuccess runs.
                UserSession.getInstance().setLogin(resData);
                prefs.saveStudentLogin(resData);
                BeanLogin.StudentBean user = resData.getStudent();
                UserInfo.save(user.getId(), user.getName(), user.getAccount(), user.getAvatar(), user.getPhone(), user.getToken(), user.getLevel(), activity);
                UserInfo.getInstance().load();
                loginSubscription.dispose();
                // The null checks cover requests that were never started in this presenter's
                // lifetime.
                if (languagesSubscription != null) languagesSubscription.dispose();
                if (updateSubscription != null) updateSubscription.dispose();
                UserSession.getInstance().onReady();
                activity.onLoginSuccess();
            } else {
                loginSubscription.dispose();
                ToastUtils.showShortRes(R.string.login_error);
            }
        }
    }

    @Override
    public void onErrorWithTag(ApiException error, String tag) {
        if (tag == "getUpdateInfo") {
            updateSubscription.dispose();
        } else if ("getlanguages".equals(tag)) {
            // A failed language fetch only shows a network toast, and the picker does not open.
            languagesSubscription.dispose();
            ToastUtils.showShortRes(R.string.NetworkFailed);
        } else {
            // Any other tag lands here, including the login's empty tag. On the first failure the
            // flag is cleared, the API is pointed at ApiManager.fallbackUrl and the same form is
            // sent again. On a second failure the loading indicator is hidden and the login error
            // is shown.
            if (retryAllowed) {
                retryAllowed = false;
                // The fallback URL stays in effect for every later request after this switch.
                UserSession.setBaseUrl(ApiManager.fallbackUrl);
                loginSubscription.dispose();
                loginSubscription = RequestHelper.subscribe(this, ApiManager.goLogin(form.toParams(), false));
            } else {
                activity.hideLoading();
                ToastUtils.showShortRes(R.string.login_error);
            }
        }
    }

    public final void setLanguage(String languageCode) {
        // Tracking happens before the switch, so even unlisted codes are recorded under their own
        // value.
        AnalyticsUtils.trackClick(activity, "act_login_select_language_" + languageCode);

        // Maps the site language code to a locale. For example, "104" gives pt-BR, "108" gives
        // Arabic with no country, and an unlisted code such as "107" falls through to English.
        switch (languageCode) {
            case "101":
                setLocale(Locale.JAPAN);
                return;
            case "102":
                setLocale(Locale.SIMPLIFIED_CHINESE);
                return;
            case "103":
                setLocale(new Locale("ira", ""));
                return;
            case "104":
                setLocale(new Locale("pt", "BR"));
                return;
            case "105":
                setLocale(Locale.KOREA);
                return;
            case "106":
                setLocale(new Locale("ru", "RU"));
                return;
            case "108":
                setLocale(new Locale("ar", ""));
                return;
            case "109":
                setLocale(new Locale("vi", "VN"));
                return;
            case "201":
                setLocale(Locale.TRADITIONAL_CHINESE);
                return;
            default:
                setLocale(Locale.ENGLISH);
        }
    }

    public final void setLocale(Locale locale) {
        // The locale is applied through the App instance, so the change is app-wide rather than
        // limited to this activity.
        App.getInstance().setLocale(locale);
    }

    public final void showServerError(DataResponse data) {
        data.getData().getMessage();
        throw null;
    }

}
