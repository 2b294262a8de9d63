/*
 * One-method callback interface; implementers supply onLoadMore with no arguments.
 */
package cn.brimetec.amms.widget.XListView;

public interface IXListViewLoadMore {
	public void onLoadMore();
}
