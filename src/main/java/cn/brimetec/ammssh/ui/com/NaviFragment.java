/*
 * Plans a driving route between two positions on a Baidu map, draws it, and hands the trip to the
 * Baidu Maps app for navigation. newInstance stores the start and end positions in the arguments.
 * init, run from onCreateView, reads them and sets up the map and the route search. It then either
 * takes one location fix as the start, when no start was given, or searches straight away.
 * startSerch issues the driving query, and RoutePlanResultListener receives the answer, draws the
 * first route, shows its length and sets searchFlag, which onStartNaviClick waits for.
 */
package cn.brimetec.ammssh.ui.com;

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
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.entity.NaviPosition;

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

public class NaviFragment extends BaseTitleFragment {

    private static final String TAG = "VisitMapFragment";
    public static final String NAVI_POS_START_KEY = "navi_pos_start_key";
    public static final String NAVI_POS_END_KEY = "navi_pos_end_key";

    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.start_tv)
    TextView startTv;
    @Bind(R.id.end_tv)
    TextView endTv;
    @Bind(R.id.lc_tv)
    TextView lcTv;

    /**
     * Map controller taken from bmapView in init; the location callback and the route listener
     * both use it.
     */
    private BaiduMap baiduMap;

    // 起点位置
    private NaviPosition startPosition;
    // 定位位置
    private MyLocationData myLocationData;

    private LocationUtil locationUtil = new LocationUtil();
    private NaviPosition endPosition;
    /**
     * Created in init and destroyed in onDestroy; its results go to RoutePlanResultListener.
     */
    RoutePlanSearch mSearch = null;
    private DrivingRouteLine drivingRouteLine;
    /**
     * Becomes true only after a driving route has been drawn, and gates onStartNaviClick.
     */
    private boolean searchFlag = false;
    /**
     * Route length in whole kilometres, truncated.
     */
    private int distance;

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both positions are optional in the arguments. A missing start is replaced by the
            // device location below, but startSerch and the route listener read endPosition
            // without a null check, so it has to be supplied.
            Serializable startSerializable = arguments.getSerializable(NAVI_POS_START_KEY);
            if(startSerializable!=null)
                startPosition = (NaviPosition) startSerializable;
            Serializable endSerializable = arguments.getSerializable(NAVI_POS_END_KEY);
            if(endSerializable!=null) {
                endPosition = (NaviPosition) endSerializable;
                endTv.setText(endPosition.getAddress());
            }
        }

        // The search and its listener are set up before either branch below can call startSerch.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());

        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // The map opens at a fixed default location at zoom 14 until the location fix or the route
        // overlay moves the view.
        MapStatus ms = new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));


        // Stays up until onGetDrivingRouteResult stops it.
        DialogUtil.showProgress(activity);

        if (startPosition == null) {
            locationUtil.start(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {

                    // Location updates are stopped at the first fix, and that fix becomes the
                    // start point.
                    locationUtil.stop();
                    // 设置定位数据
                    myLocationData = new MyLocationData.Builder()
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    // Feeds the my-location layer enabled in init, then centres the map on the
                    // fix.
                    baiduMap.setMyLocationData(myLocationData);
                    // 设置中心点
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));

                    String addrStr = bdLocation.getAddrStr();
                    startTv.setText(addrStr);
                    // The new start takes the fix's address string, which navigation later uses as
                    // its start name, and a fixed label as its name.
                    startPosition = new NaviPosition();
                    startPosition.setAddress(bdLocation.getAddrStr());
                    startPosition.setName("我的位置");
                    startPosition.setLatitude(bdLocation.getLatitude());
                    startPosition.setLongitude(bdLocation.getLongitude());

                    // The search is issued only here, because startSerch needs startPosition.
                    startSerch();
                }
            });
        } else {
            startSerch();
        }

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap closes the info window shown over the route's end point; POI taps are
                // left unhandled.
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
        // Until a route has been drawn, this shows a wait message and returns instead of launching
        // navigation.
        if (!searchFlag) {
            ToastUtil.showShort("请等待路径规划完成");
            return;
        }
        LatLng startLl = startPosition.getLatlng();
        LatLng endLl = endPosition.getLatlng();
        // Navigation runs in the Baidu Maps app, with both coordinates and the two addresses as
        // labels.
        NaviParaOption para = new NaviParaOption()
                .startPoint(startLl)
                .endPoint(endLl)
                .startName(startPosition.getAddress())
                .endName(endPosition.getAddress());
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, activity);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has to receive lifecycle calls from its host, so onResume is forwarded to
        // it.
        bmapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // A null start here means no fix has arrived yet, so location updates may still be running
        // and are stopped.
        if (startPosition == null) {
            locationUtil.stop();
        }
        // Releases the route search created in init.
        mSearch.destroy();
    }

    /**
     * Needs both positions set. The answer arrives asynchronously in RoutePlanResultListener.
     */
    public void startSerch() {
        LatLng startLl = startPosition.getLatlng();
        LatLng endLl = endPosition.getLatlng();
        PlanNode stNode = PlanNode.withLocation(startLl);
        PlanNode enNode = PlanNode.withLocation(endLl);
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // The map is destroyed before unbinding clears the bmapView field.
        ButterKnife.unbind(this);
    }

    /**
     * Draws a driving route like its parent, but with the app's own start and end marker icons.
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
     * Receives route search answers. Only drivingSearch is issued here, so the walking and transit
     * callbacks do nothing.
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
            // Stopped first, so the dialog also closes when the search fails.
            DialogUtil.stopProgress(activity);
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the first returned route is used, and its terminal node is titled with the
                // end position's name.
                drivingRouteLine = result.getRouteLines().get(0);
                RouteNode terminal = drivingRouteLine.getTerminal();
                terminal.setTitle(endPosition.getName());



                // getDistance gives metres and the integer division truncates, so 12,850 m shows
                // as "12公里" and a route under 1,000 m shows 0.
                distance = drivingRouteLine.getDistance()/1000;
                lcTv.setText(distance+"公里");

                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                // The overlay also serves as the marker click listener, and zoomToSpan fits the
                // view to the whole route.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteLine);
                overlay.addToMap();
                overlay.zoomToSpan();

                MapWindowUtil.showInfoWindow(baiduMap,terminal.getLocation(), endPosition.getName());

                // Set last, so navigation is allowed only after the route and its info window are
                // shown.
                searchFlag = true;
            }

        }
    }
}
