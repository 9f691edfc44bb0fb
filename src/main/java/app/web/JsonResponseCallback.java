/*
 * Converts an OkHttp response into messages for the activity's versionHandler. A parsed JSON
 * object goes out with what 2. A network failure, or any error reading or parsing the body, goes
 * out with what 0 and the exception message. Both methods run on an OkHttp worker thread, and
 * WebMessageHandler ignores code 0.
 */
package app.web;

import android.os.Message;

import com.main.edudemo2.web.WebActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class JsonResponseCallback implements Callback {
    public final WebActivity activity;

    public JsonResponseCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Message msg = new Message();
        msg.obj = e.getMessage();
        msg.what = 0;
        activity.versionHandler.sendMessage(msg);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject jsonObject = new JSONObject(response.body().string());
            Message msg = new Message();
            msg.obj = jsonObject;
            msg.what = 2;
            activity.versionHandler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = new Message();
            msg.obj = e.getMessage();
            msg.what = 0;
            activity.versionHandler.sendMessage(msg);
        }
    }
}
