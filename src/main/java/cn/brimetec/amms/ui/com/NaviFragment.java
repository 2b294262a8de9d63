/*
 * Shows a recommended driving route between two positions on a Baidu map and can hand that route
 * to the Baidu Maps app for navigation. newInstance passes the start and end as serializable
 * arguments. init reads them and creates the route search; it searches at once, or, when no start
 * was given, first takes one location fix and uses it as the start. The result arrives in
 * RoutePlanResultListener, which draws the first route with custom icons, shows its distance and
 * sets searchFlag, the gate that onStartNaviClick checks before launching navigation.
 */
package cn.brimetec.amms.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.NaviPosition;
import cn.brimetec.amms.utils.DialogUtil;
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

import java.io.Serializable;

/**
 * 推荐路线
 */
public class NaviFragment extends BaseTitleFragment {
    private static final String TAG = "VisitMapFragment";
    public static final String NAVI_POS_START_KEY = "navi_pos_start_key";
    public static final String NAVI_POS_END_KEY = "navi_pos_end_key";
    /**
     * Becomes true only after a route has been drawn. Pending or failed searches leave it false,
     * so navigation stays blocked.
     */
    private boolean searchFlag = false;

    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.start_tv)
    TextView startTv;
    @Bind(R.id.end_tv)
    TextView endTv;
    @Bind(R.id.lc_tv)
    TextView lcTv;

    private LocationUtil locationUtil = new LocationUtil();
    private BaiduMap baiduMap;
    private MyLocationData myLocationData;

    /**
     * Holds the first route line of the latest successful search.
     */
    private DrivingRouteLine drivingRouteLine;
    RoutePlanSearch mSearch = null;

    private NaviPosition startPosition;
    private NaviPosition endPosition;

    /**
     * Route length in whole kilometres.
     */
    private int distance;

    /**
     * A null start makes init locate the device instead. The end must not be null, because
     * startSerch reads its coordinates.
     */
    public static NaviFragment newInstance(NaviPosition startPosition, NaviPosition endPosition) {
        Bundle args = new Bundle();
        args.putSerializable(NAVI_POS_START_KEY, startPosition);
        args.putSerializable(NAVI_POS_END_KEY, endPosition);
        NaviFragment fragment = new NaviFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("推荐路线");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable startSerializable = arguments.getSerializable(NAVI_POS_START_KEY);
            if (startSerializable != null) {
                startPosition = (NaviPosition) startSerializable;
            }
            Serializable endSerializable = arguments.getSerializable(NAVI_POS_END_KEY);
            if (endSerializable != null) {
                endPosition = (NaviPosition) endSerializable;
                endTv.setText(endPosition.getAddress());
            }
        }

        // The search object must exist, with its listener set, before startSerch runs; otherwise
        // the result would have nowhere to go.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());

        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Centres on a default location at zoom 14 until the device fix or the route overlay moves
        // the camera.
        MapStatus build = new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(build));
        // The progress dialog is closed only when a driving route result arrives.
        DialogUtil.showProgress(activity);
        if (startPosition == null) {
            locationUtil.start(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stopping at the first callback makes this a one-shot fix, so the start is
                    // built and the search is issued once.
                    locationUtil.stop();
                    myLocationData = new MyLocationData.Builder()
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    baiduMap.setMyLocationData(myLocationData);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                    String addrStr = bdLocation.getAddrStr();
                    startTv.setText(addrStr);
                    // The located start uses the reverse-geocoded address as its label.
                    startPosition = new NaviPosition();
                    startPosition.setAddress(bdLocation.getAddrStr());
                    startPosition.setName("我的位置");
                    startPosition.setLatitude(bdLocation.getLatitude());
                    startPosition.setLongitude(bdLocation.getLongitude());
                    startSerch();
                }
            });
        } else {
            startSerch();
        }
        // A tap on empty map closes the info window opened over the terminal; POI taps are left
        // unhandled by returning false.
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

    @OnClick(R.id.start_navi)
    public void onStartNaviClick() {
        // Blocks navigation until a route result has set searchFlag; until then the start may
        // still be unknown while the device is being located.
        if (!searchFlag) {
            ToastUtil.showShort("请等待路径规划完成");
        }else{
            LatLng startLl = startPosition.getLatlng();
            LatLng endLl = endPosition.getLatlng();
            // Both endpoints are labelled in the navigation request with their addresses rather
            // than their names.
            NaviParaOption para = new NaviParaOption()
                    .startPoint(startLl).endPoint(endLl)
                    .startName(startPosition.getAddress())
                    .endName(endPosition.getAddress());
            // The exception is only printed, so a failed launch shows nothing to the user.
            try {
                BaiduMapNavigation.openBaiduMapNavi(para, activity);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a map view field already cleared by unbinding in onDestroyView.
        // The route search is released here, at the end of the fragment's life.
        if (bmapView != null)
            bmapView.onDestroy();
        mSearch.destroy();
    }

    /**
     * Asks for a driving route from start to end by coordinates. The answer comes back later
     * through RoutePlanResultListener, not from this call.
     */
    public void startSerch() {
        LatLng startLl = startPosition.getLatlng();
        LatLng endLl = endPosition.getLatlng();
        PlanNode stNode = PlanNode.withLocation(startLl);
        PlanNode enNode = PlanNode.withLocation(endLl);
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        // No field of this name is declared in this class, so this assigns the one inherited from
        // the base class.
        this.onFragmentListener = onFragmentListener;
    }

    @Override
    public void onDestroyView() {
        // Stops location first so a pending fix cannot update views after they are unbound. The
        // map view is destroyed before unbind clears its field.
        locationUtil.stop();
        if (bmapView != null)
            bmapView.onDestroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only drivingSearch is ever issued, so only the driving callback has a body.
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
            // Closing the dialog before any check makes it disappear on failure too.
            DialogUtil.stopProgress(activity);
            // Any result other than NO_ERROR ends here with a toast, and searchFlag stays false.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the first suggested route is shown and used.
                drivingRouteLine = result.getRouteLines().get(0);
                RouteNode terminal = drivingRouteLine.getTerminal();
                terminal.setTitle(endPosition.getName());
                // getDistance is in metres and integer division truncates, so 12,850 m shows as
                // 12公里 and any route under 1,000 m shows as 0.
                distance = drivingRouteLine.getDistance() / 1000;

                lcTv.setText(distance + "公里");

                // The overlay is registered for marker clicks and then drawn; zoomToSpan fits the
                // camera to the whole route.
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);

                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteLine);
                overlay.addToMap();
                overlay.zoomToSpan();
                // Opens an info window at the route terminal labelled with the end position's
                // name; a tap on the map closes it again.
                MapWindowUtil.showInfoWindow(baiduMap,terminal.getLocation(),endPosition.getName());
                searchFlag = true;
            }
        }

    }

    /**
     * 重写OverlayManager中的相关BitmapDescriptor获取函数，实现自定义起终点图标；
     *
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * 自定义起点图标
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
        }

        /**
         * 自定义终点图标
         */
        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_en);
        }
    }

}
