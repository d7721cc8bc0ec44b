// Stand-in for MPAndroidChart's PieEntry: a value with its label.
package t1;

public class h_2 {

    private final float value;
    private final String label;

    public h_2(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
