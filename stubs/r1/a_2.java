// Stand-in for MPAndroidChart's chart base class: a plain View holding its animator in field y.
package r1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class a_2 extends View {

    public final q1.a_2 y;

    public a_2(Context context) {
        super(context);
        y = new q1.a_2(this);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        y = new q1.a_2(this);
    }
}
