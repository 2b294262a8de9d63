/*
 * Base for pages shown under the title bar of FragmentActivity: it turns on the options menu for
 * each page and writes the title through the host, casting the inherited activity field, so a
 * different host gives a ClassCastException.
 */
package cn.brimetec.amms.base;

import android.view.Menu;
import android.view.MenuInflater;

import cn.brimetec.amms.activity.FragmentActivity;

/**
 * 带标题栏的Fragment基类，宿主须是 FragmentActivity
 */
public class BaseTitleFragment extends BaseFragment {

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // Without this flag onCreateOptionsMenu below is not called for the page.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // 下层页面还在栈里，先清掉它们的菜单，只显示当前页面的
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * 设置标题栏文字
     */
    protected void setTitle(String title) {
        ((FragmentActivity) activity).setMTitle(title);
    }
}
