// Stand-in for MPAndroidChart's Legend: plain fields the caller sets; nothing is drawn.
package s1;

public class e_2 {

    public boolean a = true;
    public float d;
    public int e;
    public int g;
    public int h;
    public int i;
    public boolean j;
    public float m;
    public float o;
    public float p;
}
