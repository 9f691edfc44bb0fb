// Stand-in for the StateButton library (not served): a button whose colour tells its states
// apart (enabled, pressed, disabled).
package com.deadline.statebutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StateButton extends AppCompatButton {
    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colours and radius here; the library's StateButton reads them from XML attributes.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}};
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        background.setColor(new ColorStateList(states, new int[]{Color.rgb(189, 189, 189), Color.rgb(21, 101, 192), Color.rgb(30, 136, 229)}));
        setBackground(background);
        setTextColor(Color.WHITE);
    }
}
