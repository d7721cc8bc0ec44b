// Stand-in for MPAndroidChart's chart base class: a plain View holding its animator.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;

/**
 * The library's Chart is a ViewGroup.
 */
public class Chart extends View {

    public final ChartAnimator animator;

    public Chart(Context context) {
        super(context);
        animator = new ChartAnimator(this);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new ChartAnimator(this);
    }
}
