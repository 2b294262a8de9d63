/*
 * Shows the child functions under one menu entry as an icon grid. The entry arrives as a
 * Serializable Permissions argument that onPrepare reads and uses for the title; onCreateView
 * relies on it being set to load the children by function code. Each tap creates the target page
 * by reflection, gives it the tapped entry in the same argument format and starts it in a new
 * FragmentActivity. getImage and getCls are protected so a subclass can read icon and page from
 * another menu info type.
 */
package cn.brimetec.amms.ui.office;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.amms.R;
import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.entity.MenuInfoEntity;
import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.amms.interf.impl.PermissionsServiceImpl;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ReflectUtils;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.ImageColorBg;

/**
 * 二级菜单：点中的四位主菜单下，当前用户可用的六位功能。点一项打开它的页面，没有页面的项不响应。
 */
public class SecondMenuFragment extends BaseTitleFragment {

    protected Permissions permissions;
    /**
     * Backing list shared with commonAdapter by reference; it outlives the view, so onCreateView
     * clears it before refilling to avoid showing entries twice.
     */
    private List<Permissions> menuEntities = new ArrayList<>();
    private CommonAdapter<Permissions> commonAdapter;

    public static SecondMenuFragment newInstance(Permissions permissions) {
        SecondMenuFragment fragment = new SecondMenuFragment();
        fragment.setArguments(permissionsArgs(permissions));
        return fragment;
    }

    /**
     * Same Bundle layout for this page and for the pages opened from the grid, which get the
     * tapped entry under PERMISSIONS_KEY.
     */
    protected static Bundle permissionsArgs(Permissions permissions) {
        Bundle args = new Bundle();
        args.putSerializable(PERMISSIONS_KEY, permissions);
        return args;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        permissions = (Permissions) getArguments().getSerializable(PERMISSIONS_KEY);
        setTitle(permissions.getCFuncName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_menu, container, false);
        menuEntities.clear();
        List<Permissions> entities = new PermissionsServiceImpl().getSecondMenu(permissions.getCFuncCode());
        // A null result leaves the grid empty.
        if (entities != null) {
            menuEntities.addAll(entities);
        }
        commonAdapter = new CommonAdapter<Permissions>(activity, menuEntities, R.layout.item_main_menu) {
            @Override
            public void convert(ViewHolder helper, Permissions item) {
                ImageColorBg imageColorBg = helper.getView(R.id.menu_iv);
                helper.setText(R.id.menu_name_tv, item.getCFuncName());
                // getImage gives a drawable resource id taken from the entry's menu info.
                imageColorBg.setImageDrawable(getResources().getDrawable(getImage(item)));
            }
        };
        GridView menuGv = (GridView) view.findViewById(R.id.menu_gv);
        menuGv.setAdapter(commonAdapter);
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Permissions item = commonAdapter.getItem(position);
                Class cls = getCls(item);
                if (cls == null) {
                    return;
                }
                // The target class is created through its no-argument constructor (empty type and
                // value arrays) and must be a support Fragment, or the cast fails.
                Fragment fragment = (Fragment) ReflectUtils.getInstance(cls, new Class[0], new Object[0]);
                // The opened page reads its own entry, so it can look up its children or title the
                // same way this page does.
                fragment.setArguments(permissionsArgs(item));
                // 功能页面在新的 FragmentActivity 里打开, 是那里的第一个页面 (FragmentUtil.popBackStack 按此计数)
                FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class), fragment, true);
            }
        });
        return view;
    }

    /** 菜单项的图标，取自本包的 MenuInfoEntity */
    protected int getImage(Permissions item) {
        // Casts getMenuInfo to this package's MenuInfoEntity; another menu info type needs this
        // and getCls overridden.
        return ((MenuInfoEntity) item.getMenuInfo()).getImage();
    }

    /** 菜单项的页面，取自本包的 MenuInfoEntity */
    protected Class getCls(Permissions item) {
        return ((MenuInfoEntity) item.getMenuInfo()).getCls();
    }
}
