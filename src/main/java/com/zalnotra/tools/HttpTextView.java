package com.zalnotra.tools;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose web addresses open on a tap; spans already in the text (emoji images) stay.
 */
public class HttpTextView extends TextView {

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlText(CharSequence text) {
        SpannableStringBuilder linked = new SpannableStringBuilder(text);
        Linkify.addLinks(linked, Linkify.WEB_URLS);
        setText(linked);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
