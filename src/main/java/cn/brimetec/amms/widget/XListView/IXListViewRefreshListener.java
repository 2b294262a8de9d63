/*
 * One-method callback interface; implementers supply a no-argument onRefresh.
 */
package cn.brimetec.amms.widget.XListView;

public interface IXListViewRefreshListener {

	public void onRefresh();
}
