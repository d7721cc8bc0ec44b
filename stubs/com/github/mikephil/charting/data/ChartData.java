// Stand-in for MPAndroidChart's ChartData: holds the data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData {

    public final List<IDataSet> dataSets = new ArrayList<>();
}
