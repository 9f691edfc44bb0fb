/* Stand-in for the classroom SDK (com.classroomsdk): preloads the room's courseware when the room
 * is joined. Each document is fetched (stage 1), then unpacked (stage 2), one document a step of
 * STEP_MS; progress is the percentage of documents done. postTksdk skips the rest. */
package com.classroomsdk.manage;

import android.os.Handler;
import android.os.Looper;

public class ProLoadingDoc {
    public static final long STEP_MS = 200;
    private static final ProLoadingDoc instance = new ProLoadingDoc();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            next();
        }
    };
    private LoadingListener listener;
    private int count, step;

    public interface LoadingListener {
        /** The preload starts (true) or is over (false). */
        void onLoading(boolean shown);

        void onProgress(int stage, int progress);
    }

    public static ProLoadingDoc getInstance() {
        return instance;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    void load(int documents) {
        handler.removeCallbacksAndMessages(null);
        count = documents;
        step = 0;
        if (listener != null && count > 0) {
            listener.onLoading(true);
            handler.postDelayed(nextStep, STEP_MS);
        }
    }

    private void next() {
        step++;
        int stage = step <= count ? 1 : 2;
        listener.onProgress(stage, (step - (stage - 1) * count) * 100 / count);
        if (step < 2 * count) {
            handler.postDelayed(nextStep, STEP_MS);
        } else {
            listener.onLoading(false);
        }
    }

    /** Goes on without the rest of the courseware. */
    public void postTksdk() {
        handler.removeCallbacksAndMessages(null);
    }
}
