/*
 * Shows a driving route from the device's current position to a planned customer visit and submits
 * either a departure or an arrival record for that visit. init reads the mode and visit plan from
 * the arguments, centres the map, and starts locating. The first location fix sets myLocationData,
 * which gates onSubmit, and starts a driving route search. The route result draws the route and
 * sets distance. onSubmit then posts start or end fields, chosen by fromPage, to a single
 * endpoint. On success it reports the next state to the host listener and pops the back stack.
 */
package cn.brimetec.amms.ui.sh;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ShVisitMapFragment extends BaseTitleFragment {

    /**
     * Argument keys read back in init; newInstance is the only place in this class that writes
     * them.
     */
    public static final String FROM_PAGE_KEY = "from_page_key";
    public static final String VISIT_PANE_KEY = "visit_pane_key";
    /**
     * Mode values for fromPage: FROM_START builds the departure request and FROM_REACH the arrival
     * request, and each sets its own button label. Any other value leaves the default label but
     * still submits end fields, because submitData only tests for FROM_START.
     */
    public static final int FROM_START = 0;
    public static final int FROM_REACH = 1;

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

    private LocationUtil locationUtil = new LocationUtil();
    private BaiduMap baiduMap;
    /**
     * Stays null until the first location fix arrives, so onSubmit treats null as "still locating"
     * and both request builders can read its coordinates safely.
     */
    private MyLocationData myLocationData;
    private BaseFragment.OnFragmentListener onFragmentListener;
    /**
     * Kept so onDestroyView can cancel a request that is still running after the views are gone.
     */
    private Callback.Cancelable post;
    private int fromPage = FROM_START;
    private VisitPlanEntity visitPlan;
    private String addrStr;
    /**
     * Route length in whole kilometres, set from the route result. It stays 0 if no route was
     * found, and is sent as LC in either mode.
     */
    private int distance;
    RoutePlanSearch mSearch = null;
    private DrivingRouteLine drivingRouteLine;

    /**
     * Factory that packs the mode and the serialisable visit plan into the arguments, so they
     * survive fragment re-creation and are read again by init.
     */
    public static ShVisitMapFragment newInstance(int fromPage, VisitPlanEntity visitPlan) {
        Bundle args = new Bundle();
        args.putInt(FROM_PAGE_KEY, fromPage);
        args.putSerializable(VISIT_PANE_KEY, visitPlan);
        ShVisitMapFragment fragment = new ShVisitMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        this.setTitle("推荐路线");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_map, container, false);
        // Views must be bound before init runs, because init writes to endTv, submitBtn and
        // bmapView straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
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

        // The route search is created and given its listener before locating starts, because the
        // location callback calls startSerch, which uses mSearch.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());

        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Shows a default location at zoom 14 until the real fix moves the map.
        MapStatus build = new MapStatus.Builder()
                .target(ShareData.DEFAUT_LOCATION)
                .zoom(14)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(build));

        // The progress dialog stays up until startSerch finds no customer coordinates or a driving
        // route result arrives; each of those paths stops it.
        DialogUtil.showProgress(activity);
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Locating is stopped as soon as a fix arrives, so the position used for the route
                // and the submission is this one fix.
                locationUtil.stop();
                myLocationData = new MyLocationData.Builder()
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                // Moves the map centre to the fix while keeping the zoom set earlier.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                // The address text is shown as the start and later sent as SAdd or EAdd, depending
                // on the mode.
                addrStr = bdLocation.getAddrStr();
                startTv.setText(addrStr);
                startSerch(bdLocation);
            }
        });

        // Tapping empty map hides the customer info window opened after the route is drawn.
        // Returning false for POI taps leaves them unhandled here.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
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
        // Three cases: no fix yet, the customer has coordinates (neither is the -1 marker), or the
        // customer lacks coordinates, in which case only a toast is shown.
        if (myLocationData == null) {
            ToastUtil.showShort("正在定位，请稍候");
        } else if (visitPlan.getJd() != -1 && visitPlan.getWd() != -1) {
            submitData();
        } else {
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
        }
    }

    public void submitData() {
        // Both modes post to the same endpoint. The server tells them apart by which start or end
        // fields are filled and whether Isyscode is blank.
        String path = HttpPath.getPath("ZDSHCusVisitFinishInfoWS.asmx/SHCusVisitFinishAddOrModiNew");
        RequestParams params;
        if (fromPage == FROM_START) {
            params = getStartParam(path);
        } else {
            params = getEndParam(path);
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel>() {
                }.getType();
                JsonArrayModel jsonArrayModel = GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The host is told the visit moved one state forward, e.g. a plan in state 1
                    // is reported as state 2, along with the bill ID the server returned.
                    int state = visitPlan.getState() + 1;
                    // onFragmentListener must have been set by the host before a submission
                    // succeeds, since it is called here without a check.
                    onFragmentListener.onSelect(state, jsonArrayModel.getBillID());
                    FragmentUtil.popBackStack();
                    ToastUtil.showShort(R.string.state_success);
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });
    }

    /**
     * Departure request: Isyscode is blank, customer fields and the start time, position and
     * address are filled, and every end field is blank. Longitude goes to SJd and latitude to SWd.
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
        params.addBodyParameter("SJd", myLocationData.longitude + "");
        params.addBodyParameter("SWd", myLocationData.latitude + "");
        params.addBodyParameter("EJd", "");
        params.addBodyParameter("EWd", "");
        params.addBodyParameter("LC", distance + "");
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
     * Arrival request: Isyscode carries the plan's finish ID, customer fields and all start fields
     * are blank, and the end time, position and address are filled. As at departure, longitude
     * goes to EJd and latitude to EWd.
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
        params.addBodyParameter("EJd", myLocationData.longitude + "");
        params.addBodyParameter("EWd", myLocationData.latitude + "");
        params.addBodyParameter("LC", distance + "");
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
        // The map view has its own lifecycle and must be resumed along with the fragment for the
        // map to keep rendering.
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed in onDestroyView; ButterKnife.unbind then clears bmapView.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // Releases the route search created in init.
        mSearch.destroy();
    }

    public void startSerch(BDLocation startLocation) {
        LatLng startLl;
        LatLng endLl;
        // The search needs a plan whose getLatlng is non-null; otherwise the dialog is closed and
        // no route or distance is produced. The end point treats Wd as latitude and Jd as
        // longitude, matching how the start point and the request fields are ordered.
        if (visitPlan != null && visitPlan.getLatlng() != null) {
            startLl = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
            endLl = new LatLng(visitPlan.getWd(), visitPlan.getJd());
            PlanNode stNode = PlanNode.withLocation(startLl);
            PlanNode enNode = PlanNode.withLocation(endLl);
            // The result arrives asynchronously in
            // RoutePlanResultListener.onGetDrivingRouteResult.
            mSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(stNode)
                    .to(enNode));
        } else {
            DialogUtil.stopProgress(activity);
        }
    }


    /**
     * Only driving results are handled, since startSerch only issues driving searches; the walking
     * and transit callbacks do nothing.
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
            // The dialog is closed before any check, so it goes away on failure as well as on
            // success.
            DialogUtil.stopProgress(activity);
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the first returned route line is used for the label, the distance and the
                // overlay.
                drivingRouteLine = result.getRouteLines().get(0);
                RouteNode terminal = drivingRouteLine.getTerminal();
                terminal.setTitle(visitPlan.getCusName());
                // Integer division truncates, e.g. 12,800 m gives 12 km and 800 m gives 0 km.
                distance = drivingRouteLine.getDistance() / 1000;
                lcTv.setText(distance + "公里");
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                // Marker taps are passed to the overlay, which handles taps on its own route
                // markers.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteLine);
                overlay.addToMap();
                // Zooms and pans so the whole route fits on screen, replacing the centring done on
                // the fix.
                overlay.zoomToSpan();
                // Labels the destination with the customer's name; a plain map tap hides this
                // window again.
                MapWindowUtil.showInfoWindow(baiduMap, terminal.getLocation(), visitPlan.getCusName());
                submitBtn.setBackgroundResource(R.drawable.button_red);
            }
        }
    }


    /**
     * Swaps the overlay's default start and end markers for the app's own icons; the route line
     * drawing is inherited unchanged.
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

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    @Override
    public void onDestroyView() {
        // Stops locating, destroys the map view and unbinds the views, which nulls the fields. It
        // then cancels any request still in flight so its callback cannot run after the fragment's
        // view is gone.
        super.onDestroyView();
        locationUtil.stop();
        bmapView.onDestroy();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
