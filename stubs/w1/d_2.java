// Stand-in for MPAndroidChart's IDataSet: the value drawing settings the caller applies.
package w1;

public interface d_2 {

    // Turns drawing of the values on or off.
    void T(boolean enabled);

    // Sets the value formatter.
    void Y(u1.c_2 formatter);

    // Sets the value text size.
    void r(float size);

    // Sets the value text colour.
    void Q(int color);
}
