/*
 * ImageView subclass with no behavior of its own. Its three constructors pass straight to
 * ImageView, so it can be created in code or inflated from XML with attributes and a style.
 */
package cn.brimetec.amms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 主菜单的图标
 */
public class ImageColorBg extends ImageView {

    public ImageColorBg(Context context) {
        super(context);
    }

    public ImageColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageColorBg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
