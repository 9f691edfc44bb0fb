/*
 * Holds the mobile, nickname and age typed into a registration form, checks them and turns them
 * into request parameters. isValid only checks that all three are non-empty. validatePhone applies
 * the phone format rule and shows a long toast of the PhoneFormatError string when it fails.
 * toParams adds the fixed csrAdid value under csr_adid to the three fields.
 */
package app.model;

import app.util.ToastUtils;
import app.util.ValidationUtils;

import com.mytalk.online.R;

import java.util.HashMap;
import java.util.Map;

public class CsrRegisterForm {
    public String getAge() {
        return this.age;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * Setters must not be given null, because length() is called on each field; fresh fields are
     * empty strings, so a new form is invalid.
     */
    public boolean isValid() {
        return this.mobile.length() > 0 && this.nickname.length() > 0 && this.age.length() > 0;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Map<String, String> toParams() {
        Map<String, String> map = new HashMap<>();
        map.put("csr_mobile", this.mobile);
        map.put("csr_nickname", this.nickname);
        map.put("age", this.age);
        map.put("csr_adid", this.csrAdid);
        return map;
    }

    public boolean validatePhone() {
        if (ValidationUtils.isPhone(this.mobile)) {
            return true;
        }
        ToastUtils.showLongRes(R.string.PhoneFormatError);
        return false;
    }

    public String age = "";
    public String mobile = "";
    public String nickname = "";
    public String csrAdid = "190506160857";
}
