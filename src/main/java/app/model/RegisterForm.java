/*
 * Holds the name, email and phone for registration. isValid needs all three to be non-empty, and
 * toParams sends them along with visibleTo under the visible_to key.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class RegisterForm {
    public String getEmail() {
        return this.email;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Fields start as empty strings, so a fresh form is invalid; passing null to a setter makes
     * this call throw.
     */
    public boolean isValid() {
        return this.name.length() > 0 && this.email.length() > 0 && this.phone.length() > 0;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Map<String, String> toParams() {
        Map<String, String> map = new HashMap<>();
        map.put("email", this.email);
        map.put("phone", this.phone);
        map.put("name", this.name);
        // visibleTo is only changed by assigning the public field, so this key otherwise carries
        // its initial value.
        map.put("visible_to", this.visibleTo);
        return map;
    }

    public String name = "";
    public String email = "";
    public String phone = "";
    public String visibleTo = "3";
}
