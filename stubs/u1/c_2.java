// Stand-in for MPAndroidChart's PercentFormatter: formats a value as a percent string.
package u1;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class c_2 {

    public c_2(PieChart chart) {
    }

    public String a(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
