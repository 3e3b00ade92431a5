package lib.view.shared.common;

import android.content.res.Resources;

public class SizeUtil {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
