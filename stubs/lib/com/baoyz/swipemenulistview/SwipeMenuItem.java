// Stand-in for com.baoyz.swipemenulistview.SwipeMenuItem (the SwipeMenuListView library is not served).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One menu item of a row: its title and how it is drawn.
 */
public class SwipeMenuItem {

    private String title;
    private int titleSize = 18;
    private int titleColor = Color.WHITE;
    private Drawable background;
    private int width;

    /**
     * The context is ignored in this stub; the library keeps it to load icons and backgrounds from
     * resource ids.
     */
    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
