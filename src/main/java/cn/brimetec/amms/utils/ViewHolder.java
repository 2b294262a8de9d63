/*
 * Caches a list row's inflated view and its child views for adapters. get either inflates a new
 * row or reuses the holder stored in convertView's tag. getView looks up each child once and then
 * serves it from a SparseArray, so repeated binds skip findViewById.
 */
package cn.brimetec.amms.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用适配器的行视图缓存，挂在行视图的 tag 上
 */
public class ViewHolder {
    /**
     * The cache is keyed by view id and filled lazily by getView, one entry per id that has been
     * requested.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the tag is what lets get recover it later, when the same row view
        // comes back as convertView.
        convertView.setTag(this);
    }

    /**
     * 复用 convertView 上的 ViewHolder，没有时新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId);
        } else {
            // This assumes a recycled convertView was created by this class. A view with any other
            // tag would fail the cast.
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is reassigned on every call, reused holders included, so it always matches
        // the row currently being bound.
        holder.position = position;
        return holder;
    }

    /**
     * 通过id取行内的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The unchecked cast means asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        // Returns this so that several setText calls can be chained.
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }
}
