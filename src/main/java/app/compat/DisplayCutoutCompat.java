/*
 * Wraps one object so that two wrappers are equal exactly when their values are equal under
 * Objects.equals, with null matching null; hashCode and toString derive from the same value.
 */
package app.compat;

import java.util.Objects;

public final class DisplayCutoutCompat
{
    public final Object value;

    public DisplayCutoutCompat(final Object value) {
        this.value = value;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DisplayCutoutCompat.class != o.getClass()) {
            return false;
        }
        final DisplayCutoutCompat displayCutoutCompat = (DisplayCutoutCompat)o;
        return Objects.equals(this.value, displayCutoutCompat.value);
    }
    
    public int hashCode() {
        final Object value = this.value;
        int hashCode;
        // Null hashes to 0, so two wrappers holding null, which equals treats as equal, also get
        // equal hashes.
        if (value == null) {
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + this.value + "}";
    }
}
