/*
 * Connects SellListFragment's xlistview field to the layout view with id xlistview when the
 * fragment binds, and sets it back to null on unbind.
 */
package cn.brimetec.ammssh.ui.sell;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class SellListFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.sell.SellListFragment> implements ButterKnife.ViewBinder<T>  { 
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    	
        View view;
		// findRequiredView fails with the quoted field name in its message when the layout has no
		// view with this id.
		view = (View)finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
		target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");

    }
    
    @Override
    public void unbind(final T target) {
		target.xlistview = null;
    }
    
}
