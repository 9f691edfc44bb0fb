/*
 * RegisterPresenter runs the registration screen of Act_Register. On construction it asks for
 * banners, binds three empty forms (China, English email and Brazil) to the binding, and reads the
 * chosen site language from the intent. It then fills in the tips and the cover videos. Each click
 * handler has three steps: a public method builds a JoinPoint, an advice method drops repeat
 * clicks on the same view within 600 ms, and a Body method does the work. Register bodies store
 * their subscription in registerRequest, and replies come back through onData or onErrorWithTag,
 * which route by response type. ApiManager's site URL is static state that the CN and Brazil paths
 * switch away from and then restore around their request.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.aspect.SingleClickAspect;
import app.model.BaseResponse;
import app.model.CsrRegisterForm;
import app.model.EmailLoginForm;
import app.model.ErrorResponse;
import app.model.Item;
import app.model.PersonResponse;
import app.model.RegisterForm;
import app.model.ServiceInfoResponse;
import app.model.SuccessResponse;
import app.network.ApiErrorSubscriber;
import app.network.ApiManager;
import app.ui.binding.ContentBindingBase;
import app.ui.cover.CoverItem;
import app.util.AnalyticsUtils;
import app.util.AppPrefs;
import app.util.ToastUtils;

import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.data.exception.ApiException;
import com.main.online.view.activity.Act_Register;
import com.mytalk.online.R;
import com.youth.banner.listener.OnBannerListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RegisterPresenter extends BasePresenter {

    /**
     * Static join-point descriptors, one per click method; the static block fills them once, and
     * Factory.makeJP reuses them on every click.
     */
    public static JoinPoint.StaticPart openAboutUsJoinPoint;
    public static JoinPoint.StaticPart hideKeyboardJoinPoint;
    public static JoinPoint.StaticPart selectAgeJoinPoint;
    public static JoinPoint.StaticPart registerJoinPoint;
    public static JoinPoint.StaticPart registerCNJoinPoint;
    public static JoinPoint.StaticPart registerBrazilJoinPoint;

    /**
     * Built in initLanguage as the site URL plus guestPath; it stays null when the intent carries
     * no extras, and openAboutUsBody passes it to openBrowser.
     */
    public String guestUrl;
    /**
     * Set only from the intent extras; when it is null the register bodies fall back to the
     * current ApiManager.siteUrl.
     */
    public BeanLanguage.SiteLanguagesBean selectedLanguage;
    public Act_Register activity;
    public ContentBindingBase binding;
    /**
     * banner is the copy read from prefs, while currentBanner is whatever showBanner last
     * displayed, including null.
     */
    public BeanBanner banner, currentBanner;
    /**
     * Cache key for prefs: siteId "102" gives "banner102"; it stays null when there are no extras.
     */
    public String bannerKey;
    public List<BeanBanner.BannersBean> bannerList;
    public AppPrefs prefs;
    /**
     * registerRequest holds the latest register subscription, and each register body overwrites
     * it; bannerRequest holds the banner subscription from requestBanner.
     */
    public ApiErrorSubscriber registerRequest, bannerRequest;

    public final String guestPath = "m/support/guest/";
    /**
     * The siteId, appended to analytics event names; while it is null, string concatenation yields
     * the text "null" in those names.
     */
    public String languageCode = null;

    /**
     * Tag passed with the banner subscription so that onErrorWithTag can tell banner failures from
     * register failures.
     */
    public final String bannerTag = "getbanner";

    static {
        // Runs once at class load, so the descriptors exist before any click handler calls
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * The context must be an Act_Register, or the cast throws ClassCastException. The activity's
     * binding must already exist, because init() binds forms to it straight away.
     */
    public RegisterPresenter(Context context) {
        super(context);
        this.activity = (Act_Register) context;
        prefs = AppPrefs.getInstance();
        binding = activity.binding;
        init();
    }

    /**
     * Builds a descriptor for each of the six click methods, each taking one View named v and
     * returning void.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("P_Register.java", RegisterPresenter.class);
        openAboutUsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openAboutUs", "com.main.online.presenter.P_Register", "android.view.View", "v", "", "void"),
                285);
        hideKeyboardJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideKeyboard", "com.main.online.presenter.P_Register", "android.view.View", "v", "", "void"),
                294);
        selectAgeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "selectAge", "com.main.online.presenter.P_Register", "android.view.View", "v", "", "void"),
                300);
        registerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "register", "com.main.online.presenter.P_Register", "android.view.View", "v", "", "void"),
                308);
        registerCNJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registerCN", "com.main.online.presenter.P_Register", "android.view.View", "v", "", "void"),
                321);
        registerBrazilJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registerBrazil", "com.main.online.presenter.P_Register", "android.view.View", "v", "",
                "void"), 335);
    }

    /**
     * The banner request starts first, using cached parameters and the non-login flag. The fresh
     * forms are then bound so that the register bodies' getEngData, getChinaData and getBrazilData
     * return these objects. Finally, language setup picks the banner key and the layout.
     */
    public final void init() {
        requestBanner(AppPrefs.getCache(), false);
        CsrRegisterForm chinaForm = new CsrRegisterForm();
        EmailLoginForm engForm = new EmailLoginForm();
        RegisterForm brazilForm = new RegisterForm();
        binding.setChinaData(chinaForm);
        binding.setEngData(engForm);
        binding.setBrazilData(brazilForm);

        initLanguage();
        showTips();
        showCoverVideos();
    }

    /**
     * When extras exist, the parcel under "languagesBeanu" is read and drives guestUrl,
     * languageCode, the site layout and bannerKey. The cached banner is shown at once so the
     * screen has content before the network reply.
     */
    public final void initLanguage() {
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            selectedLanguage = bundle.getParcelable("languagesBeanu");
            guestUrl = selectedLanguage.getSiteUrl() + guestPath;
            languageCode = selectedLanguage.getSiteId();
            setBannerImage(languageCode);
            bannerKey = "banner" + selectedLanguage.getSiteId();
        }
        banner = prefs.getBanner(bannerKey);
        showBanner(banner);
    }

    /**
     * Five tip items in a fixed order, each pairing a drawable with a title string and a content
     * string from resources.
     */
    public final void showTips() {
        List<Item> items = new ArrayList();
        items.add(new Item(R.drawable.reg_item1, activity.getResources().getString(R.string.RegistBottomTipOne), activity.getResources().getString(R.string.RegistBottomContentOne)));
        items.add(new Item(R.drawable.reg_item2, activity.getResources().getString(R.string.RegistBottomTipTwo), activity.getResources().getString(R.string.RegistBottomContentTwo)));
        items.add(new Item(R.drawable.reg_item3, activity.getResources().getString(R.string.RegistBottomTipThree), activity.getResources().getString(R.string.RegistBottomContentThree)));
        items.add(new Item(R.drawable.reg_item4, activity.getResources().getString(R.string.RegistBottomTipFour), activity.getResources().getString(R.string.RegistBottomContentFour)));
        items.add(new Item(R.drawable.reg_item5, activity.getResources().getString(R.string.RegistBottomTipFive), activity.getResources().getString(R.string.RegistBottomContentFive)));
        activity.setTipItems(items);
    }

    /**
     * Two cover entries, each a video URL from ApiManager, an empty second field and a placeholder
     * drawable.
     */
    public final void showCoverVideos() {
        List<CoverItem> coverItems = new ArrayList();
        coverItems.add(new CoverItem(ApiManager.videoUrlFirst, "", R.drawable.cover_video1));
        coverItems.add(new CoverItem(ApiManager.videoUrlSecond, "", R.drawable.cover_video2));
        activity.setCoverVideos(coverItems);
    }

    /**
     * currentBanner is updated even for null, but with null nothing is drawn and no listener is
     * set. With three banners, three image URLs and three empty titles are passed on. An empty
     * list becomes one empty picture and one empty title, so the banner view always gets at least
     * one entry.
     */
    public final void showBanner(BeanBanner banner) {
        currentBanner = banner;
        ArrayList<String> pictures = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        if (banner != null) {
            bannerList = banner.getBanners();
            for (BeanBanner.BannersBean bannersBean : bannerList) {
                pictures.add(bannersBean.getImage());
                titles.add("");
            }
            // Keeps the banner view fed with one blank slot instead of an empty list.
            if(pictures.size() == 0) {
                pictures.add("");
                titles.add("");
            }
            activity.setBannerImages(pictures, titles);
            // A new click listener is attached on every call, bound to this presenter so it can
            // read currentBanner.
            binding.banner.setOnBannerListener(bannerListener());
        }
    }

    /**
     * Maps a siteId to a background drawable and a layout. "102" and "104" have their own layouts,
     * and 101, 103, 105, 106, 108, 109 and 201 share the other-site layout. Any other id, for
     * example "107", gets img_100 and the default layout.
     */
    public final void setBannerImage(String siteId) {
        // The initial 0 is always replaced, because every branch, default included, assigns a
        // drawable.
        int bgImg = 0;
        switch (siteId) {
            case "101":
                bgImg = R.drawable.img_101;
                activity.showOtherSiteLayout();
                break;
            case "102":
                bgImg = R.drawable.img_102;
                activity.showSite102Layout();
                break;
            case "103":
                bgImg = R.drawable.img_103;
                activity.showOtherSiteLayout();
                break;
            case "104":
                bgImg = R.drawable.img_104;
                activity.showSite104Layout();
                break;
            case "105":
                bgImg = R.drawable.img_105;
                activity.showOtherSiteLayout();
                break;
            case "106":
                bgImg = R.drawable.img_106;
                activity.showOtherSiteLayout();
                break;
            case "108":
                bgImg = R.drawable.img_108;
                activity.showOtherSiteLayout();
                break;
            case "109":
                bgImg = R.drawable.img_109;
                activity.showOtherSiteLayout();
                break;
            case "201":
                bgImg = R.drawable.img_201;
                activity.showOtherSiteLayout();
                break;
            default:
                bgImg = R.drawable.img_100;
                activity.showDefaultSiteLayout();
                break;
        }
        activity.setBackgroundImage(bgImg);
    }

    /**
     * After the base cleanup, removes focus from all seven inputs across the three forms; each
     * click body calls this before acting.
     */
    @Override
    public void clearContext() {
        super.clearContext();
        binding.regChina.inputFirst.clearFocus();
        binding.regChina.inputSecond.clearFocus();
        binding.regEng.inputFirst.clearFocus();
        binding.regEng.inputSecond.clearFocus();
        binding.regBrazil.inputFirst.clearFocus();
        binding.regBrazil.inputSecond.clearFocus();
        binding.regBrazil.inputThird.clearFocus();
    }

    /**
     * Banner replies are handled apart so that they never touch registerRequest. Every other type
     * is treated as a register reply: the subscription is disposed first, then the reply is sent
     * to the handler for its class. A type outside the four listed is only disposed.
     */
    @Override
    public void onData(BaseResponse response) {
        if (response instanceof BeanBanner) {
            onBannerResult((BeanBanner) response);
        } else {
            registerRequest.dispose();
            if (response instanceof ServiceInfoResponse) {
                onEmailRegisterResult((ServiceInfoResponse) response);
            } else if (response instanceof ErrorResponse) {
                onChinaRegisterResult((ErrorResponse) response);
            } else if (response instanceof PersonResponse) {
                onBrazilRegisterResult((PersonResponse) response);
            } else if (response instanceof SuccessResponse) {
                onSuccessResponse((SuccessResponse) response);
            }
        }
    }

    /**
     * Register failures show the generic network-failed toast. Banner failures are silent, so the
     * cached banner shown in initLanguage stays on screen.
     */
    @Override
    public void onErrorWithTag(ApiException e, String tag) {
        if (tag == bannerTag) {
            bannerRequest.dispose();
        } else {
            registerRequest.dispose();
            ToastUtils.showLongRes(R.string.NetworkFailed);
        }
    }

    /**
     * Only status 1 is accepted: the banner is saved under bannerKey, so a later initLanguage
     * shows it from cache, and it is displayed now. Any other status leaves the cached banner in
     * place.
     */
    public final void onBannerResult(BeanBanner response) {
        bannerRequest.dispose();
        if (response.getStatus() == 1) {
            bannerList = response.getBanners();
            prefs.saveBanner(bannerKey, response);
            showBanner(response);
        }
    }

    /**
     * Success is the integer flag 1, and only then does the activity get onRegisterSuccess.
     * Otherwise the server's error text is toasted as-is.
     */
    public final void onEmailRegisterResult(ServiceInfoResponse data) {
        registerRequest.dispose();
        if (data.getIsSuccess() == 1) {
            activity.onRegisterSuccess();
            ToastUtils.showLongRes(R.string.OtherAreaRegistSuccess);
        } else {
            ToastUtils.showLong(data.getError());
        }
    }

    /**
     * Success is the string code "0"; any other code toasts the server message.
     */
    public final void onChinaRegisterResult(ErrorResponse data) {
        if (data.getErrorCode().equals("0")) {
            activity.onRegisterSuccess();
            ToastUtils.showLongRes(R.string.RegistSuccess);
        } else {
            ToastUtils.showLong(data.getMsg());
        }
    }

    /**
     * On failure the generic network toast is shown, not a server message.
     */
    public final void onBrazilRegisterResult(PersonResponse data) {
        if (data.isSuccess()) {
            activity.onRegisterSuccess();
            ToastUtils.showLongRes(R.string.RegistSuccess);
        } else {
            ToastUtils.showLongRes(R.string.NetworkFailed);
        }
    }

    /**
     * The same success and failure split as the Brazil handler: onRegisterSuccess plus a toast, or
     * the network-failed toast.
     */
    public final void onSuccessResponse(SuccessResponse response) {
        if (response.isSuccess()) {
            activity.onRegisterSuccess();
            ToastUtils.showLongRes(R.string.RegistSuccess);
        } else {
            ToastUtils.showLongRes(R.string.NetworkFailed);
        }
    }

    /**
     * The subscription is kept in bannerRequest so that onBannerResult and onErrorWithTag can
     * dispose it.
     */
    public void requestBanner(Map<String, String> parameters, boolean isLogin) {
        bannerRequest = RequestHelper.subscribe(
                this, ApiManager.getBanner(parameters, isLogin), bannerTag
        );
    }

    /**
     * Each call creates a new BannerClickListener that holds this presenter.
     */
    public OnBannerListener bannerListener() {
        return new BannerClickListener(this);
    }

    /**
     * Static accessor returning the banner last passed to showBanner, which may be null.
     */
    public static BeanBanner getBanner(RegisterPresenter presenter) {
        return presenter.currentBanner;
    }

    public static Act_Register getActivity(RegisterPresenter presenter) {
        return presenter.activity;
    }

    /**
     * For example, lanCode "102" sends the event "act_register_btn_register_102".
     */
    public final void trackRegisterClick(String lanCode) {
        AnalyticsUtils.trackClick(activity, "act_register_btn_register_" + lanCode);
    }

    /**
     * Wraps the clicked view in a join point and hands it to the advice, which decides whether the
     * body runs.
     */
    public void openAboutUs(View view) {
        JoinPoint joinPoint = Factory.makeJP(openAboutUsJoinPoint, this, this, view);
        openAboutUsAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Tracks the click with the language code, notifies the activity, then opens guestUrl through
     * prefs.openBrowser.
     */
    public static final void openAboutUsBody(RegisterPresenter presenter, View view, JoinPoint joinPoint) {
        AnalyticsUtils.trackClick(presenter.activity, "act_register_about_us_" + presenter.languageCode);
        presenter.activity.onAboutUsClicked();
        presenter.prefs.openBrowser(presenter.activity, presenter.guestUrl, 1);
    }

    // Runs the click only if the same view was not clicked within the last 600 ms
    public static final void openAboutUsAdvice(RegisterPresenter presenter, View view, JoinPoint joinPoint,
                                               SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The advice reads the view from the join point's arguments, not from its own view
        // parameter; when there are several View arguments, the last one wins.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        // A click with no View argument is dropped entirely.
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getClickTimeId());
            // A view never clicked has no tag and counts as time 0, so its first click always
            // passes.
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Example: with a stored time of 1000 and now 1500, the gap is 500, so the click is
            // dropped; at 1700 the gap is 700, so it runs.
            if (timeInMillis - lastClickTime > 600L) {
                clickedView.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(timeInMillis));
                openAboutUsBody(presenter, view, proceedingJoinPoint);
            }
        }
    }

    /**
     * Entry for the keyboard-dismiss click, guarded by the same 600 ms rule.
     */
    public void hideKeyboard(View view) {
        JoinPoint joinPoint = Factory.makeJP(hideKeyboardJoinPoint, this, this, view);
        hideKeyboardAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Hiding the keyboard here only means clearing focus from the form inputs through
     * clearContext.
     */
    public static final void hideKeyboardBody(RegisterPresenter presenter, View view, JoinPoint joinPoint) {
        presenter.clearContext();
    }

    // Runs the click only if the same view was not clicked within the last 600 ms
    public static final void hideKeyboardAdvice(RegisterPresenter presenter, View view, JoinPoint joinPoint,
                                                SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Only accepted clicks refresh the stored time, so a burst of dropped clicks does not
            // stretch the 600 ms window.
            if (timeInMillis - lastClickTime > 600L) {
                // The time is stored on the view itself, so each view has its own window, and
                // different buttons never block each other.
                clickedView.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(timeInMillis));
                hideKeyboardBody(presenter, view, proceedingJoinPoint);
            }
        }
    }

    /**
     * Entry for the age-field click.
     */
    public void selectAge(View view) {
        JoinPoint joinPoint = Factory.makeJP(selectAgeJoinPoint, this, this, view);
        selectAgeAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Focus is cleared before the picker opens, so no input keeps the keyboard up behind it.
     */
    public static final void selectAgeBody(RegisterPresenter presenter, View view, JoinPoint joinPoint) {
        presenter.clearContext();
        presenter.activity.showAgePicker();
    }

    // Runs the click only if the same view was not clicked within the last 600 ms
    public static final void selectAgeAdvice(RegisterPresenter presenter, View view, JoinPoint joinPoint,
                                             SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 600L) {
                clickedView.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(timeInMillis));
                selectAgeBody(presenter, view, proceedingJoinPoint);
            }
        }
    }

    /**
     * Entry for the email registration click.
     */
    public void register(View view) {
        JoinPoint joinPoint = Factory.makeJP(registerJoinPoint, this, this, view);
        registerAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The site URL is reset to the chosen site before the request. If the email form is not
     * enabled, the body returns before tracking, unlike the CN and Brazil paths, which track
     * first.
     */
    public static final void registerBody(RegisterPresenter presenter, View view, JoinPoint joinPoint) {
        presenter.clearContext();
        ApiManager.setSiteUrl(presenter.selectedLanguage != null ? presenter.selectedLanguage.getSiteUrl() : ApiManager.siteUrl);
        EmailLoginForm engForm = presenter.binding.getEngData();
        if (!engForm.isEnabled()) return;
        presenter.trackRegisterClick(presenter.languageCode);
        // The new subscription replaces registerRequest; the reply arrives through onData and goes
        // to the handler for its class.
        presenter.registerRequest = RequestHelper.subscribe(presenter, ApiManager.registerByEmail(engForm.toParams(), true));
    }

    // Runs the click only if the same view was not clicked within the last 600 ms
    public static final void registerAdvice(RegisterPresenter presenter, View view, JoinPoint joinPoint,
                                            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 600L) {
                clickedView.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(timeInMillis));
                registerBody(presenter, view, proceedingJoinPoint);
            }
        }
    }

    /**
     * Entry for the China registration click.
     */
    public void registerCN(View view) {
        JoinPoint joinPoint = Factory.makeJP(registerCNJoinPoint, this, this, view);
        registerCNAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Tracking happens before phone validation, so invalid submissions are still counted. The CN
     * URL is used for the request alone: the chosen site's URL is back once the request is made.
     */
    public static final void registerCNBody(RegisterPresenter presenter, View view, JoinPoint joinPoint) {
        presenter.trackRegisterClick(presenter.languageCode);
        presenter.clearContext();
        CsrRegisterForm chinaForm = presenter.binding.getChinaData();
        // A failed phone check returns before ApiManager's URL is switched, so a rejected form
        // leaves the site URL unchanged.
        if (!chinaForm.validatePhone()) return;
        ApiManager.useRegisterUrl();
        presenter.registerRequest = RequestHelper.subscribe(presenter, ApiManager.registerChina(chinaForm.toParams(), true));
        ApiManager.setSiteUrl(presenter.selectedLanguage != null ? presenter.selectedLanguage.getSiteUrl() : ApiManager.siteUrl);
    }

    // Runs the click only if the same view was not clicked within the last 600 ms
    public static final void registerCNAdvice(RegisterPresenter presenter, View view, JoinPoint joinPoint,
                                              SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 600L) {
                clickedView.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(timeInMillis));
                registerCNBody(presenter, view, proceedingJoinPoint);
            }
        }
    }

    /**
     * Entry for the Brazil registration click.
     */
    public void registerBrazil(View view) {
        JoinPoint joinPoint = Factory.makeJP(registerBrazilJoinPoint, this, this, view);
        registerBrazilAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * As with the CN path, tracking comes before the form check, and the contact API's URL is used
     * for the request alone.
     */
    public static final void registerBrazilBody(RegisterPresenter presenter, View view, JoinPoint joinPoint) {
        presenter.trackRegisterClick(presenter.languageCode);
        presenter.clearContext();
        RegisterForm brazilForm = presenter.binding.getBrazilData();
        // A disabled form returns before the URL switch, so the shared ApiManager URL is left
        // unchanged.
        if (!brazilForm.isEnabled()) return;
        ApiManager.usePipedriveUrl();
        presenter.registerRequest = RequestHelper.subscribe(presenter, ApiManager.registerBrazil(brazilForm.toParams(), true));
        ApiManager.setSiteUrl(presenter.selectedLanguage != null ? presenter.selectedLanguage.getSiteUrl() : ApiManager.siteUrl);
    }

    // Runs the click only if the same view was not clicked within the last 600 ms
    public static final void registerBrazilAdvice(RegisterPresenter presenter, View view, JoinPoint joinPoint,
                                                  SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        // As with the other click paths, the same view must stay idle for more than 600 ms before
        // the Brazil body runs again.
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getClickTimeId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 600L) {
                clickedView.setTag(SingleClickAspect.getClickTimeId(), Long.valueOf(timeInMillis));
                registerBrazilBody(presenter, view, proceedingJoinPoint);
            }
        }
    }

}
