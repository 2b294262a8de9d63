/*
 * Shows a driving route on a Baidu map from the device's current location to a planned visit's
 * customer, then submits either a departure record or an arrival sign-in for that visit.
 * newInstance packs the page mode and visit plan into arguments, and init reads them, sets up the
 * route search and map, and starts location. The first usable fix fills myLocationData and addrStr
 * and calls startSerch. The driving result listener then draws the route, stores distance and sets
 * searchFlag. submitData posts only after that, and on success it reports the next state and bill
 * id to the listener and pops this fragment.
 */
package cn.brimetec.amms.ui.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.work.VisitPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.MapWindowUtil;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class VisitMapFragment extends BaseTitleFragment {
    private static final String TAG = "VisitMapFragment";
    /**
     * Argument keys written by newInstance and read back in init.
     */
    public static final String FROM_PAGE_KEY = "from_page_key";
    public static final String VISIT_PANE_KEY = "visit_pane_key";
    /**
     * Page modes. FROM_START submits start time and start coordinates, FROM_REACH submits end time
     * and end coordinates, and the submit button text follows the mode.
     */
    public static final int FROM_START = 0;
    public static final int FROM_REACH = 1;
    @Bind(R.id.bmapView)
    MapView bmapView;
    // 标记搜索是否成功
    private boolean searchFlag = false;
    private DrivingRouteLine drivingRouteLine;
    // 地图配置对象
    private BaiduMap baiduMap;
    /**
     * Null until the first accepted location fix; navigation and both request builders read its
     * coordinates.
     */
    private MyLocationData myLocationData;
    private LocationUtil locationUtil = new LocationUtil();
    @Bind(R.id.start_tv)
    TextView startTv;
    @Bind(R.id.end_tv)
    TextView endTv;
    @Bind(R.id.lc_tv)
    TextView lcTv;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    /**
     * fromPage should be FROM_START or FROM_REACH. Any other value leaves the button with its
     * layout text, and submitData then sends end parameters, since only FROM_START selects the
     * start ones.
     */
    public static VisitMapFragment newInstance(int fromPage, VisitPlanEntity visitPlan) {
        Bundle args = new Bundle();
        args.putInt(FROM_PAGE_KEY, fromPage);
        args.putSerializable(VISIT_PANE_KEY, visitPlan);
        VisitMapFragment fragment = new VisitMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("推荐路线");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_map, container, false);
        // Views must be bound before init, because init writes to endTv, submitBtn and bmapView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private int fromPage = FROM_START;
    private VisitPlanEntity visitPlan;

    private void init() {
        Bundle arguments = getArguments();
        // Without arguments visitPlan stays null and the button keeps its layout text; startSerch
        // then only closes the progress dialog.
        if (arguments != null) {
            fromPage = arguments.getInt(FROM_PAGE_KEY);
            visitPlan = (VisitPlanEntity) arguments.getSerializable(VISIT_PANE_KEY);
            endTv.setText(visitPlan.getShopAddress());
            if (fromPage == FROM_START) {
                submitBtn.setText("确认出发");
            } else if (fromPage == FROM_REACH) {
                submitBtn.setText("确认签到");
            }
        }
        // 初始化搜索模块，注册事件监听
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());
        //隐藏缩放按钮
        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Centres on a default point at zoom 14 until the real fix moves the map.
        MapStatus msU = new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(msU));
        // The dialog is closed either by startSerch when there is no customer location or by the
        // driving result callback.
        DialogUtil.showProgress(activity);
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Fixes that are not GPS, network or offline types are ignored, and the listener
                // waits for the next one.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation)) {
                    return;
                }
                // Only the first successful location fix is used; it becomes the fixed start point
                // for the route and for the submitted coordinates.
                locationUtil.stop();
                myLocationData = new MyLocationData.Builder()
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                // The address text is sent as SAdd or EAdd depending on the page mode.
                addrStr = location.getAddrStr();
                startTv.setText(addrStr);
                startSerch(location);
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map closes the info window that shows the customer name at the route
                // end.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        // -1 in either Jd or Wd marks a customer with no known coordinates.
        if (visitPlan.getJd() != -1 && visitPlan.getWd() != -1)
            submitData();
        else
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
    }

    @OnClick(R.id.start_navi)
    public void onStartNaviClick() {
        if (visitPlan.getJd() != -1 && visitPlan.getWd() != -1) {
            // The start point is the stored fix, so navigation is refused until one has arrived.
            if (myLocationData == null) {
                ToastUtil.showShort("请等待路径规划完成");
                return;
            }
            LatLng startLl = new LatLng(myLocationData.latitude, myLocationData.longitude);
            // LatLng takes latitude first, so Wd comes before Jd.
            LatLng endLl = new LatLng(visitPlan.getWd(), visitPlan.getJd());
            NaviParaOption para = new NaviParaOption()
                    .startPoint(startLl).endPoint(endLl)
                    .startName("我的位置").endName(visitPlan.getCusName());
            try {
                // If the Baidu Map app cannot navigate, the exception is logged and the user
                // sees a message.
                BaiduMapNavigation.openBaiduMapNavi(para, activity);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
                ToastUtil.showShort("未安装百度地图或当前版本不支持导航");
            }
        } else {
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
        }
    }

    public void submitData() {
        // The coordinate check is repeated because submitData is public and can be called without
        // going through onSubmit.
        if (visitPlan.getJd() != -1 && visitPlan.getWd() != -1) {
            // Both modes post to the same endpoint; only the parameters differ.
            String path = HttpPath.getPath("ZDCusVisitFinishInfoWS.asmx/CusVisitFinishAddOrModiNew");
            // Within this class the route search is started only from the location callback after
            // myLocationData is set, so searchFlag being true also means the coordinates used
            // below exist.
            if (searchFlag) {
                RequestParams params;
                if (fromPage == FROM_START) {
                    params = getStartParam(path);
                } else {
                    params = getEndParam(path);
                }
                // The request handle is kept so onDestroyView can cancel a post still in flight.
                post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.d(TAG, "onSuccess: " + s);
                        Type type = new TypeToken<JsonArrayModel>() {
                        }.getType();
                        JsonArrayModel jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(s, type);
                        if (jsonArrayModel.isSuccess()) {
                            // The plan moves one state forward, for example from state 1 to 2, and
                            // that value is passed with the returned bill id to the listener.
                            int state = visitPlan.getState() + 1;
                            onFragmentListener.onSelect(state, jsonArrayModel.getBillID());
                            FragmentUtil.popBackStack();
                            ToastUtil.showShort(R.string.state_success);
                        } else {
                            ToastUtil.showShort(jsonArrayModel.getMsg());
                        }
                    }
                });
            } else {
                ToastUtil.showShort("请等待路径规划完成");
            }
        } else {
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
        }
    }

    /**
     * Builds a departure record with customer fields, the current time as StartTime, and the fix
     * as start coordinates and address. Isyscode and all end fields stay empty.
     */
    public RequestParams getStartParam(String path) {
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CusClass", visitPlan.getCusClass());
        params.addBodyParameter("CusID", visitPlan.getCusID());
        params.addBodyParameter("CusName", visitPlan.getCusName());
        params.addBodyParameter("PlanID", visitPlan.getIsyscode());
        params.addBodyParameter("StartTime", DateTimeUtil.getDateTime());
        params.addBodyParameter("EndTime", "");
        // SJd carries longitude and SWd latitude, matching Jd and Wd on the plan.
        params.addBodyParameter("SJd", "" + myLocationData.longitude);
        params.addBodyParameter("SWd", "" + myLocationData.latitude);
        params.addBodyParameter("EJd", "");
        params.addBodyParameter("EWd", "");
        // Whole kilometres from the route search, or 0 if the route was shorter than 1000 m.
        params.addBodyParameter("LC", "" + distance);
        params.addBodyParameter("Introduce", "");
        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");
        params.addBodyParameter("SAdd", addrStr);
        params.addBodyParameter("EAdd", "");
        return params;
    }

    /**
     * Builds an arrival record that refers to the existing visit record through the plan's finish
     * id in Isyscode. It fills the end time, end coordinates and address and leaves the customer
     * and start fields empty.
     */
    public RequestParams getEndParam(String path) {
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", visitPlan.getFinishID());
        params.addBodyParameter("CusClass", "");
        params.addBodyParameter("CusID", "");
        params.addBodyParameter("CusName", "");
        params.addBodyParameter("PlanID", visitPlan.getIsyscode());
        params.addBodyParameter("StartTime", "");
        params.addBodyParameter("EndTime", DateTimeUtil.getDateTime());
        params.addBodyParameter("SJd", "");
        params.addBodyParameter("SWd", "");
        params.addBodyParameter("EJd", "" + myLocationData.longitude);
        params.addBodyParameter("EWd", "" + myLocationData.latitude);
        params.addBodyParameter("LC", "" + distance);
        params.addBodyParameter("Introduce", "");
        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");
        params.addBodyParameter("SAdd", "");
        params.addBodyParameter("EAdd", addrStr);
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the fragment's resume forwarded to it to keep drawing.
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind in onDestroyView nulls bmapView, so this check skips a second destroy
        // of a map view already destroyed there.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // Releases the search object created in init.
        mSearch.destroy();
    }

    private String addrStr;
    /**
     * Route length in whole kilometres, set by the driving result callback.
     */
    private int distance;
    RoutePlanSearch mSearch = null;

    /**
     * Plans a driving route from the given fix to the plan's Wd and Jd, with the result delivered
     * to RoutePlanResultListener. When the plan or its coordinates are missing, no callback will
     * come, so the progress dialog is closed here instead.
     */
    public void startSerch(BDLocation location) {
        // 设置起终点信息
        if (visitPlan != null && visitPlan.getLatlng() != null) {
            LatLng startLl = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng endLl = new LatLng(visitPlan.getWd(), visitPlan.getJd());
            PlanNode stNode = PlanNode.withLocation(startLl);
            PlanNode enNode = PlanNode.withLocation(endLl);
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

        } else {
            DialogUtil.stopProgress(activity);
        }
    }

    /**
     * Draws the route with the app's own start and end marker icons.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_en);
        }
    }

    /**
     * Only driving results are used; walking and transit callbacks do nothing.
     */
    class RoutePlanResultListener implements OnGetRoutePlanResultListener {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // The dialog is closed before any other check, so it also closes when the view is
            // already gone.
            DialogUtil.stopProgress(activity);
            // submitBtn is null once the view has been unbound, so a result arriving after
            // onDestroyView is dropped without touching views.
            if (submitBtn == null) {
                return;
            }
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            }
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the first route line is used, even if several come back.
                drivingRouteLine = result.getRouteLines().get(0);
                RouteNode terminal = drivingRouteLine.getTerminal();
                terminal.setTitle(visitPlan.getCusName());
                // 米换算为公里
                distance = drivingRouteLine.getDistance() / 1000;
                lcTv.setText(distance + "公里");
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                // The overlay receives marker clicks on the map.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteLine);
                overlay.addToMap();
                // Zooms the map so the whole route fits on screen.
                overlay.zoomToSpan();
                MapWindowUtil.showInfoWindow(baiduMap, terminal.getLocation(), visitPlan.getCusName());
                // From here submitData may post, and the red background shows the button is ready.
                searchFlag = true;
                submitBtn.setBackgroundResource(R.drawable.button_red);
            }
        }
    }

    private BaseFragment.OnFragmentListener onFragmentListener;

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    private Callback.Cancelable post;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location is stopped so a late fix cannot write to views that are about to be unbound.
        locationUtil.stop();
        bmapView.onDestroy();
        // Nulls all bound fields; a driving result arriving later sees submitBtn as null and
        // returns early.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
