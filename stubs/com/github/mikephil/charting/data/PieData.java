// Stand-in for MPAndroidChart's PieData: chart data holding a single pie data set.
package com.github.mikephil.charting.data;

public class PieData extends ChartData {

    public PieData(PieDataSet dataSet) {
        dataSets.add(dataSet);
    }
}
