/* Stand-in for the classroom SDK's answer-tool option (SDK not served): an option and whether it is
 * chosen. */
package com.classroomsdk.bean;

public class AnswerBean {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
