/*
 * Hosts one fragment, chosen through FragmentUtil, under a toolbar with its own title view.
 * onCreate binds the views, registers the activity with FragmentUtil and shows FragmentUtil's
 * target fragment, or closes if there is none. The home button and the back key both go through
 * FragmentUtil.popBackStack instead of the default handling.
 */
package cn.brimetec.amms.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseActivity;
import cn.brimetec.amms.utils.FragmentUtil;

public class FragmentActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_fl)
    FrameLayout titleFl;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Views must be bound before the toolbar is used below, or toolbar would still be null.
        ButterKnife.bind(this);
        // Registration comes before the FragmentUtil calls below, the same order LoginActivity
        // uses before FragmentUtil.startActivity.
        FragmentUtil.register(this);

       toolbar.setNavigationIcon(R.mipmap.ic_back_with_logo);
        // The built-in toolbar title stays empty; setMTitle writes into titleTv instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        Fragment fragment=FragmentUtil.getTargetFragment();

        if (fragment !=null){
            FragmentUtil.changeFrament(fragment,false);
        }else {
            // With no fragment to show, the activity closes at once rather than staying blank.
            finish();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up button is handled the same way as onBackPressed.
                FragmentUtil.popBackStack();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setMTitle(String title) {

        // Checked because the view binder's unbind sets this field to null.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitle() {
        titleFl.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏
     */
    public void showTitle() {
        titleFl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        FragmentUtil.popBackStack();
    }
}
