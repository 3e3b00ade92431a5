/*
 * Converts dp to pixels through SizeUtils.dp2px.
 */
package lib.view.shared.common;

import com.blankj.utilcode.util.SizeUtils;

public class SizeUtil {
    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
