package f.b.a.a;

import android.content.res.Resources;

/** Stand-in for the utility library's size helper: a(dp) is the size in pixels. */
public class o {
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
