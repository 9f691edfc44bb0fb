/*
 * Applies one document progress update to the UI. Stage 1 sets the progress view's label to
 * R.string.docDownload, stage 2 to R.string.doc_unzipping, and either stage may show the view in
 * place of the content. Stage 2 at 100 hides the view and shows the content again; any other stage
 * value changes nothing.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;

public class DocProgressUpdater implements Runnable {
    public final OneToOneActivity activity;
    public final int stage;
    public final int progress;

    public DocProgressUpdater(OneToOneActivity activity, int stage, int progress) {
        this.activity = activity;
        this.stage = stage;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (activity.binding != null) {
            if (stage == 1) {
                // The view is shown only if it was GONE and isProgressBlocked is false. A blocked
                // or already visible view still gets its label and value set.
                if ((activity.binding.docProgressView.getVisibility() == View.GONE) && !OneToOneActivity.isProgressBlocked(activity)) {
                    activity.binding.docProgressView.setVisibility(View.VISIBLE);
                    OneToOneActivity.setContentVisibility(activity, View.GONE);
                }
                activity.binding.docProgressView.setProgress(activity.getString(R.string.docDownload),
                        progress);
            }

            if (stage == 2) {
                // Stage 2 shows the view only for values 0 to 99, so a first update of 100 never
                // makes it appear before it is hidden just below.
                if ((progress >= 0) && (progress <= 99)) {
                    if ((activity.binding.docProgressView.getVisibility() == View.GONE) && !OneToOneActivity.isProgressBlocked(activity)) {
                        activity.binding.docProgressView.setVisibility(View.VISIBLE);
                        OneToOneActivity.setContentVisibility(activity, View.GONE);
                    }
                }

                activity.binding.docProgressView.setProgress(activity.getString(R.string.doc_unzipping),
                        progress);
                if (progress == 100) {
                    activity.binding.docProgressView.setVisibility(View.GONE);
                    OneToOneActivity.setContentVisibility(activity, View.VISIBLE);
                }
            }
        }
    }
}
