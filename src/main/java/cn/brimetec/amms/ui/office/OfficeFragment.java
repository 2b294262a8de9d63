/*
 * Shows the office main menu as a grid of tiles, each tile being one Permissions entry.
 * onCreateView binds the views, places a TopImgFragment in the top_img_frag area, fills
 * menuEntities from PermissionsServiceImpl.getMainMenu, and then builds the adapter over that
 * list. Tapping a tile opens a SecondMenuFragment for that entry inside FragmentActivity. The list
 * must be filled before initSet runs, because the adapter is created over it and nothing here
 * calls notifyDataSetChanged.
 */
package cn.brimetec.amms.ui.office;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.MenuInfoEntity;
import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.amms.interf.impl.PermissionsServiceImpl;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.ImageColorBg;

import java.util.ArrayList;
import java.util.List;

public class OfficeFragment extends BaseFragment {
    @Bind(R.id.menu_gv)
    GridView menuGv;
    /**
     * The same list object is kept for the fragment's lifetime; initData clears and refills it and
     * never replaces it.
     */
    List<Permissions> menuEntities = new ArrayList<>();
    CommonAdapter<Permissions> commonAdapter;

    public static OfficeFragment newInstance() {
        return new OfficeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office, container,
                false);
        ButterKnife.bind(this, view);
        // Order matters: data must be loaded before initSet creates the adapter, and both need the
        // views bound first.
        init();
        initData();
        initSet();
        return view;
    }

    private void init() {
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        // Using replace instead of add keeps a single TopImgFragment in the container when
        // onCreateView runs again for a recreated view.
        transaction.replace(R.id.top_img_frag, new TopImgFragment());
        transaction.commit();
    }

    private void initData() {
        // Clearing first stops a second onCreateView from duplicating tiles; a null result from
        // getMainMenu leaves the grid empty.
        menuEntities.clear();
        PermissionsServiceImpl permissionService = new PermissionsServiceImpl();
        List<Permissions> entities = permissionService.getMainMenu();
        if (entities != null) {
            menuEntities.addAll(entities);
        }
    }

    private void initSet() {
        commonAdapter = new CommonAdapter<Permissions>(activity, menuEntities, R.layout.item_main_menu) {
            @Override
            public void convert(ViewHolder helper, Permissions item) {
                ImageColorBg imageColorBg = helper.getView(R.id.menu_iv);
                helper.setText(R.id.menu_name_tv, item.getCFuncName());
                // Each menu entry's menu info must be a MenuInfoEntity whose getImage value is a
                // drawable resource id.
                MenuInfoEntity menuInfoEntity = (MenuInfoEntity) item.getMenuInfo();
                imageColorBg.setImageDrawable(getResources().getDrawable(menuInfoEntity.getImage()));
            }
        };
        menuGv.setFocusable(false);
        menuGv.setAdapter(commonAdapter);
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while opening the submenu is only printed, so a failed tap leaves
                // this grid on screen.
                try {
                    Permissions permissions = commonAdapter.getItem(position);
                    SecondMenuFragment fragment = SecondMenuFragment.newInstance(permissions);
                    FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class), fragment, true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
