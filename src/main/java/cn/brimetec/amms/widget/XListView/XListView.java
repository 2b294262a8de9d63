/*
 * ListView with swipe menus that adds pull-to-refresh in a header row and load-more in a footer
 * row, both shown as plain text tips. dispatchTouchEvent tracks a drag that starts at the top of
 * the list and calls startRefresh once the drag passes refreshDistance. A footer click, or a
 * scroll that stops on the last row, calls startLoadMore. The refreshing and loading flags block
 * repeat calls until the owner calls stopRefresh or stopLoadMore once its onRefresh or onLoadMore
 * work ends.
 */
package cn.brimetec.amms.widget.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * 下拉刷新、上拉加载更多的列表
 * 第0行是下拉刷新的头部，所以点击行的 position 要减 1；
 * 底部“查看更多”被点击或列表滑动到底部时调用 onLoadMore。
 */
public class XListView extends SwipeMenuListView {

    /**
     * Tip text inside the header row. While it is GONE, the header row takes no height.
     */
    private TextView headerTv;
    private TextView footerTv;
    /**
     * Receives onRefresh and onLoadMore. While it is null, a pull still shows the refreshing tip,
     * but load-more never starts.
     */
    private IXListViewListener listViewListener;

    /**
     * Refresh is on by default; load-more stays off until setPullLoadEnable(true) is called.
     */
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    /**
     * Set by startRefresh and startLoadMore. Cleared only by stopRefresh and stopLoadMore, and
     * refreshing also by setPullRefreshEnable(false).
     */
    private boolean refreshing;
    private boolean loading;

    /** 下拉超过这个距离（像素）松开就刷新 */
    private int refreshDistance;
    /**
     * Raw screen Y of the last ACTION_DOWN. The value -1 means no gesture is in progress, which
     * canPull treats as not pulling.
     */
    private float downY = -1;

    public XListView(Context context) {
        super(context);
        // init runs after the super constructor, because it adds header and footer rows to the
        // finished list.
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 60 dp in pixels; at density 3.0 this is 180 px.
        refreshDistance = (int) (60 * getResources().getDisplayMetrics().density);

        // 头部：平时隐藏（高度为0），下拉时显示提示
        LinearLayout header = new LinearLayout(context);
        headerTv = createTipView(context);
        headerTv.setVisibility(GONE);
        header.addView(headerTv);
        // Added with no data and not selectable, so taps on the header row do not count as item
        // clicks.
        addHeaderView(header, null, false);

        // 底部：查看更多，setPullLoadEnable(true) 后才显示
        LinearLayout footer = new LinearLayout(context);
        footerTv = createTipView(context);
        footerTv.setText("查看更多");
        footerTv.setVisibility(GONE);
        footerTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer click goes through the same guarded path as a scroll to the bottom.
                startLoadMore();
            }
        });
        footer.addView(footerTv);
        addFooterView(footer, null, false);

        // This is the view's only scroll listener. A later setOnScrollListener call from outside
        // would replace it and end automatic load-more.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑动停在底部，且列表里有数据时加载更多
                boolean hasData = getAdapter() != null
                        && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount();
                // With one header and one footer, getCount includes both. For 10 data rows
                // getCount is 12, hasData needs more than 2, and the last index 11 is the footer,
                // so the check passes when the footer is on screen.
                if (scrollState == SCROLL_STATE_IDLE && hasData
                        && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Builds a full-width, centered text view with 12 dp of padding on every side.
     */
    private TextView createTipView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every later drag distance in this gesture is measured from this screen
                // coordinate.
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull()) {
                    float distance = ev.getRawY() - downY;
                    // Only downward drags show the header. The text switches at refreshDistance:
                    // with a 180 px threshold, a 200 px drag shows the release-to-refresh text.
                    headerTv.setVisibility(distance > 0 ? VISIBLE : GONE);
                    headerTv.setText(distance > refreshDistance ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canPull()) {
                    // A release past the threshold starts the refresh; a shorter pull hides the
                    // tip again.
                    if (ev.getRawY() - downY > refreshDistance) {
                        startRefresh();
                    } else {
                        headerTv.setVisibility(GONE);
                    }
                }
                // The reset makes canPull fail for any MOVE that arrives before the next DOWN.
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (canPull()) {
                    headerTv.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        // Every event is forwarded, so the list still scrolls and clicks work during a pull.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 列表在顶部、允许下拉刷新且没有在刷新时才能下拉
     */
    private boolean canPull() {
        // downY >= 0 requires a DOWN seen in this gesture. First visible position 0 means the
        // header row is on screen, so the list is at its top.
        return pullRefreshEnable && !refreshing && downY >= 0 && getFirstVisiblePosition() == 0;
    }

    private void startRefresh() {
        // Set before onRefresh is called, so canPull blocks a second pull while this refresh runs.
        refreshing = true;
        headerTv.setVisibility(VISIBLE);
        headerTv.setText("正在刷新...");
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Guards against overlapping work, since idle-scroll events and footer clicks can both
        // arrive while a load or refresh is running.
        if (!pullLoadEnable || loading || refreshing || listViewListener == null) {
            return;
        }
        loading = true;
        footerTv.setText("正在加载...");
        listViewListener.onLoadMore();
    }

    /**
     * 停止刷新，隐藏头部
     */
    public void stopRefresh() {
        // The owner must call this after its onRefresh work ends; until then pulls are ignored.
        refreshing = false;
        headerTv.setVisibility(GONE);
    }

    /**
     * 停止加载更多，恢复底部
     */
    public void stopLoadMore() {
        // Needed after a failed load as well, or load-more stays blocked.
        loading = false;
        footerTv.setText("查看更多");
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Disabling also ends any running refresh, so the header tip does not stay on screen.
        if (!enable) {
            stopRefresh();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // The footer shows only while load-more is on; while it is GONE, the footer row takes no
        // height.
        footerTv.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listViewListener) {
        this.listViewListener = listViewListener;
    }

    /**
     * 下拉刷新和加载更多的监听
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
