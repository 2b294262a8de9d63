// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (the SwipeMenuListView library is not served).
package com.baoyz.swipemenulistview;

/**
 * Builds the menu items of one row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
