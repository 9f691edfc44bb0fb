package com.pritalio.libclass.activities;

import android.content.Intent;
import android.os.Bundle;

/**
 * 示例课室Activity
 */
public class DemoClassActivity extends XdyClassActivity {

    /**
     * 处理网页发来的事件；退出时回到MainActivity
     */
    @Override
    public void js2Native(String event, String param) {
        // "refresh" is ignored, "quit" goes back to the MainActivity below, closing this activity,
        // and any other event does nothing.
        if ("refresh".equals(event)) {
            //刷新事件不做处理
        } else if ("quit".equals(event)) {
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
