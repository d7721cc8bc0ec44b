/*
 * A single Robolectric test runs every helper check in sequence against the application context,
 * so the first failing assertion hides the ones after it.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.compat.DisplayCutoutCompat;
import app.compat.GravityCompat;
import app.compat2.ColorStateListCompat;
import app.textcase.AllCapsTransformationMethod;

/**
 * The app's own helper classes: colour and drawable loading, absolute gravity, DisplayCutoutCompat
 * equality and the all-caps transformation.
 */
@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void helpers() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0xFF263238, ColorStateListCompat.loadColorStateList(context, R.color.panel).getDefaultColor());
        assertNotNull(ColorStateListCompat.loadDrawable(context, R.drawable.border_option));

        // START maps to RIGHT when the layout runs right to left and to LEFT otherwise.
        assertEquals(Gravity.RIGHT, GravityCompat.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_RTL));
        assertEquals(Gravity.LEFT, GravityCompat.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_LTR));

        assertEquals(new DisplayCutoutCompat("a"), new DisplayCutoutCompat("a"));
        // Equality and hashing follow the wrapped value. Two null wrappers are equal and hash to
        // 0, and a wrapper never equals the bare string it holds.
        assertEquals(new DisplayCutoutCompat(null), new DisplayCutoutCompat(null));
        assertNotEquals(new DisplayCutoutCompat("a"), new DisplayCutoutCompat("b"));
        assertNotEquals(new DisplayCutoutCompat(null), new DisplayCutoutCompat("a"));
        assertNotEquals(new DisplayCutoutCompat("a"), "a");
        assertEquals(0, new DisplayCutoutCompat(null).hashCode());
        assertEquals("a".hashCode(), new DisplayCutoutCompat("a").hashCode());

        Configuration turkish = new Configuration(context.getResources().getConfiguration());
        turkish.setLocale(new Locale("tr"));
        // The transformation takes its locale from the context it is built with, so a context
        // recreated under Turkish is passed in. Turkish upper-cases dotted i to İ, giving İSTANBUL
        // rather than ISTANBUL.
        AllCapsTransformationMethod caps = new AllCapsTransformationMethod(context.createConfigurationContext(turkish));
        assertEquals("İSTANBUL", caps.getTransformation("istanbul", null));
        // Null source text yields null, not an exception.
        assertNull(caps.getTransformation(null, null));
    }
}
