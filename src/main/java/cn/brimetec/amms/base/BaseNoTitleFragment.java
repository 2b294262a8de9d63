/*
 * Fragment base that hides the host title during preparation and shows it again on destroy.
 */
package cn.brimetec.amms.base;

public class BaseNoTitleFragment extends BaseFragment {
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        hideTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showTitle();
    }
}
