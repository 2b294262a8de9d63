/*
 * Second-level menu that keeps all the parent's behaviour but reads each entry's icon and target
 * screen from this package's MenuInfoEntity. Both overrides cast the permission's menu info to
 * that type, which throws if it holds another type. newInstance wraps the permission with the
 * parent's argument helper.
 */
package cn.brimetec.ammssh.ui.office;

import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.ammssh.entity.MenuInfoEntity;

/**
 * 二级菜单（生活电器）：与 cn.brimetec.amms 的相同，图标和页面取自本包的 MenuInfoEntity。
 */
public class SecondMenuFragment extends cn.brimetec.amms.ui.office.SecondMenuFragment {

    public static SecondMenuFragment newInstance(Permissions permissions) {
        SecondMenuFragment fragment = new SecondMenuFragment();
        fragment.setArguments(permissionsArgs(permissions));
        return fragment;
    }

    @Override
    protected int getImage(Permissions item) {
        return ((MenuInfoEntity) item.getMenuInfo()).getImage();
    }

    @Override
    protected Class getCls(Permissions item) {
        return ((MenuInfoEntity) item.getMenuInfo()).getCls();
    }
}
