/*
 * Sets the platform sans-serif typeface in bold after the superclass has applied the XML
 * attributes, so this face replaces any typeface those attributes set.
 */
package com.velvemex.autobots.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in the bold sans weight.
 */
public class SansProBlackTextView extends AppCompatTextView {
    public SansProBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }
}
