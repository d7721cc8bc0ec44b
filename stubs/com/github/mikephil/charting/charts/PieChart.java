// Stand-in for MPAndroidChart's PieChart: a View that keeps the settings and data it is given;
// it draws nothing beyond a plain View.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class PieChart extends r1.a_2 {

    private final s1.c_2 description = new s1.c_2();
    private final s1.e_2 legend = new s1.e_2();
    private t1.c_2 data;
    private boolean drawHoleEnabled = true;
    private boolean usePercentValues;
    private float entryLabelTextSize;
    private int entryLabelColor;
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private float centerTextSize;
    private int centerTextColor;
    private int holeColor;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public s1.c_2 getDescription() {
        return description;
    }

    public s1.e_2 getLegend() {
        return legend;
    }

    public void setData(t1.c_2 data) {
        this.data = data;
    }

    public t1.c_2 getData() {
        return data;
    }
}
