/*
 * Hosts the four main tabs in one container: onCreate picks four fragment instances by the user's
 * company, then a RadioGroup listener swaps the fragment at the tapped button's child index into
 * main_fl. Checking office_rb at the end fires that listener once, so the first tab is shown on
 * start.
 */
package cn.brimetec.amms.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseActivity;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.ui.com.MessageFragment;
import cn.brimetec.amms.ui.com.NearbyFragment;
import cn.brimetec.amms.ui.office.OfficeFragment;
import cn.brimetec.amms.ui.user.UserFragment;
import cn.brimetec.amms.utils.FragmentUtil;

/**
 * 主界面：办公、消息、附近、我的四个标签。生活电器用 cn.brimetec.ammssh 的页面，其他公司用本包的页面。
 */
public class MainActivity extends BaseActivity {

    /**
     * Indexed by a radio button's position inside tab_rg, so this order must match the order of
     * the buttons in the layout.
     */
    private Fragment[] tabFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentUtil.register(this);

        if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
            tabFragments = new Fragment[]{cn.brimetec.ammssh.ui.office.OfficeFragment.newInstance(),
                    cn.brimetec.ammssh.ui.com.MessageFragment.newInstance(),
                    cn.brimetec.ammssh.ui.com.NearbyFragment.newInstance(),
                    cn.brimetec.ammssh.ui.user.UserFragment.newInstance()};
        } else {
            tabFragments = new Fragment[]{OfficeFragment.newInstance(), MessageFragment.newInstance(),
                    NearbyFragment.newInstance(), UserFragment.newInstance()};
        }

        RadioGroup tabRg = (RadioGroup) findViewById(R.id.tab_rg);
        tabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a view id, not a position; e.g. the third button gives index 2, the
                // NearbyFragment entry. Each switch reuses the instance kept in the array.
                int index = group.indexOfChild(group.findViewById(checkedId));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fl, tabFragments[index]).commit();
            }
        });
        tabRg.check(R.id.office_rb);
    }
}
