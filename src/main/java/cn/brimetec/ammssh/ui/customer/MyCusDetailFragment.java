/*
 * Shows one customer's detail screen. It fetches the record for the id given to newInstance and
 * fills text fields, two lists and a map from it. The options menu offers call, navigate and
 * shop-list actions. The id travels from the argument bundle into cusInfoId in onPrepare and is
 * sent by requestData, which runs from onActivityCreated. Only a successful reply sets
 * detailEntity, which setData spreads over the bound views and which the menu actions read. Before
 * that reply the call action only shows a toast and navigation does nothing. onDestroyView stops
 * location updates, destroys the map, unbinds the views and cancels a pending request.
 */
package cn.brimetec.ammssh.ui.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import cn.brimetec.amms.entity.NaviPosition;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.NaviFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollGridView;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.adapter.ZhibiaoYearAdapter;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.customer.CusDetailBaseInfo;
import cn.brimetec.ammssh.entity.customer.CustomerDetailEntity;
import cn.brimetec.ammssh.entity.customer.MarketEmpty;
import cn.brimetec.ammssh.entity.customer.NetCount;
import cn.brimetec.ammssh.entity.customer.NetQuality;
import cn.brimetec.ammssh.entity.customer.PayforEntity;
import cn.brimetec.ammssh.entity.customer.ZhibiaoFinish;
import cn.brimetec.ammssh.entity.customer.ZhibiaoYear;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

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
 * 客户详情
 */

public class MyCusDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
    /**
     * These fields stay package-private so the binder can assign them. They are set by
     * ButterKnife.bind in onCreateView and reset to null by ButterKnife.unbind in onDestroyView,
     * so none may be used outside that window.
     */
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.shop_address_tv)
    TextView shopAddressTv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.sale_area_tv)
    TextView saleAreaTv;
    @Bind(R.id.linkman_tv)
    TextView linkmanTv;
    @Bind(R.id.cuscode_tv)
    TextView cuscodeTv;
    @Bind(R.id.cusgrade_tv)
    TextView cusgradeTv;
    @Bind(R.id.linkmantel_tv)
    TextView linkmantelTv;
    @Bind(R.id.zhibiao_lv)
    UnScrollListView zhibiaoLv;
    @Bind(R.id.net_count_explo_lv)
    UnScrollListView netCountExploLv;
    @Bind(R.id.yearinfo_tv)
    TextView yearinfoTv;
    @Bind(R.id.lastyear_tv)
    TextView lastyearTv;
    @Bind(R.id.nowyear_tv)
    TextView nowyearTv;
    @Bind(R.id.tb_tv)
    TextView tbTv;
    @Bind(R.id.sc_tv)
    TextView scTv;
    @Bind(R.id.qxnum_tv)
    TextView qxnumTv;
    @Bind(R.id.xznum_tv)
    TextView xznumTv;
    @Bind(R.id.ptype_tv)
    TextView ptypeTv;
    @Bind(R.id.wlnum_tv)
    TextView wlnumTv;
    @Bind(R.id.xxnum_tv)
    TextView xxnumTv;
    @Bind(R.id.zpnum_tv)
    TextView zpnumTv;
    @Bind(R.id.cxnum_tv)
    TextView cxnumTv;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.last_date_tv)
    TextView lastDateTv;
    @Bind(R.id.total_num_tv)
    TextView totalNumTv;
    @Bind(R.id.pinlei_tv)
    TextView pinleiTv;
    @Bind(R.id.ishx_tv)
    TextView ishxTv;
    @Bind(R.id.bmapView)
    MapView bmapView;

    /**
     * Customer id read from the arguments. It is sent as CusInfoId in requestData and passed to
     * CusShopFragment from the menu.
     */
    private String cusInfoId;
    /**
     * Map controller taken from bmapView in init. setLocation uses it to move the camera, add the
     * customer marker or show the device position.
     */
    private BaiduMap baiduMap;

    /**
     * Stays null until a request succeeds.
     */
    private CustomerDetailEntity detailEntity; // 数据

    /**
     * Marker icon, loaded once in init and reused for the customer marker in setLocation.
     */
    BitmapDescriptor bdGround;
    /**
     * Handle of the detail request, kept so onDestroyView can cancel it if the view goes away
     * before the reply.
     */
    private Callback.Cancelable post;
    /**
     * Set only when setLocation falls back to the device position, so onDestroyView can stop
     * updates that have not yet delivered a fix.
     */
    private LocationUtil locationUtil;

    /**
     * The id is stored under "object_id_key", the same key onPrepare reads back, so the two must
     * stay in step.
     */
    public static MyCusDetailFragment newInstance(String cusInfoId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", cusInfoId);
        MyCusDetailFragment fragment = new MyCusDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides setting the title, copies the id out of the arguments. With no arguments, cusInfoId
     * stays null for the request and the shop-list action.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("客户详情");

        Bundle arguments = getArguments();
        if (arguments != null)
        cusInfoId = arguments.getString("object_id_key");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cus_detail_sh, container, false);
        // init must follow bind because it reads bmapView and the list fields, which are null
        // until bound.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        zhibiaoLv.setFocusable(false);
        netCountExploLv.setFocusable(false);

        baiduMap= bmapView.getMap();
        bmapView.showZoomControls(false); // 隐藏默认的缩放控件
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false); // 禁止拖动
        // Turns on the location layer that setLocation later feeds through setMyLocationData when
        // the customer has no stored position.
        baiduMap.setMyLocationEnabled(true);
        // 覆盖物
        bdGround = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts here, after the view exists, because its reply writes straight into
        // the bound views.
        requestData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * Item ids 0, 1 and 2 are the values onMenuItemClick switches on. All three share this
     * fragment as listener.
     */
    private void addMenuButton(Menu menu) {
        //拨号
        MenuItem mnu = menu.add(Menu.NONE, 0, 0, "拨号");
        mnu.setIcon(R.mipmap.ic_menu_call);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        //导航
        MenuItem mnu2 = menu.add(Menu.NONE, 1, 0, "到这里去");
        mnu2.setIcon(R.mipmap.icon_nav);
        mnu2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        //客户门店
        MenuItem mnu3 = menu.add(Menu.NONE, 2, 0, "客户门店");
        mnu3.setIcon(R.mipmap.icon_list);
        mnu3.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        mnu.setOnMenuItemClickListener(this);
        mnu2.setOnMenuItemClickListener(this);
        mnu3.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The return value is false on every path, including after an action has run.
        switch (item.getItemId()) {
            case 0:
                callInit();
                break;
            case 1: // 到这里去
                // If the detail has not arrived yet, this case does nothing.
                if (detailEntity != null) {
                    CusDetailBaseInfo cusDetailBaseInfo = detailEntity.getTable0();
                    // -1 in either coordinate, or both zero or negative, means the customer has no
                    // stored position, so navigation is not started.
                    if (cusDetailBaseInfo.getJd() == -1 || cusDetailBaseInfo.getWd() == -1
                            || (cusDetailBaseInfo.getJd() <= 0 && cusDetailBaseInfo.getWd() <= 0)) {
                        // Example: jd -1 with wd 30 is stopped, and jd 0 with wd 0 is stopped. jd
                        // 0 with wd 30 passes, because not both are zero or negative and neither
                        // is -1.
                        ToastUtil.showShort(R.string.can_not_find_cus_latlong);
                        return false;
                    }
                    // 构造结束点
                    NaviPosition naviPosition = new NaviPosition();
                    naviPosition.setName(cusDetailBaseInfo.getCusName());
                    // wd goes in as latitude and jd as longitude, the same pairing setLocation
                    // uses for LatLng(wd, jd).
                    naviPosition.setLatitude(cusDetailBaseInfo.getWd());
                    naviPosition.setLongitude(cusDetailBaseInfo.getJd());
                    naviPosition.setAddress(cusDetailBaseInfo.getShopAddress());

                    NaviFragment naviFragment = NaviFragment.newInstance(null, naviPosition);
                    FragmentUtil.addFrament(naviFragment, true);
                }
                break;
            case 2:
                // Uses only cusInfoId, so this works even before the detail reply arrives.
                FragmentUtil.changeFrament(CusShopFragment.newInstance(cusInfoId), true);
                break;
        }
        return false;
    }

    private void callInit() {
        // Only the phone number is checked. A null contact name still reaches the dialog text.
        if (detailEntity == null || detailEntity.getTable0() == null || detailEntity.getTable0().getLinkManTel() == null) {
            ToastUtil.showShort("未找到联系人电话");
            return ;
        }
        final CusDetailBaseInfo baseInfo = detailEntity.getTable0();
        final String linkMan = baseInfo.getLinkMan();
        final String linkManTel = baseInfo.getLinkManTel();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("是否拨号");
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The leading newline leaves a blank line under the title, then the name and the number on
        // separate lines.
        textView.setText("\n" + linkMan + "\n" + linkManTel);
        builder.setView(textView);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + linkManTel));
                // ACTION_CALL starts the call without showing the dialer. Any exception from
                // startActivity is caught and only printed, so the user sees no message if the
                // call cannot start.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.create().show();
    }

    /**
     * 获取数据
     */
    public void requestData() {
        // PersonID comes from ShareData and CusInfoId from the arguments. Both are sent as form
        // body parameters to the path built by HttpPath.
        String path = HttpPath.getPath("ZDCusInfoWSSH.asmx/CusInfoDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusInfoId", cusInfoId);

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the generic argument, so Gson builds a JsonObjModel whose
                // data is a CustomerDetailEntity rather than a plain map.
                Type type = new TypeToken<JsonObjModel<CustomerDetailEntity>>() {}.getType();
                JsonObjModel<CustomerDetailEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);

                // On a reply that is not successful, detailEntity keeps its previous value and the
                // views are left as they were.
                if (jsonObjModel.isSuccess()) {
                    detailEntity = jsonObjModel.getData();
                    setData(detailEntity);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume to the map view.
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has already destroyed the map and unbound the fields, so bmapView is null
        // here after a normal view teardown and the map is not destroyed twice.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }

    private void setData(CustomerDetailEntity customerDetailEntity) {
        // Text and lists are filled first. setLocation runs last, and its device-location branch
        // returns early.
        CusDetailBaseInfo cusDetailBaseInfo = customerDetailEntity.getTable0();
        setBaseInfo(cusDetailBaseInfo);
        setZhibiaoData(customerDetailEntity);
        setNetCount(customerDetailEntity.getTable15()); // 网点数量及布局
        setNetQuality(customerDetailEntity.getTable16()); // 网点质量
        setMarketEmpty(customerDetailEntity.getTable17()); // 市场管理人员情况
        setPayforEntity(customerDetailEntity.getTable18()); // 导购人员团队情况
        setLocation(cusDetailBaseInfo);
    }

    private void setLocation(CusDetailBaseInfo cusDetailBaseInfo) {
        double jd = cusDetailBaseInfo.getJd();
        double wd = cusDetailBaseInfo.getWd();
        // Only the case where both values are zero or negative counts as no stored position here.
        // For example, jd -1 with wd 30 takes the marker branch at latitude 30, longitude -1.
        if (jd <= 0 && wd <= 0) {
            // 位置小蓝点
            final LocationUtil locationUtil = new LocationUtil();
            this.locationUtil = locationUtil;
            locationUtil.start(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stopping on the first callback means the map centers on one fix only.
                    locationUtil.stop(); // 使用完记得关闭，定位成功，会一直刷新
                    //设置定位地点
                    MyLocationData myLocationData = new MyLocationData.Builder()
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    baiduMap.setMyLocationData(myLocationData);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(
                            new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                }
            });

            return ;
        }
        // LatLng takes latitude first, so wd is the latitude and jd the longitude.
        LatLng latLng = new LatLng(wd, jd);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdGround);
        // The marker uses the icon loaded once in init.
        baiduMap.addOverlay(ooA);
    }

    private void setBaseInfo(CusDetailBaseInfo customerEntity) {
        // Each label is joined to the raw value from CusDetailBaseInfo. Only the partnership-date
        // label comes from a string resource; the others are literal text.
        cusNameTv.setText(customerEntity.getCusName());
        depnameTv.setText("中心名称：" + customerEntity.getDepName());
        operationManTv.setText("业务经理：" + customerEntity.getOperationMan());
        hzDateTv.setText(getString(R.string.hz_date) + "："+ customerEntity.getHZDate());
        shopAddressTv.setText("地址：" + customerEntity.getShopAddress());
        cusTypeTv.setText("类别：" + customerEntity.getCustype());
        saleAreaTv.setText("区域：" + customerEntity.getSaleArea());
        pinleiTv.setText("品类：" + customerEntity.getSell());
        ishxTv.setText("是否核心：" + customerEntity.getIsHX());
        // 联系人
        linkmanTv.setText("联系人：" + customerEntity.getLinkMan());
        cuscodeTv.setText("编码：" + customerEntity.getCusCode());
        cusgradeTv.setText("级别：" + customerEntity.getCusGrade());
        linkmantelTv.setText("电话：" + customerEntity.getLinkManTel());
        lastDateTv.setText("上次拜访：" + customerEntity.getLastDate());
        totalNumTv.setText("拜访总数：" + customerEntity.getTotalNum());
    }

    /**
     * 点击额图看，显示大图
     */
    public void showPhoto(Photo4Entity photo4Entity) {
        ImgUploadShowFragment pFragment = ImgUploadShowFragment.newInstance(photo4Entity);
        // The large image goes into the image_show_fl container as a child of this fragment, not
        // in place of this screen.
        FragmentUtil.setChildFragment(this, pFragment, R.id.image_show_fl);
    }

    private void setNetQuality(NetQuality netQuality) {
        // These setters show whatever text the entities return, with no formatting here.
        yearinfoTv.setText(netQuality.getYearInfo());
        lastyearTv.setText(netQuality.getLastYear());
        nowyearTv.setText(netQuality.getNowYear());
        tbTv.setText(netQuality.getTB());
    }

    private void setMarketEmpty(MarketEmpty marketEmpty) {
        scTv.setText(marketEmpty.getSC());
        qxnumTv.setText(marketEmpty.getQXNum());
        xznumTv.setText(marketEmpty.getXZNum());
    }

    private void setPayforEntity(PayforEntity payforEntity) {
        ptypeTv.setText(payforEntity.getPType());
        wlnumTv.setText(payforEntity.getWLNum());
        xxnumTv.setText(payforEntity.getXXNum());
        zpnumTv.setText(payforEntity.getZPNum());
        cxnumTv.setText(payforEntity.getCXNum());
    }

    private void setNetCount(List<NetCount> netCounts) {
        CommonAdapter<NetCount> netCountCommonAdapter = new CommonAdapter<NetCount>(
                activity, netCounts, R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, NetCount item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                // Position comes from the holder, so the stripe follows the row even when views
                // are reused. Rows 0, 2 and 4 are pink, and rows 1 and 3 are white.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }

                // The four columns are filled from the four NetCount values, in the order of the
                // item_table_column4 layout.
                helper.setText(R.id.column1, item.getCusType());
                helper.setText(R.id.column2, item.getNum());
                helper.setText(R.id.column3, item.getPlanNum());
                helper.setText(R.id.column4, item.getSJNum());
            }
        };
        netCountExploLv.setAdapter(netCountCommonAdapter);
    }

    /**
     * 设定指标值数据
     */
    public void setZhibiaoData(CustomerDetailEntity customerDetailEntity) {
        // Builds seven rows, each a pair of consecutive tables: Table1 and Table2, Table3 and
        // Table4, and so on up to Table13 and Table14.
        List<List<Object>> zhibiaoList = new ArrayList<>();
        List<Object> listItem = new ArrayList<Object>();
        listItem.add(customerDetailEntity.getTable1());
        listItem.add(customerDetailEntity.getTable2());
        List<Object> listItem2 = new ArrayList<Object>();
        listItem2.add(customerDetailEntity.getTable3());
        listItem2.add(customerDetailEntity.getTable4());
        List<Object> listItem3 = new ArrayList<Object>();
        listItem3.add(customerDetailEntity.getTable5());
        listItem3.add(customerDetailEntity.getTable6());
        List<Object> listItem4 = new ArrayList<Object>();
        listItem4.add(customerDetailEntity.getTable7());
        listItem4.add(customerDetailEntity.getTable8());
        List<Object> listItem5 = new ArrayList<Object>();
        listItem5.add(customerDetailEntity.getTable9());
        listItem5.add(customerDetailEntity.getTable10());
        List<Object> listItem6 = new ArrayList<Object>();
        listItem6.add(customerDetailEntity.getTable11());
        listItem6.add(customerDetailEntity.getTable12());
        List<Object> listItem7 = new ArrayList<Object>();
        listItem7.add(customerDetailEntity.getTable13());
        listItem7.add(customerDetailEntity.getTable14());

        zhibiaoList.add(listItem);
        zhibiaoList.add(listItem2);
        zhibiaoList.add(listItem3);
        zhibiaoList.add(listItem4);
        zhibiaoList.add(listItem5);
        zhibiaoList.add(listItem6);
        zhibiaoList.add(listItem7);

        CommonAdapter<List<Object>> zhibiaoAdapter = new CommonAdapter<List<Object>>(
                activity, zhibiaoList, R.layout.item_zhibiao) {
            @Override
            public void convert(ViewHolder helper, List<Object> item) {
                // The casts require the first table of each pair to be a ZhibiaoYear and the
                // second a ZhibiaoFinish. For example, row 2 holds Table3 and Table4.
                ZhibiaoYear zhibiaoYear = (ZhibiaoYear) item.get(0);
                ZhibiaoFinish zhibiaoFinish = (ZhibiaoFinish) item.get(1);

                UnScrollGridView gridView = helper.getView(R.id.zhibiao_gv);
                String type = zhibiaoFinish.getType();
                // The type from the finish entity prefixes all four headings, so both halves of a
                // row name the same type.
                helper.setText(R.id.title_b1_tv, type + "指标分解");
                helper.setText(R.id.title_b2_tv, type + "指标完成情况");
                helper.setText(R.id.title_s1_tv, type + "年度指标：" + zhibiaoYear.getTotal() + "万");
                helper.setText(R.id.title_s2_tv, type + "（销售额）");
                helper.setText(R.id.themonth_tv, "本月任务： " + zhibiaoFinish.getTheMonth());
                helper.setText(R.id.schedule_tv, "本月完成： " + zhibiaoFinish.getSchedule());
                helper.setText(R.id.lastmonth_tv, "累计任务: " + zhibiaoFinish.getLastMonth());
                helper.setText(R.id.monthscale_tv, "累计完成： " + zhibiaoFinish.getMonthScale());
                helper.setText(R.id.nowtotal_tv, "年度任务: " + zhibiaoFinish.getNowTotal());
                helper.setText(R.id.totalscale_tv, "同期累计： " + zhibiaoFinish.getTotalScale());

                // Each row gets its own grid adapter built from that row's ZhibiaoYear. Focus is
                // disabled like the lists in init.
                ZhibiaoYearAdapter zhibiaoYearAdapter = new ZhibiaoYearAdapter(activity, zhibiaoYear);
                gridView.setAdapter(zhibiaoYearAdapter);
                gridView.setFocusable(false);
            }
        };

        zhibiaoLv.setAdapter(zhibiaoAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a location client that never delivered a fix, so its callback cannot touch a map
        // whose view is gone.
        if (locationUtil != null) {
            locationUtil.stop();
            locationUtil = null;
        }
        if (bmapView != null) {
            // The map is destroyed before unbinding, because unbind sets bmapView to null.
            bmapView.onDestroy();
        }
        ButterKnife.unbind(this);
        // Cancels only a request that is still open. A finished or already-cancelled one is left
        // alone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    /**
     * Turns a percent string into a float by removing every "%" and parsing the rest. For example,
     * "12.5%" gives 12.5f, while "n/a" fails to parse, prints the error and returns 0f.
     */
    public float percentForm(String percent) {
        float value = 0f;
        try {
            value = Float.valueOf(percent.replace("%", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return value;
    }

}
