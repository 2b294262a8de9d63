/*
 * Callback interface whose single method receives a View while scrolling.
 */
package cn.brimetec.amms.widget.XListView;

import android.view.View;

public interface IXScrollListener {
    void onXScrolling(View view);
}
