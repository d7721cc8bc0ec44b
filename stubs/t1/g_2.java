// Stand-in for MPAndroidChart's PieDataSet: holds the entries, the colours in field a and the
// value drawing settings.
package t1;

import java.util.ArrayList;
import java.util.List;

public class g_2 implements w1.d_2 {

    public List<Integer> a = new ArrayList<>();
    private final List<h_2> entries;
    private final String label;
    private boolean drawValues = true;
    private u1.c_2 valueFormatter;
    private float valueTextSize;
    private int valueTextColor;

    public g_2(List<h_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<h_2> getEntries() {
        return entries;
    }

    @Override
    public void T(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public void Y(u1.c_2 formatter) {
        valueFormatter = formatter;
    }

    @Override
    public void r(float size) {
        valueTextSize = size;
    }

    @Override
    public void Q(int color) {
        valueTextColor = color;
    }
}
