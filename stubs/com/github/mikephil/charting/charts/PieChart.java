// Stand-in for MPAndroidChart's PieChart: a View that keeps the settings and data it is given and
// draws one slice per entry, grown by the animator's Y phase, with the hole and its centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private ChartData data;
    private boolean drawHoleEnabled = true;
    /**
     * This stub only stores the percent and entry label settings: its onDraw draws no entry
     * labels, values, legend or description, whereas MPAndroidChart's PieChart draws entry labels
     * by default.
     */
    private boolean usePercentValues;
    private float entryLabelTextSize;
    private int entryLabelColor;
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private float centerTextSize;
    private int centerTextColor;
    private int holeColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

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

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(ChartData data) {
        this.data = data;
    }

    public ChartData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart's Chart draws its no-data
        // text.
        if (data == null || data.dataSets.isEmpty()) {
            return;
        }
        PieDataSet dataSet = (PieDataSet) data.dataSets.get(0);
        float sum = 0f;
        for (PieEntry entry : dataSet.getEntries()) {
            sum += entry.getValue();
        }
        if (sum <= 0f) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        circle.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Slices start at the top and go clockwise, in entry order, each with its own colour.
        float angle = 270f;
        for (int index = 0; index < dataSet.getEntries().size(); index++) {
            float sweep = dataSet.getEntries().get(index).getValue() / sum * 360f * animator.phaseY;
            paint.setColor(dataSet.colors.get(index % dataSet.colors.size()));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius / 2f, paint);
            paint.setColor(centerTextColor);
            paint.setTextSize(Utils.convertDpToPixel(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), centerX,
                    centerY - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
