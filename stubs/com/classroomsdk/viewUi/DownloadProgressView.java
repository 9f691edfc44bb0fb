/* Stand-in for the classroom SDK (com.classroomsdk): the courseware loading view, a line of text
 * with the percentage and a button to skip the loading. */
package com.classroomsdk.viewUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DownloadProgressView extends LinearLayout implements View.OnClickListener {
    public final TextView progressText;
    public final Button jumpOverButton;
    private JumpOverClieck jumpOver;

    public interface JumpOverClieck {
        void jumpover();
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressText = new TextView(context);
        jumpOverButton = new Button(context);
        jumpOverButton.setText("Skip");
        jumpOverButton.setVisibility(GONE);
        jumpOverButton.setOnClickListener(this);
        addView(progressText);
        addView(jumpOverButton);
    }

    public void setJumpOverClieck(JumpOverClieck jumpOver) {
        this.jumpOver = jumpOver;
        jumpOverButton.setVisibility(VISIBLE);
    }

    public void setProgress(String text, int progress) {
        progressText.setText(text + " " + progress + "%");
    }

    @Override
    public void onClick(View v) {
        if (jumpOver != null) {
            jumpOver.jumpover();
        }
    }
}
