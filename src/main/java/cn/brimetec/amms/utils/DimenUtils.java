/*
 * Converts dp values to whole pixels using the screen density.
 */
package cn.brimetec.amms.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5, so 5 px.
        return (int) (dp * density + 0.5f);
    }
}
