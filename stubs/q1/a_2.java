// Stand-in for MPAndroidChart's ChartAnimator: keeps the Y phase, which the chart scales its
// slices by, and redraws the chart on each animation frame.
package q1;

import android.animation.ValueAnimator;
import android.view.View;

public class a_2 {

    public final ValueAnimator.AnimatorUpdateListener a;
    public float phaseY = 1f;

    public a_2(View chart) {
        a = animation -> chart.postInvalidate();
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
