// Stand-in for MPAndroidChart's ChartAnimator: keeps the Y phase, which the chart scales its
// slices by, and redraws the chart on each animation frame.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimator {

    public final ValueAnimator.AnimatorUpdateListener listener;
    public float phaseY = 1f;

    public ChartAnimator(View chart) {
        listener = animation -> chart.postInvalidate();
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
