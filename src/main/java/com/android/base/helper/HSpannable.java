package com.android.base.helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a SpannableString over one text.
 */
public class HSpannable {
    private final SpannableString spannable;

    private HSpannable(String text) {
        spannable = new SpannableString(text);
    }

    public static HSpannable with(String text) {
        return new HSpannable(text);
    }

    /**
     * start is inclusive and end exclusive: color(c, 5, 7) on "Gold 50" colors "50". Indices
     * outside the text throw.
     */
    public HSpannable color(int color, int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableString toSpannable() {
        return spannable;
    }
}
