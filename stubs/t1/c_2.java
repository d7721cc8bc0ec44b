// Stand-in for MPAndroidChart's ChartData: the data sets in field i.
package t1;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    public final List<w1.d_2> i = new ArrayList<>();
}
