/*
 * Shows short or long toasts through the xUtils application context, so callers need no Activity.
 * The int overload takes a string resource id.
 */
package cn.brimetec.amms.utils;

import android.widget.Toast;

import org.xutils.x;

/**
 * 提示
 */
public class ToastUtil {

    public static void showShort(CharSequence text) {
        Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(x.app(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(x.app(), text, Toast.LENGTH_LONG).show();
    }
}
