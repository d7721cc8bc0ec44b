// Stand-in for MPAndroidChart's Description: only the enabled flag a.
package s1;

public class c_2 {

    public boolean a = true;
}
