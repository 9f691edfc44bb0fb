package app.presenter;

import app.core.UserInfo;
import app.model.BaseResponse;
import app.network.ApiErrorSubscriber;
import app.network.ApiManager;
import app.util.AppPrefs;
import app.util.AppUtils;

import com.main.online.App;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;
import com.main.online.data.exception.ApiException;
import com.main.online.view.activity.Act_Login;

/**
 * Holds one shared session, created on the first getInstance call. The static app and versionName
 * fields belong to the whole process, not to the instance.
 */
public class UserSession extends BasePresenter {

    public static UserSession instance;
    public static App app;
    public static String versionName;
    public BeanLogin login = null;
    public ApiErrorSubscriber subscription;
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Computed once from the app's version name and then cached. initApp must have set app before
     * the first call, because app is passed to getVersionName.
     */
    public static String getVersionName()
    {
        if(versionName==null){
            versionName = AppUtils.getVersionName(app);
        }
            return versionName;
    }

    public void setLogin(BeanLogin login) {
        this.login=login;
    }

    public void requestData(){
        subscription=RequestHelper.subscribe(this, ApiManager.getLanguage(AppPrefs.getCache(), false));
    }

    /**
     * app is assigned first because AppUtils.init, the next call and any later getVersionName all
     * read it.
     */
    public void initApp(){
        app = App.getInstance();
        AppUtils.init(app);
        m.c.a_2.a(app);

        UserInfo.setLoginClass(Act_Login.class);

        afterInit();
    }

    public static void setBaseUrl(String url){
        ApiManager.setSiteUrl(url);
    }

    /**
     * The subscription is disposed before the response is read, on both success and error. A code
     * of 1 marks success, and only then is the language list saved.
     */
    @Override
    public void onData(BaseResponse data) {
        subscription.dispose();
        BeanLanguage languagesBean = (BeanLanguage) data;
        if(languagesBean.getCode()==1) {
            AppPrefs.getInstance().saveLanguage(languagesBean);
        }
    }

    @Override
    public void onError(ApiException error) {
        subscription.dispose();
    }

    public final void afterInit() {
    }

    public void onReady() {
    }
}
