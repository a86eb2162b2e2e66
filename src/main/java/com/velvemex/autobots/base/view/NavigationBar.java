/*
 * Adds one square back image at the start edge, centred vertically and sized by the navigation bar
 * height dimension; callers can hide it or set its click listener.
 */
package com.velvemex.autobots.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvemex.retrospeed.R;

/**
 * A top bar with a back image at its left.
 */
public class NavigationBar extends FrameLayout {
    private final ImageView backImage;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backImage = new ImageView(context);
        backImage.setImageResource(R.drawable.custom_tab_back_ic);
        backImage.setScaleType(ImageView.ScaleType.CENTER);
        int size = getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
        // Width and height both use the bar height, which makes the tap area square.
        addView(backImage, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setBackImage(boolean show) {
        // GONE rather than INVISIBLE, so the hidden image takes no space.
        backImage.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }
}
