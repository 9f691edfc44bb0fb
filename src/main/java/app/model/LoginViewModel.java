/*
 * Observable data-binding model for the login form that holds a login id and a password. Each
 * setter stores its value and then notifies observers with the same property id. toParams maps the
 * two fields to the login_id and passwd keys.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends androidx.databinding.BaseObservable {
    public String getLoginId() {
        return this.loginId;
    }

    public String getPassword() {
        return this.password;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isValid() {
        return this.loginId.length() > 0 && this.password.length() > 0;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
        notifyPropertyChanged(3);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(3);
    }

    public Map<String, String> toParams() {
        Map<String, String> map = new HashMap<>();
        map.put("login_id", this.loginId);
        map.put("passwd", this.password);
        return map;
    }

    public String loginId = "";
    public String password = "";
    public String appType = "APP";
}
