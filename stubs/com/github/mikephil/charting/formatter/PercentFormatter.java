// Stand-in for MPAndroidChart's PercentFormatter: the chart draws no values, so it only stands
// as the data set's formatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {

    public PercentFormatter(PieChart chart) {
    }
}
