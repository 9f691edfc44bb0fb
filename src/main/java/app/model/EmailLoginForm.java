/*
 * Holds the email and password entered for login. isValid requires both to be non-empty, and
 * toParams maps them to the email and passwd request keys.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class EmailLoginForm {
    public String getEmail() {
        return this.email;
    }

    public String getPassword() {
        return this.password;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Both fields start empty, so a fresh form is invalid; a null passed to a setter makes this
     * call throw.
     */
    public boolean isValid() {
        return this.email.length() > 0 && this.password.length() > 0;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Map<String, String> toParams() {
        Map<String, String> map = new HashMap<>();
        map.put("email", this.email);
        map.put("passwd", this.password);
        return map;
    }

    public String email = "";
    public String password = "";
}
