// Stand-in for the Android-PickerView library (not served), on Android's AlertDialog: a list of
// options, one checked; submit reports the checked option, cancel closes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public final OptionsPickerBuilder builder;
    public List<T> options = new ArrayList<>();
    public int selected;
    public AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.titleText)
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                })
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Always reports 0 for the second and third options and passes the
                        // dialog's button as the view, where the library passes each wheel's
                        // index.
                        builder.listener.onOptionsSelect(selected, 0, 0, dialog.getButton(which));
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .show();
    }
}
