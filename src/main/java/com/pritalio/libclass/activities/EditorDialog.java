package com.pritalio.libclass.activities;

import android.view.ViewGroup;

/**
 * A text editor shown over the classroom; its user hears back through the callback.
 */
public class EditorDialog {

    public interface Callback {
        void onAttached(ViewGroup root);

        void onSubmit(String text);

        void onCancel();
    }
}
