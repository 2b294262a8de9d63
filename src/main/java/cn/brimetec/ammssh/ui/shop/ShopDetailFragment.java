/*
 * Shows one shop's details: the shop code comes from the fragment arguments, a POST request
 * fetches the record, and a successful reply fills the text fields, two photo child fragments,
 * four striped tables and a small map. The parsed reply is kept in shopDetailEntity, which the two
 * menu actions read later. Until a reply arrives, the call action only shows a toast and the
 * navigation action does nothing. The request carries the shop code only if onPrepare has run
 * before onCreateView. onDestroyView stops location lookup, destroys the map, unbinds the views
 * and cancels a pending request.
 */
package cn.brimetec.ammssh.ui.shop;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.NaviPosition;
import cn.brimetec.ammssh.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.PhotoEntity;
import cn.brimetec.ammssh.entity.shop.ShopDetailBaseInfo;
import cn.brimetec.ammssh.entity.shop.ShopDetailEntity;
import cn.brimetec.ammssh.entity.shop.ShopDgEntity;
import cn.brimetec.ammssh.entity.shop.ShopImageryEntity;
import cn.brimetec.ammssh.entity.shop.ShopJyEntity;
import cn.brimetec.ammssh.entity.shop.ShopPromEntity;
import cn.brimetec.ammssh.entity.shop.ShopSpecEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;
import cn.brimetec.ammssh.ui.com.NaviFragment;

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
 * 门店详情
 */
public class ShopDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener{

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
    /** 门店编号 */
    private String isyscode;
    /**
     * Taken from bmapView in init and used by setLocation, so it is null until the view has been
     * created.
     */
    private BaiduMap baiduMap;
    /**
     * Marker icon built once in init and reused for the stored shop position in setLocation.
     */
    BitmapDescriptor bdGround;
    /**
     * Handle of the in-flight detail request, kept so onDestroyView can cancel it if it has not
     * already been cancelled.
     */
    private Callback.Cancelable post;
    /**
     * Set only when setLocation falls back to the device location. onDestroyView uses it to stop a
     * lookup that is still waiting for its first fix.
     */
    private LocationUtil locationUtil;
    /**
     * Null until a successful reply. Both menu actions check it before reading the shop's phone or
     * coordinates.
     */
    private ShopDetailEntity shopDetailEntity;

    /**
     * The shop code is stored under "object_id_key", the same key onPrepare reads back. Changing
     * one key without the other leaves isyscode null.
     */
    public static ShopDetailFragment newInstance(String isyscode) {
        Bundle args = new Bundle();
        args.putString("object_id_key", isyscode);
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the shop code here rather than in onCreateView. With no arguments, isyscode stays null
     * and the request is sent without a real code.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("门店详情");
        Bundle arguments = getArguments();
        if(null != arguments){
            isyscode = arguments.getString("object_id_key");
        }
    }

    /**
     * Binding must come before init, because init calls methods on the bound list and map views.
     * The request is sent each time the view is created, so a rebuilt view fetches the shop again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        ButterKnife.bind(this, view);
        init();
        requestData();
        return view;
    }

    /**
     * Turns off focus on the four embedded lists and scroll gestures on the map, so the map stays
     * where setLocation puts it. The my-location layer must be on for the device-location branch
     * of setLocation to draw anything.
     */
    private void init(){
        promLv.setFocusable(false);
        imageryLv.setFocusable(false);
        dgLv.setFocusable(false);
        specLv.setFocusable(false);
        baiduMap = bmapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false);
        bmapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        bdGround = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }
    /**
     * Item ids 0 and 1 are the values onMenuItemClick switches on. Changing an id here without
     * changing the matching case stops that action.
     */
    private void addMenuButton(Menu menu){
        MenuItem mnu = menu.add(0, 0, 0, "拨打电话");
        mnu.setIcon(R.mipmap.ic_menu_call);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);

        MenuItem mnu2 = menu.add(0, 1, 0, "到这里去");
        mnu2.setIcon(R.mipmap.icon_nav);
        mnu2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        mnu.setOnMenuItemClickListener(this);
        mnu2.setOnMenuItemClickListener(this);
    }

    /**
     * Returns false for both items. Before the reply arrives, item 1 does nothing and shows no
     * message. Example: jd=116.4, wd=39.9 opens navigation; jd=0, wd=0 or jd=-1, wd=39.9 shows the
     * toast.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case 0:
                callInit();
                break;
            case 1:
                if(null != shopDetailEntity) {
                    ShopDetailBaseInfo detailBaseInfo = shopDetailEntity.getTable0();
                    // -1 in either coordinate, or both zero or negative, counts as no stored
                    // position. The user then gets a toast instead of the navigation screen.
                    if(detailBaseInfo.getJd() != -1 && detailBaseInfo.getWd() != -1
                            && (detailBaseInfo.getJd() > 0 || detailBaseInfo.getWd() > 0)) {
                        NaviPosition naviPosition = new NaviPosition();
                        naviPosition.setName(detailBaseInfo.getShopName());
                        // wd is used as latitude and jd as longitude, the same pairing setLocation
                        // uses when it builds its LatLng.
                        naviPosition.setLatitude(detailBaseInfo.getWd());
                        naviPosition.setLongitude(detailBaseInfo.getJd());
                        naviPosition.setAddress(detailBaseInfo.getShopAddress());
                        FragmentUtil.addFrament(NaviFragment.newInstance(null, naviPosition), true);
                    }else {
                        ToastUtil.showShort(R.string.can_not_find_cus_latlong);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Needs the entity, its base info and a non-null phone. An empty phone string still passes the
     * check, so the dialog opens with only the contact name.
     */
    private void callInit(){

        if(null != shopDetailEntity && null != shopDetailEntity.getTable0() && null != shopDetailEntity.getTable0().getLinkManTel()) {
            ShopDetailBaseInfo baseInfo = shopDetailEntity.getTable0();
            String shopLinkMan = baseInfo.getShopLinkMan();
            final String linkManTel = baseInfo.getLinkManTel();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("是否拨号");
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The leading newline adds space under the title. A null contact name appears as the
            // text "null" through string concatenation.
            textView.setText("\n" + shopLinkMan + "\n" + linkManTel);
            builder.setView(textView);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL starts the call directly and needs the call-phone permission.
                    // Without it, startActivity throws a SecurityException, which the catch only
                    // logs, so the user sees no message.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + linkManTel));
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        }else {
            ToastUtil.showShort("未找到联系人电话");
        }

    }

    /**
     * Sends the logged-in person id from ShareData and the shop code. The returned handle is
     * stored in post so the request can be cancelled.
     */
    public void requestData(){
        String path = HttpPath.getPath("ZDShopInfoWSSH.asmx/ShopInfoDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", isyscode);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the generic ShopDetailEntity argument that erasure would
                // otherwise drop, so Gson builds the nested data object instead of a map.
                Type type = new TypeToken<JsonObjModel<ShopDetailEntity>>(){}.getType();
                JsonObjModel<ShopDetailEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the reply reports failure, nothing is stored or drawn. The views keep their
                // layout defaults, and the menu behaves as if no data had arrived.
                if(jsonObjModel.isSuccess()){
                    shopDetailEntity = jsonObjModel.getData();
                    setData(shopDetailEntity);
                }
            }
        });
    }

    /**
     * Each TableN field feeds one section: 0 base info and map, 1 sales figures, 2 to 5 the four
     * lists. The base info object is used twice, for the text fields and for the map position.
     */
    private void setData(ShopDetailEntity shopDetailEntity){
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
     * Example: jd=0, wd=0 starts a device location lookup and shows no shop marker. jd=-1, wd=39.9
     * takes the else branch and draws the marker there, even though the navigation action treats
     * that pair as having no position.
     */
    private void setLocation(ShopDetailBaseInfo shopDetailBaseInfo){
        double jd = shopDetailBaseInfo.getJd();
        double wd = shopDetailBaseInfo.getWd();
        // Device location is used only when both values are zero or negative. If either one is
        // positive, the else branch places the marker from the stored pair.
        if(jd <= 0 && wd <= 0){
            // A final local copy lets the listener stop the same instance it was started on.
            // Stopping on the first callback means only the first fix moves the map.
            final LocationUtil locationUtil = new LocationUtil();
            this.locationUtil = locationUtil;
            locationUtil.start(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    locationUtil.stop();
                    MyLocationData myLocationData = new MyLocationData.Builder()
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    baiduMap.setMyLocationData(myLocationData);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                }
            });
        }else {
            // LatLng takes latitude first, so the stored wd goes first and jd second.
            LatLng latLng = new LatLng(wd , jd);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdGround);
            baiduMap.addOverlay(ooA);
        }
    }
    /**
     * The Baidu MapView must get the host's lifecycle calls forwarded to it. This one passes on
     * resume, and onDestroyView and onDestroy pass on destruction.
     */
    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // By this point onDestroyView has unbound the views, and ButterKnife's unbind clears the
        // bound fields, so the check keeps a null map view from being called.
        if(null != bmapView) {
            bmapView.onDestroy();
        }
    }

    /**
     * Fills the labelled text fields, most of them with a fixed Chinese prefix plus the raw value.
     * A null value joined to a prefix shows as "null", while a null shop name shows empty.
     */
    public void setBaseData(ShopDetailBaseInfo shopEntity){
        shopnameTv.setText(shopEntity.getShopName());
        depnameTv.setText("中心名称：" + shopEntity.getDepName());
        operationManTv.setText("业务经理：" + shopEntity.getOperationMan());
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

        // For each of the four slots, a non-empty B-prefixed photo wins over its fallback.
        // Example: getBPhoto() returning "" or null makes slot 0 use getPhotos().
        Photo4Entity photo4Entity = new Photo4Entity();
        if(!TextUtils.isEmpty(shopEntity.getBPhoto())){
            photo4Entity.setPhoto0(shopEntity.getBPhoto());
        }else {
            photo4Entity.setPhoto0(shopEntity.getPhotos());
        }

        if(!TextUtils.isEmpty(shopEntity.getBZTPhoto())){
            photo4Entity.setPhoto1(shopEntity.getBZTPhoto());
        }else {
            photo4Entity.setPhoto1(shopEntity.getZTPhoto());
        }

        if(!TextUtils.isEmpty(shopEntity.getBYJPhoto())){
            photo4Entity.setPhoto2(shopEntity.getBYJPhoto());
        }else {
            photo4Entity.setPhoto2(shopEntity.getYJPhoto());
        }

        if(!TextUtils.isEmpty(shopEntity.getBCXPhoto())){
            photo4Entity.setPhoto3(shopEntity.getBCXPhoto());
        }else {
            photo4Entity.setPhoto3(shopEntity.getCXPhoto());
        }

        // The two photo fragments are placed in separate containers, image_show_fl for the
        // four-slot entity and image_show_fl2 for the list built below.
        ImgUploadShowFragment pFragment = ImgUploadShowFragment.newInstance(photo4Entity);
        FragmentUtil.setChildFragment(this, pFragment, R.id.image_show_fl);


        // Always four entries in fixed order, each pairing getPhotoN with getPhotosN for N from 1
        // to 4. The child fragment receives them in that order even when some values are empty.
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
     * Table1 is a single object rather than a list. Its two month-average sales figures are shown
     * with prefixes and no number formatting.
     */
    public void setJyData(ShopJyEntity jyEntity){
        String tatolSaleEm = "代理商门店月均销售额： " + jyEntity.getTatolSaleEM();
        String theShopTatolSaleem = "终端门店实际月均销售: " + jyEntity.getTheShopTatolSaleEM();
        tatolSaleEmTv.setText(tatolSaleEm);
        theShopTatolSaleemTv.setText(theShopTatolSaleem);
    }

    /**
     * Rows alternate colours: even positions, starting at 0, are pink and odd ones white. Both
     * branches set a colour, so a reused row view never keeps the colour of its earlier position.
     */
    public void setPromData(List<ShopPromEntity> shopPromEntities){
        CommonAdapter<ShopPromEntity> netCountCommonAdapter = new CommonAdapter<ShopPromEntity>(activity,
                shopPromEntities, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, ShopPromEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if(position % 2 == 0){
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.cell_pink));
                }else {
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.white));
                }
                // Four columns in item_table_column4: date, fee, planned sale and finished sale.
                helper.setText(R.id.column1, item.getDate());
                helper.setText(R.id.column2, item.getFee());
                helper.setText(R.id.column3, item.getPlanSale());
                helper.setText(R.id.column4, item.getFinishSale());
            }
        };
        promLv.setAdapter(netCountCommonAdapter);
    }

    /**
     * Same striping as the promotion list, with the item_table_column3 layout for type, creation
     * date and creation fee.
     */
    public void setImageryData(List<ShopImageryEntity> shopImageryEntities){
        CommonAdapter<ShopImageryEntity> netCountCommonAdapter = new CommonAdapter<ShopImageryEntity>(activity,
                shopImageryEntities, R.layout.item_table_column3) {
            @Override
            public void convert(ViewHolder helper, ShopImageryEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if(position % 2 == 0){
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.cell_pink));
                }else {
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getCreateDate());
                helper.setText(R.id.column3, item.getCreateFee());
            }
        };
        imageryLv.setAdapter(netCountCommonAdapter);
    }

    /**
     * Same striping, with two columns for the salesman's name and phone.
     */
    public void setDgData(List<ShopDgEntity> shopDgEntities){
        CommonAdapter<ShopDgEntity> netCountCommonAdapter = new CommonAdapter<ShopDgEntity>(activity,
                shopDgEntities, R.layout.item_table_column2) {
            @Override
            public void convert(ViewHolder helper, ShopDgEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if(position % 2 == 0){
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.cell_pink));
                }else {
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getSalesMan());
                helper.setText(R.id.column2, item.getSalesManTel());
            }
        };
        dgLv.setAdapter(netCountCommonAdapter);
    }

    /**
     * Same striping, with the item_table_column3_2 layout for type, sample and sample date.
     */
    public void setSpecData(List<ShopSpecEntity> shopSpecEntities){
        CommonAdapter<ShopSpecEntity> netCountCommonAdapter = new CommonAdapter<ShopSpecEntity>(activity,
                shopSpecEntities, R.layout.item_table_column3_2) {
            @Override
            public void convert(ViewHolder helper, ShopSpecEntity item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if(position % 2 == 0){
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.cell_pink));
                }else {
                    convertView.setBackgroundColor(ShopDetailFragment.this.getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getType());
                helper.setText(R.id.column2, item.getSample());
                helper.setText(R.id.column3, item.getSampleDate());
            }
        };
        specLv.setAdapter(netCountCommonAdapter);
    }

    /**
     * The map is destroyed before unbind because unbind clears the bmapView field. Cancelling the
     * request keeps a late reply from reaching setData, which would write to view fields that
     * unbind has already cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationUtil != null) {
            locationUtil.stop();
        }
        bmapView.onDestroy();
        ButterKnife.unbind(this);
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
