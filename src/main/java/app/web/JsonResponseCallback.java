package app.web;

import android.os.Message;

import com.main.edudemo2.web.WebActivity;

import java.io.IOException;

import k.N;

import org.json.JSONObject;

public class JsonResponseCallback implements k.g_2 {
    public final WebActivity activity;

    public JsonResponseCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(k.f_2 call, IOException e) {
        Message msg = new Message();
        msg.obj = e.getMessage();
        msg.what = 0;
        activity.mHandler.sendMessage(msg);
    }

    @Override
    public void onResponse(k.f_2 call, N response) throws IOException {
        try {
            JSONObject jsonObject = new JSONObject(response.a().string());
            Message msg = new Message();
            msg.obj = jsonObject;
            msg.what = 2;
            activity.mHandler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = new Message();
            msg.obj = e.getMessage();
            msg.what = 0;
            activity.mHandler.sendMessage(msg);
        }
    }
}
