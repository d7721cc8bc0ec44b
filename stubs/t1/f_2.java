// Stand-in for MPAndroidChart's PieData: chart data holding a single pie data set.
package t1;

public class f_2 extends c_2 {

    public f_2(g_2 dataSet) {
        i.add(dataSet);
    }
}
