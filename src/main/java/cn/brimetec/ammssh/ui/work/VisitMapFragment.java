/*
 * Shows a driving route on a Baidu map from the user's current position to a planned customer
 * shop, and lets the user confirm departure or arrival for that visit. newInstance stores a
 * start-or-reach flag and the visit plan as arguments, and init reads them, prepares the map and
 * route search, and requests a single location fix. That fix fills myLocationData and addrStr and
 * starts a driving search, whose result stores the distance in kilometres and sets searchFlag.
 * Submitting requires that flag, posts either start or end parameters to the visit service, and on
 * success reports the next state to the listener and pops the back stack.
 */
package cn.brimetec.ammssh.ui.work;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.work.VisitPlanEntity;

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

    /**
     * Argument keys read back in init; the stored values are an int page flag and a Serializable
     * VisitPlanEntity.
     */
    public static final String FROM_PAGE_KEY = "from_page_key";
    public static final String VISIT_PANE_KEY = "visit_pane_key";

    private static final String TAG = "VisitMapFragment";

    //出发
    public static final int FROM_START = 0;
    //到达
    public static final int FROM_REACH = 1;

    /**
     * These view fields are filled by the generated binder during ButterKnife.bind in onCreateView
     * and set to null again in onDestroyView.
     */
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.start_tv)
    TextView startTv;
    @Bind(R.id.end_tv)
    TextView endTv;
    @Bind(R.id.lc_tv)
    TextView lcTv;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    private BaiduMap baiduMap;
    private DrivingRouteLine drivingRouteLine;
    /**
     * Becomes true only when a driving route arrives without error; submitData refuses to post
     * until then.
     */
    private boolean searchFlag = false;
    private VisitPlanEntity visitPlan;
    private LocationUtil locationUtil = new LocationUtil();
    /**
     * Route length in whole kilometres, truncated by integer division, and sent as the LC
     * parameter.
     */
    private int distance;
    /**
     * Address text from the location fix, sent as SAdd for a start record and EAdd for an end
     * record.
     */
    private String addrStr;
    /**
     * Selects the button label and which parameter set submitData posts; submitData treats any
     * value other than FROM_START as an end submission.
     */
    private int fromPage = FROM_START;
    /**
     * Null until the first location fix arrives; navigation checks it, and both parameter builders
     * read its coordinates.
     */
    private MyLocationData myLocationData;


    /**
     * The mode and visit plan travel as fragment arguments, which init reads when the view is
     * created.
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
        // Binding must happen before init, which writes to endTv, submitBtn and bmapView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Reads the arguments, prepares route search and map, then requests one location; the location
     * callback drives the rest of the setup. The progress dialog shown here is closed either in
     * startSerch or when the route result arrives.
     */
    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromPage = arguments.getInt(FROM_PAGE_KEY);
            visitPlan = (VisitPlanEntity) arguments.getSerializable(VISIT_PANE_KEY);
            endTv.setText(visitPlan.getShopAddress());
            // A fromPage matching neither constant leaves the layout's own button text.
            if (fromPage == FROM_START) {
                submitBtn.setText("确认出发");
            } else if (fromPage == FROM_REACH) {
                submitBtn.setText("确认签到");
            }
        }
        // The search object must exist before the location callback can call startSerch.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());
        //不显示缩放控件
        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        //设置默认位置
        MapStatus build1 = new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14f).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(build1));
        //定位服务
        DialogUtil.showProgress(activity);
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                locationUtil.stop();
                //开始定位后，不再进行定位
                //设置我当前位置
                myLocationData = new MyLocationData.Builder().latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(myLocationData);

                //当前位置放中间
                baiduMap.setMapStatus(
                        MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location
                                .getLongitude())));

                addrStr = location.getAddrStr();
                startTv.setText(addrStr);

                // Route search waits for the fix because it uses the current coordinates as its
                // start point.
                startSerch(location);
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map closes the customer-name info window that is opened after
                // routing.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves point-of-interest taps unhandled here.
                return false;
            }
        });
    }

    /**
     * Checks the customer coordinates before calling submitData; -1 in either one marks them as
     * unknown.
     */
    @OnClick(R.id.submit_btn)
    public void onSubmit(View v) {
        if (visitPlan.getJd() == -1 || visitPlan.getWd() == -1) {
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
        } else {
            submitData();
        }
    }

    /**
     * Hands the trip to the Baidu Map app's navigation, from the fixed position to the shop. It
     * needs known customer coordinates and a location fix, but not a finished route search.
     */
    @OnClick(R.id.start_navi)
    public void onStartNaviClick() {

        if (visitPlan.getJd() == -1 || visitPlan.getWd() == -1) {
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
            return;
        }

        if (myLocationData == null) {
            ToastUtil.showShort("请等待路径规划完成");
        } else {
            //跳百度地图去导航
            LatLng sll = new LatLng(myLocationData.latitude, myLocationData.longitude);
            // The plan keeps longitude in Jd and latitude in Wd, so Wd goes first in LatLng.
            LatLng ell = new LatLng(visitPlan.getWd(), visitPlan.getJd());

            NaviParaOption para = new NaviParaOption().startPoint(sll).endPoint(ell)
                    .startName("我的位置").endName(visitPlan.getCusName());
            // When the Baidu Map app is missing or cannot navigate, the user gets a toast instead
            // of leaving the app.
            try {
                BaiduMapNavigation.openBaiduMapNavi(para, activity);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
                ToastUtil.showShort("未安装百度地图或当前版本不支持导航");
            }
        }
    }

    /**
     * Checks run in order: coordinates known, then route found. Only after both does it build the
     * parameters, which read myLocationData and distance; both are set once a fix arrives and
     * routing succeeds.
     */
    public void submitData() {
        if (visitPlan.getJd() == -1 || visitPlan.getWd() == -1) {
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
            return;
        }
        String path = HttpPath.getPath("ZDCusVisitFinishInfoWSSH.asmx/CusVisitFinishAddOrModiSHNew");
        if (!searchFlag) {
            ToastUtil.showShort("请等待路径规划完成");
        } else {
            RequestParams entity = null;
            // FROM_START sends a start record; every other fromPage sends a finish record keyed by
            // the plan's FinishID.
            if (fromPage == FROM_START) {
                entity = getStartParam(path);//签到发送
            } else {
                entity = getEndParam(path);//拜访签退
            }
            // The cancelable handle is kept so that onDestroyView can cancel a request still in
            // flight.
            post = HttpUtil.http().post(entity, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Log.d(TAG, "onSuccess: " + result);
                    Type type = new TypeToken<JsonArrayModel>() {
                    }.getType();
                    JsonArrayModel jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result, type);
                    if (jsonArrayModel.isSuccess()) {

                        // The listener gets the plan's next state, for example state 1 becomes 2,
                        // together with the bill id returned by the server.
                        int state = visitPlan.getState() + 1;
                        onFragmentListener.onSelect(state, jsonArrayModel.getBillID());
                        FragmentUtil.popBackStack();
                        ToastUtil.showShort(R.string.state_success);
                    } else {
                        ToastUtil.showShort(jsonArrayModel.getMsg());
                    }

                }
            });
        }
    }

    /**
     * Builds the body of a start record: customer fields, plan id, start time, start coordinates
     * and address, with every end field and photo sent as an empty string. Both builders send the
     * same set of field names, blank where a mode does not use them.
     */
    public RequestParams getStartParam(String path) {
        RequestParams entity;
        entity = HttpUtil.params(path);
        entity.addBodyParameter("InputPersonID", ShareData.getPersonId());
        entity.addBodyParameter("Isyscode", "");

        entity.addBodyParameter("CusClass", visitPlan.getCusClass());
        entity.addBodyParameter("CusID", visitPlan.getCusID());
        entity.addBodyParameter("CusName", visitPlan.getCusName());
        entity.addBodyParameter("PlanID", visitPlan.getIsyscode());

        entity.addBodyParameter("StartTime", DateTimeUtil.getDateTime());
        entity.addBodyParameter("EndTime", "");

        // SJd holds longitude and SWd latitude, following the plan's Jd and Wd convention.
        entity.addBodyParameter("SJd", myLocationData.longitude + "");
        entity.addBodyParameter("SWd", myLocationData.latitude + "");
        entity.addBodyParameter("EJd", "");
        entity.addBodyParameter("EWd", "");
        // LC carries the truncated kilometre count; a 12,800 m route is sent as 12.
        entity.addBodyParameter("LC", distance + "");
        entity.addBodyParameter("Introduce", "");
        entity.addBodyParameter("Photo0", "");
        entity.addBodyParameter("Photo1", "");
        entity.addBodyParameter("Photo2", "");
        entity.addBodyParameter("Photo3", "");
        entity.addBodyParameter("SAdd", addrStr);
        entity.addBodyParameter("EAdd", "");
        return entity;
    }

    /**
     * Mirrors getStartParam for the arrival record: Isyscode carries the plan's FinishID, customer
     * and start fields stay empty, and end time, end coordinates and address are filled.
     */
    public RequestParams getEndParam(String path) {
        RequestParams entity;
        entity = HttpUtil.params(path);
        entity.addBodyParameter("InputPersonID", ShareData.getPersonId());
        entity.addBodyParameter("Isyscode", visitPlan.getFinishID());

        entity.addBodyParameter("CusClass", "");
        entity.addBodyParameter("CusID", "");
        entity.addBodyParameter("CusName", "");
        entity.addBodyParameter("PlanID", visitPlan.getIsyscode());

        entity.addBodyParameter("StartTime", "");
        entity.addBodyParameter("EndTime", DateTimeUtil.getDateTime());

        entity.addBodyParameter("SJd", "");
        entity.addBodyParameter("SWd", "");
        entity.addBodyParameter("EJd", myLocationData.longitude + "");
        entity.addBodyParameter("EWd", myLocationData.latitude + "");
        entity.addBodyParameter("LC", distance + "");
        entity.addBodyParameter("Introduce", "");
        entity.addBodyParameter("Photo0", "");
        entity.addBodyParameter("Photo1", "");
        entity.addBodyParameter("Photo2", "");
        entity.addBodyParameter("Photo3", "");
        entity.addBodyParameter("SAdd", "");
        entity.addBodyParameter("EAdd", addrStr);
        return entity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has to be told when the fragment resumes.
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before this and unbinds the view fields, so bmapView can already be
        // null here.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // Releases the route search created in init.
        mSearch.destroy();

    }

    private Callback.Cancelable post;

    /**
     * Starts a driving search from the fix to the shop; the answer arrives in
     * RoutePlanResultListener. Without a plan or its LatLng it only closes the progress dialog, so
     * searchFlag stays false and submission stays blocked.
     */
    public void startSerch(BDLocation location) {

        if (visitPlan == null || visitPlan.getLatlng() == null) {
            DialogUtil.stopProgress(activity);
            return;
        }
        LatLng ptStart = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng ptEnd = new LatLng(visitPlan.getWd(), visitPlan.getJd());
        PlanNode stNode = PlanNode.withLocation(ptStart);
        PlanNode enNode = PlanNode.withLocation(ptEnd);
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));

    }

    /**
     * Created in init and destroyed in onDestroy.
     */
    RoutePlanSearch mSearch = null;    // 搜索模块

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops location updates so no late fix reaches the unbound views.
        locationUtil.stop();
        // Cancels a pending submission so its callback does not act on the fragment after its
        // views are gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    /**
     * Only driving results are handled, because startSerch issues only driving searches; the
     * walking and transit callbacks stay empty.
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
            // The progress dialog closes on every outcome, including failure.
            DialogUtil.stopProgress(activity);
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                // Takes the first of the returned route lines.
                drivingRouteLine = result.getRouteLines().get(0);
                RouteNode routeNode = drivingRouteLine.getTerminal();
                // The terminal node is titled with the customer name.
                routeNode.setTitle(visitPlan.getCusName());

                // Integer division truncates: 1,999 m shows as 1 km, and any route under 1,000 m
                // shows as 0.
                distance = drivingRouteLine.getDistance() / 1000;
                lcTv.setText(distance + "公里");

                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);

                // The overlay receives marker taps on the map.
                baiduMap.setOnMarkerClickListener(overlay);


                overlay.setData(drivingRouteLine);
                overlay.addToMap();
                // Fits the map view to the whole route after the route is added.
                overlay.zoomToSpan();

                MapWindowUtil.showInfoWindow(baiduMap, routeNode.getLocation(), visitPlan.getCusName());

                // Set only here; it unlocks submitData, and the red background marks the button as
                // ready.
                searchFlag = true;
                submitBtn.setBackgroundResource(R.drawable.button_red);
            }
        }
    }

    /**
     * Replaces the default start and end marker icons with the app's own.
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


    private BaseFragment.OnFragmentListener onFragmentListener;
}
