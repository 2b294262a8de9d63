/*
 * Shows one shop's details: it fetches a record for the shop's id from the server and fills text
 * fields, four table-like lists, two photo panels and a map from the reply. onPrepare reads the id
 * from the arguments, and onCreateView binds the views, sets up the map and sends the request. The
 * success callback stores the parsed entity in shopDetailEntity, and setData then spreads its six
 * tables over the screen. The call and navigate menu actions read that same stored entity, so they
 * have nothing to act on until a successful reply arrives. onDestroyView stops location updates,
 * tears down the map, unbinds the views and cancels a request that is still pending.
 */
package cn.brimetec.amms.ui.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.NaviPosition;
import cn.brimetec.amms.entity.Photo4Entity;
import cn.brimetec.amms.entity.PhotoEntity;
import cn.brimetec.amms.entity.shop.ShopDetailBaseInfo;
import cn.brimetec.amms.entity.shop.ShopDetailEntity;
import cn.brimetec.amms.entity.shop.ShopDgEntity;
import cn.brimetec.amms.entity.shop.ShopImageryEntity;
import cn.brimetec.amms.entity.shop.ShopJyEntity;
import cn.brimetec.ammssh.entity.shop.ShopPromEntity;
import cn.brimetec.amms.entity.shop.ShopSpecEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.ui.com.NaviFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The fragment listens to both menu items that addMenuButton adds, and onMenuItemClick tells them
 * apart by item id.
 */
public class ShopDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {


    /**
     * Bound fields are package-private so the binder in this package can assign them. They are
     * null before onCreateView binds them and again after onDestroyView unbinds.
     */
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.shopcode_tv)
    TextView shopcodeTv;
    @Bind(R.id.shopquale_tv)
    TextView shopqualeTv;
    @Bind(R.id.shopgrade_tv)
    TextView shopgradeTv;
    @Bind(R.id.sell_tv)
    TextView sellTv;
    @Bind(R.id.shoplinkman_tv)
    TextView shoplinkmanTv;
    @Bind(R.id.linkmantel_tv)
    TextView linkmantelTv;
    @Bind(R.id.shopaddress_tv)
    TextView shopaddressTv;
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.tatol_sale_em_tv)
    TextView tatolSaleEmTv;
    @Bind(R.id.the_shop_tatol_saleem_tv)
    TextView theShopTatolSaleemTv;

    /**
     * Each of these four lists gets a new CommonAdapter from its set*Data method every time a
     * successful reply arrives.
     */
    @Bind(R.id.prom_lv)
    UnScrollListView promLv;
    @Bind(R.id.imagery_lv)
    UnScrollListView imageryLv;
    @Bind(R.id.dg_lv)
    UnScrollListView dgLv;
    @Bind(R.id.spec_lv)
    UnScrollListView specLv;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.enter_date_tv)
    TextView enterDateTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.last_date_tv)
    TextView lastDateTv;
    @Bind(R.id.total_num_tv)
    TextView totalNumTv;
    @Bind(R.id.is_hx_tv)
    TextView isHxTv;
    @Bind(R.id.bmapView)
    MapView bmapView;
    /**
     * Shop id sent as the Isyscode request parameter, read from the arguments in onPrepare.
     */
    private String isyscode;
    /**
     * Handle of the detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * Stores the shop id under the same key that onPrepare reads back. A fragment created without
     * these arguments keeps isyscode null.
     */
    public static ShopDetailFragment newInstance(String isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", isyscode);
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("门店详情");
        Bundle arguments = getArguments();
        // With no arguments, isyscode keeps whatever value it already had.
        if (arguments != null) {
            isyscode = arguments.getString("object_id_key");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        ButterKnife.bind(this, view);
        // init must run before requestData. setLocation, reached from the reply callback, uses
        // baiduMap and bdGround, and only init sets those.
        init();
        // The request goes out on every view creation, so each newly created view fetches the data
        // again.
        requestData();
        return view;
    }

    /**
     * 初始化
     */
    private void init() {
        // The four lists are made non-focusable so none of them takes focus inside the scroll
        // view.
        promLv.setFocusable(false);
        imageryLv.setFocusable(false);
        dgLv.setFocusable(false);
        specLv.setFocusable(false);
        baiduMap = bmapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        // Dragging is turned off and the zoom buttons are hidden, so the map just shows the spot
        // that setLocation centers on.
        uiSettings.setScrollGesturesEnabled(false);
        bmapView.showZoomControls(false);
        // The my-location layer has to be on for the device-location fallback in setLocation,
        // which feeds it through setMyLocationData.
        baiduMap.setMyLocationEnabled(true);
        // Icon loaded once here and reused for the shop marker that setLocation adds.
        bdGround = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both items added here send their clicks back to this fragment's onMenuItemClick.
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(Menu.NONE, MENU_ID_CALL, Menu.NONE, "拨打电话");
        mnu.setIcon(R.mipmap.ic_menu_call);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem mnu2 = menu.add(Menu.NONE, MENU_ID_NAVI, Menu.NONE, "到这里去");
        mnu2.setIcon(R.mipmap.icon_nav);
        mnu2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        mnu.setOnMenuItemClickListener(this);
        mnu2.setOnMenuItemClickListener(this);

    }

    /**
     * Item ids that onMenuItemClick matches on. The order of the add calls does not depend on
     * them.
     */
    private static final int MENU_ID_CALL = 0;
    private static final int MENU_ID_NAVI = 1;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An unknown id matches neither case. The method returns false for every item.
        switch (item.getItemId()) {
            case MENU_ID_CALL:
                callInit();
                break;
            case MENU_ID_NAVI:
                if (shopDetailEntity != null) {
                    ShopDetailBaseInfo detailBaseInfo = shopDetailEntity.getTable0();
                    // A value of -1.0 on either coordinate, or both zero or negative, means the
                    // position is unknown, and only a toast is shown. Before the data has loaded,
                    // shopDetailEntity is null and this action does nothing.
                    if (detailBaseInfo.getJd() != -1.0 && detailBaseInfo.getWd() != -1.0
                            && (detailBaseInfo.getJd() > 0 || detailBaseInfo.getWd() > 0)) {
                        NaviPosition naviPosition = new NaviPosition();
                        naviPosition.setName(detailBaseInfo.getShopName());
                        // Wd is used as latitude and Jd as longitude, the same pairing setLocation
                        // uses for the map marker.
                        naviPosition.setLatitude(detailBaseInfo.getWd());
                        naviPosition.setLongitude(detailBaseInfo.getJd());
                        naviPosition.setAddress(detailBaseInfo.getShopAddress());
                        FragmentUtil.addFrament(NaviFragment.newInstance(null, naviPosition), true);
                    } else {
                        ToastUtil.showShort(R.string.can_not_find_cus_latlong);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Asks for confirmation, showing the contact name and number, and dials when confirmed. The
     * entity, its base table and the phone number must all be non-null. Otherwise, including
     * before the reply arrives, a toast says no contact phone was found. A null contact name is
     * still shown and appears as the text null through string concatenation.
     */
    private void callInit() {
        if (shopDetailEntity != null && shopDetailEntity.getTable0() != null && shopDetailEntity.getTable0().getLinkManTel() != null) {
            ShopDetailBaseInfo baseInfo = shopDetailEntity.getTable0();
            String shopLinkMan = baseInfo.getShopLinkMan();
            // Final so that the confirm button's listener can capture it.
            final String linkManTel = baseInfo.getLinkManTel();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("是否拨号");
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText("\n" + shopLinkMan + "\n" + linkManTel);
            builder.setView(textView);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly. Any exception from startActivity is
                    // caught and printed, and the screen stays as it was.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + linkManTel));
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        } else {
            ToastUtil.showShort("未找到联系人电话");
        }
    }

    /**
     * Last successfully parsed reply. It is null until the first success and stays unchanged when
     * a reply has isSuccess false.
     */
    private ShopDetailEntity shopDetailEntity;


    /**
     * Posts the current person id and the shop id to the detail service. A reply marked successful
     * is stored and displayed. When isSuccess is false, nothing on screen changes.
     */
    public void requestData() {
        String path = HttpPath.getPath("ZDShopInfoWS.asmx/ShopInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);

        // The returned handle is kept in post so onDestroyView can cancel the request.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the full generic type
                // JsonObjModel<ShopDetailEntity>, which erasure would otherwise lose. That lets
                // Gson build the nested data as a ShopDetailEntity.
                Type type = new TypeToken<JsonObjModel<ShopDetailEntity>>() {
                }.getType();
                JsonObjModel<ShopDetailEntity> jsonObjModel = (JsonObjModel<ShopDetailEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    // Stored before display so the call and navigate actions can read it
                    // afterwards.
                    shopDetailEntity = jsonObjModel.getData();
                    setData(shopDetailEntity);

                }

            }
        });

    }

    /**
     * Fills the screen in a fixed order. Base info comes from table 0 and sales figures from table
     * 1. The four lists come from tables 2 to 5. The map comes last, again from table 0.
     */
    private void setData(ShopDetailEntity shopDetailEntity) {
        ShopDetailBaseInfo shopDetailBaseInfo = shopDetailEntity.getTable0();
        setBaseData(shopDetailBaseInfo);
        setJyData(shopDetailEntity.getTable1());
        setPromData(shopDetailEntity.getTable2());
        setImageryData(shopDetailEntity.getTable3());
        setDgData(shopDetailEntity.getTable4());
        setSpecData(shopDetailEntity.getTable5());
        setLocation(shopDetailBaseInfo);
    }

    /**
     * Marks the stored shop position when either coordinate is positive. Otherwise it falls back
     * to the device's current location.
     */
    private void setLocation(ShopDetailBaseInfo shopDetailBaseInfo) {
        double jd = shopDetailBaseInfo.getJd();
        double wd = shopDetailBaseInfo.getWd();
        // With Jd 116.4 and Wd 39.9, the map centers on LatLng(39.9, 116.4) and a marker is added
        // there. With both values at -1.0, or both zero, the else branch runs. Unlike the
        // navigation check, -1.0 on one axis still takes this branch when the other value is
        // positive.
        if (jd > 0 || wd > 0) {
            LatLng latLng = new LatLng(wd, jd);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdGround);
            baiduMap.addOverlay(ooA);
        } else {
            // Kept in a field so onDestroyView can stop it if no fix has arrived yet.
            locationUtil = new LocationUtil();
            locationUtil.start(new BDLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stopped on the first fix, so only one location update is used.
                    locationUtil.stop();
                    MyLocationData locData = new MyLocationData.Builder()
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    // Shows the device position through the my-location layer that init enabled
                    // and centers the map there. No shop marker is added in this branch.
                    baiduMap.setMyLocationData(locData);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the host's resume call forwarded to it.
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onDestroyView has already run, unbind has set bmapView to null, and this check skips
        // a second onDestroy on the map.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }

    /**
     * Writes each base field after its label, then builds two photo panels as child fragments. A
     * null value from the entity prints as the text null.
     */
    public void setBaseData(ShopDetailBaseInfo shopEntity) {
        shopnameTv.setText(shopEntity.getShopName());
        depnameTv.setText("中心名称：" + shopEntity.getDepName());
        operationManTv.setText("业务经理：" + shopEntity.getOperationMan());
        // This label comes from a string resource, while the labels around it are literals.
        String hzDateHint = getResources().getString(R.string.hz_date);
        enterDateTv.setText(hzDateHint + "：" + shopEntity.getHZDate());
        shopcodeTv.setText("门店编码：" + shopEntity.getShopCode());
        shopqualeTv.setText("类别：" + shopEntity.getShopTypeNew());
        shopgradeTv.setText("级别：" + shopEntity.getShopGrade());
        sellTv.setText("品类：" + shopEntity.getSell());
        isHxTv.setText("门店分级：" + shopEntity.getIsHX());
        shoplinkmanTv.setText("联系人：" + shopEntity.getShopLinkMan());
        linkmantelTv.setText("电话：" + shopEntity.getLinkManTel());
        shopaddressTv.setText("地址：" + shopEntity.getShopAddress());
        cusNameTv.setText("上级代理：" + shopEntity.getCusName());
        lastDateTv.setText("上次拜访：" + shopEntity.getLastDate());
        totalNumTv.setText("拜访总数：" + shopEntity.getTotalNum());

        Photo4Entity photo4Entity = new Photo4Entity();
        // Each of the four slots takes the B-prefixed photo when it is non-empty, otherwise the
        // plain one. TextUtils.isEmpty treats null and the empty string alike. For example, an
        // empty BZTPhoto with ZTPhoto set gives slot 1 the ZTPhoto value. Slot 0 falls back to
        // Photos.
        if (!TextUtils.isEmpty(shopEntity.getBPhoto())) {
            photo4Entity.setPhoto0(shopEntity.getBPhoto());
        } else {
            photo4Entity.setPhoto0(shopEntity.getPhotos());
        }
        if (!TextUtils.isEmpty(shopEntity.getBZTPhoto())) {
            photo4Entity.setPhoto1(shopEntity.getBZTPhoto());
        } else {
            photo4Entity.setPhoto1(shopEntity.getZTPhoto());
        }
        if (!TextUtils.isEmpty(shopEntity.getBYJPhoto())) {
            photo4Entity.setPhoto2(shopEntity.getBYJPhoto());
        } else {
            photo4Entity.setPhoto2(shopEntity.getYJPhoto());
        }
        if (!TextUtils.isEmpty(shopEntity.getBCXPhoto())) {
            photo4Entity.setPhoto3(shopEntity.getBCXPhoto());
        } else {
            photo4Entity.setPhoto3(shopEntity.getCXPhoto());
        }
        new Photo4Entity();
        ImgUploadShowFragment pFragment = ImgUploadShowFragment.newInstance(photo4Entity);
        // The first panel is placed as a child fragment in the image_show_fl container.
        FragmentUtil.setChildFragment(this, pFragment, R.id.image_show_fl);

        // The second panel always gets exactly four entries, pairing PhotoN with PhotosN for N
        // from 1 to 4, in that order, and goes into image_show_fl2.
        List<PhotoEntity> photoEntities = new ArrayList<>();
        PhotoEntity photoEntity1 = new PhotoEntity();
        photoEntity1.setPhoto(shopEntity.getPhoto1());
        photoEntity1.setPhotos(shopEntity.getPhotos1());

        photoEntities.add(photoEntity1);

        PhotoEntity photoEntity2 = new PhotoEntity();
        photoEntity2.setPhoto(shopEntity.getPhoto2());
        photoEntity2.setPhotos(shopEntity.getPhotos2());
        photoEntities.add(photoEntity2);

        PhotoEntity photoEntity3 = new PhotoEntity();
        photoEntity3.setPhoto(shopEntity.getPhoto3());
        photoEntity3.setPhotos(shopEntity.getPhotos3());
        photoEntities.add(photoEntity3);

        PhotoEntity photoEntity4 = new PhotoEntity();
        photoEntity4.setPhoto(shopEntity.getPhoto4());
        photoEntity4.setPhotos(shopEntity.getPhotos4());
        photoEntities.add(photoEntity4);

        ImgUploadShowFragment pFragment2 = ImgUploadShowFragment.newInstance(photoEntities);
        FragmentUtil.setChildFragment(this, pFragment2, R.id.image_show_fl2);

    }

    /**
     * Shows the two monthly sales values after their labels. jyEntity must be non-null, because
     * its getters are called directly.
     */
    public void setJyData(ShopJyEntity jyEntity) {
        String tatolSaleEm = "代理商门店月均销售额： " + jyEntity.getTatolSaleEM();
        String theShopTatolSaleem = "终端门店实际月均销售: " + jyEntity.getTheShopTatolSaleEM();
        tatolSaleEmTv.setText(tatolSaleEm);
        theShopTatolSaleemTv.setText(theShopTatolSaleem);
    }

    public void setPromData(List<ShopPromEntity> shopPromEntities) {
        // Each row has four columns: date, fee, planned sale and finished sale.
        CommonAdapter<ShopPromEntity> netCountCommonAdapter = new CommonAdapter<ShopPromEntity>(activity, shopPromEntities, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, ShopPromEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                // Rows alternate color, with even positions pink and odd ones white, so positions
                // 0, 1 and 2 are pink, white and pink. Both branches set a color because a
                // recycled convertView would otherwise keep its earlier row's color.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getDate());
                helper.setText(R.id.column2, item.getFee());
                helper.setText(R.id.column3, item.getPlanSale());
                helper.setText(R.id.column4, item.getFinishSale());
            }
        };
        // The new adapter replaces any earlier one on this list each time data arrives.
        promLv.setAdapter(netCountCommonAdapter);
    }

    public void setImageryData(List<ShopImageryEntity> shopImageryEntities) {
        // Three columns: type, creation date and creation fee, with the same alternating row
        // colors.
        CommonAdapter<ShopImageryEntity> netCountCommonAdapter = new CommonAdapter<ShopImageryEntity>(activity, shopImageryEntities, R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, ShopImageryEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getCreateDate());
                helper.setText(R.id.column3, item.getCreateFee());
            }
        };
        imageryLv.setAdapter(netCountCommonAdapter);
    }

    public void setDgData(List<ShopDgEntity> shopDgEntities) {
        // Two columns: salesman name and phone number.
        CommonAdapter<ShopDgEntity> netCountCommonAdapter = new CommonAdapter<ShopDgEntity>(activity, shopDgEntities, R.layout.item_table_column2) {
            @Override
            public void convert(ViewHolder helper, ShopDgEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getSalesMan());
                helper.setText(R.id.column2, item.getSalesManTel());
            }
        };
        dgLv.setAdapter(netCountCommonAdapter);
    }

    public void setSpecData(List<ShopSpecEntity> shopSpecEntities) {
        // Three columns: type, sample and sample date. This list uses the item_table_column3_2 row
        // layout rather than item_table_column3.
        CommonAdapter<ShopSpecEntity> netCountCommonAdapter = new CommonAdapter<ShopSpecEntity>(activity, shopSpecEntities, R.layout.item_table_column3_2) {
            @Override
            public void convert(ViewHolder helper, ShopSpecEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getSample());
                helper.setText(R.id.column3, item.getSampleDate());
            }
        };
        specLv.setAdapter(netCountCommonAdapter);
    }

    @Override
    public void onDestroyView() {
        // Location updates and the map are stopped while bmapView is still bound, because unbind
        // then sets it to null. The request is cancelled last, only if it exists and was not
        // already cancelled.
        super.onDestroyView();
        if (locationUtil != null) {
            locationUtil.stop();
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    /**
     * Map controller taken from bmapView in init and used by setLocation.
     */
    private BaiduMap baiduMap;
    BitmapDescriptor bdGround;
    /**
     * Stays null unless setLocation takes the device-location branch.
     */
    private LocationUtil locationUtil;
}
