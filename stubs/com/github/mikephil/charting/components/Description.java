// Stand-in for MPAndroidChart's Description: only the enabled flag.
package com.github.mikephil.charting.components;

public class Description {

    public boolean enabled = true;
}
