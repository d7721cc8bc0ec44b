// Stand-in for an AppCompat string helper: joins three strings in order.
package androidx.appcompat.widget;

public final class l_2 {

    private l_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
