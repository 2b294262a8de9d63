/*
 * Main office screen. It hosts a TopImgFragment in the top_img_frag container, shows the main-menu
 * permissions as a grid of icons with names, and opens a SecondMenuFragment inside a new
 * FragmentActivity when a tile is tapped. onCreateView binds the views and then runs init,
 * initData and initSet in that order, so menuEntities is filled before initSet builds the adapter
 * around it. The view bindings are released in onDestroyView.
 */
package cn.brimetec.ammssh.ui.office;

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
import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.amms.interf.impl.PermissionsServiceImpl;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.ImageColorBg;
import cn.brimetec.ammssh.entity.MenuInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class OfficeFragment extends BaseFragment {

    @Bind(R.id.menu_gv)
    GridView menuGv;

    CommonAdapter<Permissions> commonAdapter;
    /**
     * Backing list given to the adapter. It outlives the view, so initData clears it first;
     * without the clear, rebuilding the view would add the menu a second time.
     */
    List<Permissions> menuEntities = new ArrayList<>();

    public static OfficeFragment newInstance() {
        return new OfficeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office, container, false);
        ButterKnife.bind(this, view);
        init();
        initData();
        initSet();
        return view;
    }

    private void init() {
        // The child fragment manager ties the top fragment to this fragment, and replace keeps a
        // single copy in the container when the view is recreated.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.top_img_frag, new TopImgFragment());
        transaction.commit();
    }

    private void initData() {
        menuEntities.clear();

        PermissionsServiceImpl permissionsService = new PermissionsServiceImpl();
        List<Permissions> permissionses = permissionsService.getMainMenu();
        // A null menu result leaves the list empty, so the grid shows no tiles instead of failing.
        if (permissionses != null) {
            menuEntities.addAll(permissionses);
        }
    }

    private void initSet() {
        commonAdapter = new CommonAdapter<Permissions>(activity, menuEntities, R.layout.item_main_menu) {
            @Override
            public void convert(ViewHolder helper, Permissions item) {
                ImageColorBg imageColorBg = helper.getView(R.id.menu_iv);

                helper.setText(R.id.menu_name_tv, item.getCFuncName());
                // The cast requires each main-menu permission to carry a MenuInfoEntity, whose
                // getImage value is used as a drawable resource id.
                MenuInfoEntity menuInfo = (MenuInfoEntity) item.getMenuInfo();
                imageColorBg.setImageDrawable(getResources().getDrawable(menuInfo.getImage()));
            }
        };
        menuGv.setFocusable(false);
        menuGv.setAdapter(commonAdapter);
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while building or starting the second menu is printed, and the tap
                // does nothing.
                try {
                    Permissions permissions = commonAdapter.getItem(position);
                    SecondMenuFragment secondMenuFragment = SecondMenuFragment.newInstance(permissions);
                    FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class), secondMenuFragment, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops menuGv, which must not be used after this point.
        ButterKnife.unbind(this);
    }
}
