/*
 * Defers one BaseFragment call chosen by an integer code: run sends code 103 to showRemoteVideo
 * and codes 108, 109 and 110 to the room-left, show-loading and hide-loading methods. Any other
 * code does nothing.
 */
package app.classroom.ui;

import org.json.JSONObject;

public class FragmentCallTask implements Runnable {

    public final BaseFragment fragment;
    public final int opCode;
    public final Object[] args;

    public FragmentCallTask(BaseFragment fragment, int opCode, Object[] args) {
        this.fragment = fragment;
        this.opCode = opCode;
        this.args = args;
    }

    @Override
    public void run() {
        switch (opCode) {
            case 103:
                // Only this case reads args, and a null array just skips the call.
                if (null != args) {
                    // Slot 5 is skipped. Slot 3 is unboxed from Long, so a null there throws.
                    fragment.showRemoteVideo((boolean) args[0], (String) args[1], (String) args[2], (Long) args[3], args[4], (String) args[6], (String) args[7], (String) args[8], (JSONObject) args[9]);
                }
                break;
            case 110:
                fragment.hideLoading();
                break;
            case 109:
                fragment.showLoading();
                break;

            case 108:
                fragment.onRoomLeaved();
                break;
        }
    }


}
