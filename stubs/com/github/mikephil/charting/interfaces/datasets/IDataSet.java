// Stand-in for MPAndroidChart's IDataSet: the value drawing settings the caller applies.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.PercentFormatter;

public interface IDataSet {

    void setDrawValues(boolean enabled);

    void setValueFormatter(PercentFormatter formatter);

    void setValueTextSize(float size);

    void setValueTextColor(int color);
}
