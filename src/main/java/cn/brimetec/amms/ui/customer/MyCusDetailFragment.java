/*
 * Shows the detail page for one customer: base info, targets, counts, payments, product-structure
 * pie charts, photos and a map position. newInstance stores the customer id in the arguments,
 * onPrepare copies it into cusInfoId, onCreateView binds the views and init sets up the charts and
 * map, and onActivityCreated sends the detail request. The reply is parsed into detailEntity, and
 * setData fills every section from it. The call, navigate and shop menu items read detailEntity or
 * cusInfoId. onDestroyView stops any pending location request, destroys the map view, unbinds the
 * views and cancels the request if it is still running.
 */
package cn.brimetec.amms.ui.customer;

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
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.adapter.ZhibiaoYearAdapter;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.NaviPosition;
import cn.brimetec.amms.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.customer.BgProStrucEntity;
import cn.brimetec.ammssh.entity.customer.BxProStrucEntity;
import cn.brimetec.amms.entity.customer.CusDetailBaseInfo;
import cn.brimetec.amms.entity.customer.CustomerDetailEntity;
import cn.brimetec.amms.entity.customer.KtProStrucEntity;
import cn.brimetec.amms.entity.customer.MarketEmpty;
import cn.brimetec.amms.entity.customer.NetCount;
import cn.brimetec.amms.entity.customer.NetQuality;
import cn.brimetec.amms.entity.customer.PayforEntity;
import cn.brimetec.amms.entity.customer.XyjProStrucEntity;
import cn.brimetec.amms.entity.customer.ZhibiaoFinish;
import cn.brimetec.amms.entity.customer.ZhibiaoYear;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.ui.com.NaviFragment;
import cn.brimetec.amms.ui.shop.CusShopFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollGridView;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 客户详情
 */
public class MyCusDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener{

    /**
     * These fields are filled by the view binder from fragment_my_cus_detail. They are not
     * private, so the binder in this package can assign them, and they are null again after
     * onDestroyView.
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
    @Bind(R.id.bx_pie_chart)
    PieChart bxPieChart;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.bg_pie_chart)
    PieChart bgPieChart;
    @Bind(R.id.kt_pie_chart)
    PieChart ktPieChart;
    @Bind(R.id.xyj_pie_chart)
    PieChart xyjPieChart;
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
    @Bind(R.id.image_show_fl)
    FrameLayout imageShowFl;

    /**
     * Handle of the detail request, kept so that onDestroyView can cancel it if the view goes away
     * before the reply arrives.
     */
    private Callback.Cancelable post;
    /**
     * Holds the last successfully parsed reply and stays null until one arrives. While it is null,
     * the call action shows a toast and the navigate action does nothing.
     */
    private CustomerDetailEntity detailEntity;
    /**
     * Customer id that is sent with the detail request and handed to the shop list; onPrepare sets
     * it from the arguments.
     */
    private String cusInfoId;

    /**
     * Creates the fragment with the id stored under "object_id_key", the same key that onPrepare
     * reads. A null id is stored as it is.
     */
    public static MyCusDetailFragment newInstance(String cusInfoId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", cusInfoId);
        MyCusDetailFragment fragment = new MyCusDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides setting the title, this copies the id out of the arguments. With no arguments,
     * cusInfoId keeps its current value, which is null on a new instance.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("客户详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            cusInfoId = arguments.getString("object_id_key");
        }
    }

    /**
     * Binding has to happen before init, because init dereferences the bound chart, list and map
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cus_detail, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Clears the chart description text, takes focus away from the two lists, and prepares the
     * map: zoom buttons are hidden, drag gestures are off, the my-location layer is on, and the
     * marker icon is loaded for setLocation.
     */
    private void init() {
        bxPieChart.setDescription("");
        bgPieChart.setDescription("");
        ktPieChart.setDescription("");
        xyjPieChart.setDescription("");
        // The lists are made unfocusable so that they do not take focus inside the scroll view
        // when they are filled.
        zhibiaoLv.setFocusable(false);
        netCountExploLv.setFocusable(false);
        // setLocation uses baiduMap, so it must be set here before any reply is handled.
        baiduMap = bmapView.getMap();
        bmapView.showZoomControls(false);
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false);
        // With the my-location layer enabled, setMyLocationData in setLocation can draw the device
        // position.
        baiduMap.setMyLocationEnabled(true);
        bdGround = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    }

    /**
     * The request is sent here, after onCreateView, so the bound views and baiduMap already exist
     * when the reply is handled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * Adds three items with ids 0, 1 and 2, and onMenuItemClick switches on those ids. Changing an
     * id here means changing the matching case as well.
     */
    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(0, 0, 0, "拨号");
        mnu.setIcon(R.mipmap.ic_menu_call);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem mnu2 = menu.add(0, 1, 0, "到这里去");
        mnu2.setIcon(R.mipmap.icon_nav);
        mnu2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem mnu3 = menu.add(0, 2, 0, "客户门店");
        mnu3.setIcon(R.mipmap.icon_list);
        mnu3.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        mnu.setOnMenuItemClickListener(this);
        mnu2.setOnMenuItemClickListener(this);
        mnu3.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0://呼叫
                callInit();
                break;
            case 1://到这里去
                // The action is ignored until the reply has arrived. For example, jd 116.4 and wd
                // 39.9 opens navigation, while jd 0 with wd 0, or jd -1 with any wd, shows the
                // toast.
                if (detailEntity != null) {
                    CusDetailBaseInfo cusDetailBaseInfo = detailEntity.getTable0();
                    // A value of -1 in either coordinate, or both coordinates zero or negative,
                    // counts as no stored position. In that case a toast is shown instead of
                    // opening navigation.
                    if (cusDetailBaseInfo.getJd() != -1 && cusDetailBaseInfo.getWd() != -1
                            && (cusDetailBaseInfo.getJd() > 0 || cusDetailBaseInfo.getWd() > 0)) {
                        NaviPosition naviPosition=new NaviPosition();
                        naviPosition.setName(cusDetailBaseInfo.getCusName());
                        naviPosition.setLatitude(cusDetailBaseInfo.getWd());
                        // The navigation target takes wd as latitude and jd as longitude, the same
                        // pairing that setLocation uses for its LatLng.
                        naviPosition.setLongitude(cusDetailBaseInfo.getJd());
                        naviPosition.setAddress(cusDetailBaseInfo.getShopAddress());
                        NaviFragment naviFragment=NaviFragment.newInstance(null,naviPosition);
                        FragmentUtil.addFrament(naviFragment,true);
                    } else {
                        ToastUtil.showShort(R.string.can_not_find_cus_latlong);
                    }
                }
                break;
            case 2:
                // Opens the shop list for the same cusInfoId. Unlike the other two actions, this
                // one does not need the reply to have arrived.
                FragmentUtil.changeFrament(CusShopFragment.newInstance(cusInfoId),true);
                break;
            default:
                break;
        }
        // Returning false leaves the click unconsumed, so the normal menu dispatch still runs
        // after this handler.
        return false;
    }

    /**
     * A call is offered only when the reply, its table 0 and a non-null phone number exist;
     * otherwise a toast is shown. The name and number are captured in final locals so that the
     * confirm listener can read them after this method returns.
     */
    private void callInit() {
        if (detailEntity != null
                && detailEntity.getTable0() != null
                && detailEntity.getTable0().getLinkManTel() != null) {
            CusDetailBaseInfo baseInfo = detailEntity.getTable0();
            final String linkMan = baseInfo.getLinkMan();
            final String linkManTel = baseInfo.getLinkManTel();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("是否拨号");
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText("\n" + linkMan + "\n" + linkManTel);
            builder.setView(textView);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which
                    // Android allows only with the call-phone permission. Any exception from
                    // starting it is printed and nothing else happens.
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
     * Posts PersonID and CusInfoId to the customer detail query. On success the body is parsed as
     * a JsonObjModel wrapping CustomerDetailEntity, and only a reply marked successful replaces
     * detailEntity and refreshes the page.
     */
    public void requestData() {
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusInfoId", cusInfoId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                // The parent callback's own handling runs first, before the body is parsed.
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<CustomerDetailEntity>>() {
                }.getType();
                JsonObjModel<CustomerDetailEntity> jsonObjModel =
                        GsonUtil.GsonToBean(result, type);
                // A reply that is not marked successful leaves both the page and detailEntity as
                // they were.
                if (jsonObjModel.isSuccess()) {
                    detailEntity = jsonObjModel.getData();
                    setData(detailEntity);
                }
            }
        });
    }

    /**
     * The map SDK expects the host's lifecycle calls to be forwarded to the map view, starting
     * with resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    /**
     * The null check is needed because onDestroyView may already have cleared the field; that
     * method also destroys the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }

    /**
     * Fills every section from one response. Table 0 holds the base info and position, tables 1 to
     * 6 the targets, 7 the net counts, 8 net quality, 9 the market section, 10 payments, 11 to 14
     * the product structures and 15 the photos. setLocation runs last.
     */
    private void setData(CustomerDetailEntity customerDetailEntity) {
        CusDetailBaseInfo cusDetailBaseInfo = customerDetailEntity.getTable0();
        setBaseInfo(cusDetailBaseInfo);
        setZhibiaoData(customerDetailEntity);
        setNetCount(customerDetailEntity.getTable7());
        setNetQuality(customerDetailEntity.getTable8());
        setMarketEmpty(customerDetailEntity.getTable9());
        setPayforEntity(customerDetailEntity.getTable10());
        setBxProStrucEntity(customerDetailEntity.getTable11());
        setBgProStrucEntity(customerDetailEntity.getTable12());
        setKtProStrucEntity(customerDetailEntity.getTable13());
        setXyjProStrucEntity(customerDetailEntity.getTable14());
        showPhoto(customerDetailEntity.getTable15());
        setLocation(cusDetailBaseInfo);
    }

    /**
     * When both jd and wd are 0 or below, the device location is requested once and the map is
     * centered there. Any other pair, for example jd 116.4 and wd 39.9, centers the map on
     * LatLng(39.9, 116.4) and adds a marker drawn with bdGround.
     */
    private void setLocation(CusDetailBaseInfo cusDetailBaseInfo) {
        final double jd = cusDetailBaseInfo.getJd();
        final double wd = cusDetailBaseInfo.getWd();
        if (jd <= 0 && wd <= 0) {
            // no stored coordinates: center the map on the current location instead
            final LocationUtil locationUtil = new LocationUtil();
            // Kept in a field so that onDestroyView can stop the client if the view goes away
            // before a fix arrives.
            currentLocationUtil = locationUtil;
            locationUtil.start(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The client is stopped on the first fix, so the map is moved only once.
                    locationUtil.stop();
                    // A fix can arrive after onDestroyView has cleared the bound fields; returning
                    // here avoids using a map view that is gone.
                    if (bmapView == null) {
                        return;
                    }
                    MyLocationData myLocationData = new MyLocationData.Builder()
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    baiduMap.setMyLocationData(myLocationData);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation
                            .getLatitude(), bdLocation.getLongitude())));
                }
            });
        } else {
            // LatLng takes latitude first, so wd goes first and jd second.
            LatLng latLng = new LatLng(wd, jd);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdGround);
            baiduMap.addOverlay(ooA);
        }
    }

    /**
     * Writes each base field after a fixed Chinese label prefix. Only cusNameTv gets the bare
     * value with no label.
     */
    private void setBaseInfo(CusDetailBaseInfo customerEntity) {
        cusNameTv.setText(customerEntity.getCusName());
        depnameTv.setText("中心名称：" + customerEntity.getDepName());
        operationManTv.setText("业务经理：" + customerEntity.getOperationMan());
        hzDateTv.setText(getString(R.string.hz_date) + "：" + customerEntity.getHZDate());
        shopAddressTv.setText("地址：" + customerEntity.getShopAddress());
        cusTypeTv.setText("类别：" + customerEntity.getCustype());
        saleAreaTv.setText("区域：" + customerEntity.getSaleArea());
        pinleiTv.setText("品类：" + customerEntity.getSell());
        ishxTv.setText("是否核心：" + customerEntity.getIsHX());
        linkmanTv.setText("联系人：" + customerEntity.getLinkMan());
        cuscodeTv.setText("编码：" + customerEntity.getCusCode());
        cusgradeTv.setText("级别：" + customerEntity.getCusGrade());
        linkmantelTv.setText("电话：" + customerEntity.getLinkManTel());
        lastDateTv.setText("上次拜访：" + customerEntity.getLastDate());
        totalNumTv.setText("拜访总数：" + customerEntity.getTotalNum());
    }

    //显示照片
    public void showPhoto(Photo4Entity photo4Entity) {
        // Puts a photo fragment built from the given entity (table 15 in setData) into the
        // image_show_fl container, as a child of this fragment.
        ImgUploadShowFragment pFragment = ImgUploadShowFragment.newInstance(photo4Entity);
        FragmentUtil.setChildFragment(this, pFragment, R.id.image_show_fl);
    }

    /**
     * Builds a three-slice pie from the entity's percentage strings. The second argument of each
     * Entry is its slice index, which pairs it with the label at the same position in xVals, so
     * both lists must keep the same order and length.
     */
    private void setBxProStrucEntity(BxProStrucEntity bxProStrucEntity) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // percentForm turns "35%" into 35f, and a value that fails to parse becomes a slice of 0.
        yVals1.add(new Entry(percentForm(bxProStrucEntity.getDM()), 0));
        yVals1.add(new Entry(percentForm(bxProStrucEntity.getSM()), 1));
        yVals1.add(new Entry(percentForm(bxProStrucEntity.getLM()), 2));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("多门");
        xVals.add("三门");
        xVals.add("两门");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // PercentFormatter shows each value followed by a percent sign. The entries are already
        // percent numbers, not fractions.
        dataSet.setValueFormatter(new PercentFormatter());
        // Colors from the template are assigned to the slices in order.
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        bxPieChart.setData(pieData);
        // invalidate redraws the chart with the new data.
        bxPieChart.invalidate();
    }

    /**
     * Same steps as setBxProStrucEntity, with this entity's three values and their labels.
     */
    private void setBgProStrucEntity(BgProStrucEntity bgProStrucEntity) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(percentForm(bgProStrucEntity.getDKM()), 0));
        yVals1.add(new Entry(percentForm(bgProStrucEntity.getDXM()), 1));
        yVals1.add(new Entry(percentForm(bgProStrucEntity.getZSG()), 2));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("顶开门");
        xVals.add("蝶形门");
        xVals.add("展示柜");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        bgPieChart.setData(pieData);
        bgPieChart.invalidate();
    }

    /**
     * Same pattern with four slices, indices 0 to 3, so xVals must also hold four labels.
     */
    private void setKtProStrucEntity(KtProStrucEntity ktProStrucEntity) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getBP()), 0));
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getBPG()), 1));
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getDP()), 2));
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getDPG()), 3));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("变频挂机");
        xVals.add("变频柜机");
        xVals.add("定频挂机");
        xVals.add("定频柜机");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        ktPieChart.setData(pieData);
        ktPieChart.invalidate();
    }

    /**
     * Same three-slice pattern as setBxProStrucEntity.
     */
    private void setXyjProStrucEntity(XyjProStrucEntity xyjProStrucEntity) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(percentForm(xyjProStrucEntity.getGT()), 0));
        yVals1.add(new Entry(percentForm(xyjProStrucEntity.getQZD()), 1));
        yVals1.add(new Entry(percentForm(xyjProStrucEntity.getSG()), 2));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("滚筒");
        xVals.add("全自动");
        xVals.add("双缸");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        xyjPieChart.setData(pieData);
        xyjPieChart.invalidate();
    }

    /**
     * This method and the two setters below copy the reply's values into the views directly, with
     * no label prefix.
     */
    private void setNetQuality(NetQuality netQuality) {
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

    /**
     * Shows the rows of table 7 in the net count list, using a four-column item layout.
     */
    private void setNetCount(List<NetCount> netCounts) {
        CommonAdapter<NetCount> netCountCommonAdapter = new CommonAdapter<NetCount>(activity,
                netCounts,
                R.layout.item_table_column4) {
            @Override
            public void convert(ViewHolder helper, NetCount item) {
                // Rows alternate colors by position: 0 and 2 are pink, 1 and 3 are white.
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getCusType());
                helper.setText(R.id.column2, item.getNum());
                helper.setText(R.id.column3, item.getPlanNum());
                helper.setText(R.id.column4, item.getSJNum());
            }
        };
        netCountExploLv.setAdapter(netCountCommonAdapter);
    }

    /**
     * Pairs tables 1 and 2, 3 and 4, and 5 and 6 into three rows. Each row is a two-item list of a
     * year target and its completion record, and the rows are shown in the target list.
     */
    public void setZhibiaoData(CustomerDetailEntity customerDetailEntity) {
        final List<List<Object>> zhibiaoList = new ArrayList<>();
        List<Object> listItem = new ArrayList<>();
        listItem.add(customerDetailEntity.getTable1());
        listItem.add(customerDetailEntity.getTable2());
        List<Object> listItem2 = new ArrayList<>();
        listItem2.add(customerDetailEntity.getTable3());
        listItem2.add(customerDetailEntity.getTable4());
        List<Object> listItem3 = new ArrayList<>();
        listItem3.add(customerDetailEntity.getTable5());
        listItem3.add(customerDetailEntity.getTable6());
        zhibiaoList.add(listItem);
        zhibiaoList.add(listItem2);
        zhibiaoList.add(listItem3);
        CommonAdapter<List<Object>> zhibiaoAdapter = new CommonAdapter<List<Object>>(activity,
                zhibiaoList,
                R.layout.item_zhibiao) {
            @Override
            public void convert(ViewHolder helper, List<Object> item) {
                // The row number comes from looking the item up in zhibiaoList. Rows 0, 1 and 2
                // get the refrigeration, air conditioner and washing machine titles.
                int indexOf = zhibiaoList.indexOf(item);
                // Item 0 must be a ZhibiaoYear and item 1 a ZhibiaoFinish, matching how the rows
                // were built above; any other type fails the cast.
                ZhibiaoYear zhibiaoYear = (ZhibiaoYear) item.get(0);
                ZhibiaoFinish zhibiaoFinish = (ZhibiaoFinish) item.get(1);
                UnScrollGridView gridView = helper.getView(R.id.zhibiao_gv);
                if (indexOf == 0) {
                    helper.setText(R.id.title_b1_tv, "制冷指标分解");
                    helper.setText(R.id.title_b2_tv, "制冷指标完成情况");
                    helper.setText(R.id.title_s1_tv, "制冷年度指标：" + zhibiaoYear.getTotal()
                            + "万");
                    helper.setText(R.id.title_s2_tv, "制冷（销售额）");
                }
                if (indexOf == 1) {
                    helper.setText(R.id.title_b1_tv, "空调指标分解");
                    helper.setText(R.id.title_b2_tv, "空调指标完成情况");
                    helper.setText(R.id.title_s1_tv, "空调年度指标：" + zhibiaoYear.getTotal()
                            + "万");
                    helper.setText(R.id.title_s2_tv, "空调（销售额）");
                }
                if (indexOf == 2) {
                    helper.setText(R.id.title_b1_tv, "洗衣机指标分解");
                    helper.setText(R.id.title_b2_tv, "洗衣机指标完成情况");
                    helper.setText(R.id.title_s1_tv, "洗衣机年度指标：" + zhibiaoYear.getTotal()
                            + "万");
                    helper.setText(R.id.title_s2_tv, "洗衣机（销售额）");
                }

                // These six completion fields are the same for every row; only the titles above
                // depend on the row number.
                helper.setText(R.id.themonth_tv, "本月任务： " + zhibiaoFinish.getTheMonth());
                helper.setText(R.id.schedule_tv, "本月完成： " + zhibiaoFinish.getSchedule());
                helper.setText(R.id.lastmonth_tv, "累计任务: " + zhibiaoFinish.getLastMonth());
                helper.setText(R.id.monthscale_tv, "累计完成： " + zhibiaoFinish.getMonthScale());
                helper.setText(R.id.nowtotal_tv, "年度任务: " + zhibiaoFinish.getNowTotal());
                helper.setText(R.id.totalscale_tv, "同期累计： " + zhibiaoFinish.getTotalScale());
                // Each row gets a new grid adapter for its year target, and the grid is made
                // unfocusable like the outer lists.
                ZhibiaoYearAdapter zhibiaoYearAdapter = new ZhibiaoYearAdapter(activity,
                        zhibiaoYear);
                gridView.setAdapter(zhibiaoYearAdapter);
                gridView.setFocusable(false);
            }
        };
        zhibiaoLv.setAdapter(zhibiaoAdapter);
    }

    /**
     * The steps run in this order: the location client is stopped and the map destroyed while the
     * fields still hold them, then unbinding clears the view fields, then the request is cancelled
     * so its reply does not reach setData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (currentLocationUtil != null) {
            currentLocationUtil.stop();
            currentLocationUtil = null;
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // After this call the bound fields are null, which is why the map view is handled before
        // it.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    /**
     * Removes every "%" and parses the rest as a float. "42.5%" gives 42.5, while "n/a" gives 0
     * after the stack trace is printed. The argument must not be null, because replace is called
     * on it.
     */
    public float percentForm(String percent) {
        float floatValue = 0;
        try {
            floatValue = Float.valueOf(percent.replace("%", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return floatValue;
    }

    /**
     * Declared apart from the other bound fields but bound the same way. init reads it, and
     * onResume, onDestroy and onDestroyView forward lifecycle calls to it.
     */
    @Bind(R.id.bmapView)
    MapView bmapView;
    /**
     * Map controller of bmapView. It is set in init and used by setLocation to move the map, add
     * the marker and show the device location.
     */
    private BaiduMap baiduMap;
    /**
     * Marker icon loaded once in init and reused for the customer's marker in setLocation.
     */
    BitmapDescriptor bdGround;
    /**
     * Location client started by setLocation when no position is stored; stopped in onDestroyView.
     */
    private LocationUtil currentLocationUtil;
}
