/*
 * Test screen that waits for the engine and then opens the demo classroom. onCreate queues a
 * message for three seconds later. The handler re-queues it while the engine is not yet
 * initialized, or else calls joinClass with DemoClassActivity and a fixed test address.
 */
package com.pritalio.libclass.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pritalio.libclass.XdyClassEngine;

/**
 * 测试用，使用时删掉
 */
public class MainActivity extends Activity {



    public static final int MSG_OPEN_TEST_URL = 0;
    public static final int MSG_INIT_UI = 1;


    public Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_OPEN_TEST_URL) {
                if (!XdyClassEngine.getInstance().isInited()) {
                    //如果没有初始化完成，延迟再打开
                    mTestHandler.sendEmptyMessageDelayed(MSG_OPEN_TEST_URL, 3000L);
                } else {
                    //已初始化完成，进入课室
                    XdyClassEngine.getInstance()
                            .joinClass(MainActivity.this, DemoClassActivity.class, "https://classroom.example/live/");
                }
            }
            super.handleMessage(msg);
        }
    };





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTestHandler.sendEmptyMessageDelayed(MSG_OPEN_TEST_URL, 3000L);
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages stops the retry loop, so no classroom opens after this
        // activity is gone.
        mTestHandler.removeMessages(MSG_OPEN_TEST_URL);
        super.onDestroy();
    }
}
