// Stand-in for MPAndroidChart's Legend: plain fields the caller sets; nothing is drawn.
package com.github.mikephil.charting.components;

public class Legend {

    public boolean enabled = true;
    public float textSize;
    public int textColor;
    public int horizontalAlignment;
    public int verticalAlignment;
    public int orientation;
    public boolean drawInside;
    public float formSize;
    public float xEntrySpace;
    public float yEntrySpace;
}
