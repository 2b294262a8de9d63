/*
 * Common base for fragments. On attach it casts the host to BaseActivity and calls
 * onPrepare(false), which subclasses override for their setup; each resume logs the concrete class
 * name. It also offers title toggling on the host, plus a listener type whose onSelect hooks do
 * nothing unless overridden.
 */
package cn.brimetec.amms.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import cn.brimetec.amms.activity.FragmentActivity;

/**
 * 所有Fragment的基类
 */
public class BaseFragment extends Fragment {
    public final static String PERMISSIONS_KEY = "permissions_key";
    protected final static String OBJECT_KEY = "object_key";
    protected final static String OBJECT_ID_KEY = "object_id_key";
    protected BaseActivity activity;
    protected FragmentActivity fragmentActivity;
    protected OnFragmentListener onFragmentListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must extend BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();

        onPrepare(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(BaseApplication.LOG_TAG, getClass().getName());
    }

    /**
     * 初始化
     * @param isBack 是否回到以前过的页面
     */
    public void onPrepare(boolean isBack){

    }



    /**
     * Requires the host to be a FragmentActivity, or the cast throws.
     */
    protected void hideTitle(){
        ((FragmentActivity)activity).hideTitle();
    }
    protected void showTitle(){
        ((FragmentActivity)activity).showTitle();
    }

    public void setOnFragmentListener(OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing BaseFragment; callers override
     * only the onSelect variant they use.
     */
    public class OnFragmentListener{
        public void onSelect(Object object){};
        public void onSelect(int flag,Object object){};
    }
}
