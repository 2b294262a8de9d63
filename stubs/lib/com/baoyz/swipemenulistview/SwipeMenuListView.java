// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (the library is not served): a ListView
// whose rows offer the items the SwipeMenuCreator builds. A long press on a row shows them in a
// dialog; a tap on one calls OnMenuItemClickListener.onMenuItemClick(position, menu, index).
package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A long press stands in for the library's swipe gesture, which slides the items out
        // beside the row; here they appear in a dialog instead.
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (menuCreator == null) {
                    return false;
                }
                // Header rows are not counted: the listener gets the position in the caller's adapter.
                showMenu(position - getHeaderViewsCount());
                return true;
            }
        });
    }

    private void showMenu(final int position) {
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        final List<SwipeMenuItem> items = menu.getMenuItems();
        ArrayAdapter<SwipeMenuItem> adapter = new ArrayAdapter<SwipeMenuItem>(getContext(),
                android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(index, convertView, parent);
                SwipeMenuItem item = items.get(index);
                textView.setText(item.getTitle());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                textView.setTextColor(item.getTitleColor());
                textView.setBackgroundDrawable(item.getBackground());
                textView.setMinWidth(item.getWidth());
                return textView;
            }
        };
        new AlertDialog.Builder(getContext()).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                if (onMenuItemClickListener != null) {
                    // The listener's boolean is ignored in this stub; the library closes the
                    // swiped-open menu when the listener returns false.
                    onMenuItemClickListener.onMenuItemClick(position, menu, index);
                }
            }
        }).show();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
