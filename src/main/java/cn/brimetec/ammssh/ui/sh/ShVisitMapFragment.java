/*
 * Shows a driving route from the device's current position to a visit plan's shop, then records
 * either the start or the arrival of that visit on the server. Creation arguments carry the plan
 * and the page mode. init reads them, then requests a single location fix. The fix centres the map
 * and starts a driving route search, whose listener draws the route and stores its distance.
 * Fields filled by these callbacks (myLocationData, addrStr, distance) are read when the user
 * submits. A successful post passes the next state to the host listener and pops the page.
 */
package cn.brimetec.ammssh.ui.sh;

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

public class ShVisitMapFragment extends BaseTitleFragment{

    public static final String VISIT_PANE_KEY="visit_pane_key";
    public static final String FROM_PAGE_KEY="from_page_key";

    /**
     * fromPage values: submitData sends start fields for FROM_START and arrival fields for any
     * other value.
     */
    public static final int FROM_START=0;
    public static final int FROM_REACH=1;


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

    /**
     * Stays null until the first location fix arrives; onSubmit refuses to submit while it is
     * null, which also keeps the parameter builders from reading its coordinates too early.
     */
    private MyLocationData myLocationData;

    private LocationUtil locationUtil=new LocationUtil();

    private VisitPlanEntity visitPlan;
    private int fromPage=FROM_START;

    RoutePlanSearch mSearch = null;    // 搜索模块

    /**
     * Handle of the submit request, kept so onDestroyView can cancel it while it is still running.
     */
    private Callback.Cancelable post;

    private DrivingRouteLine drivingRouteLine;
    /**
     * Route length in whole kilometres, 0 until a driving route is found; sent as LC in both
     * modes.
     */
    private int distance;
    private String addrStr;

    /**
     * Puts the page mode and the plan into the arguments that init reads back, so the plan must be
     * Serializable.
     */
    public static ShVisitMapFragment newInstance(int formPage,VisitPlanEntity visitPlan){
        Bundle bundle=new Bundle();
        bundle.putInt(FROM_PAGE_KEY,formPage);
        bundle.putSerializable(VISIT_PANE_KEY,visitPlan);
        ShVisitMapFragment fragment=new ShVisitMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean hideBack) {
        super.onPrepare(hideBack);
        setTitle("推荐路线");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_map, container, false);
        ButterKnife.bind(this,view);
        // init runs after ButterKnife.bind because it writes to the bound views and map.
        init();
        return view;
    }

    private void init(){
        Bundle bundle = getArguments();
        // Without arguments, fromPage stays FROM_START and visitPlan stays null, so startSerch
        // later closes the progress dialog without searching.
        if(bundle!=null){
            fromPage=bundle.getInt(FROM_PAGE_KEY);
            visitPlan= (VisitPlanEntity) bundle.getSerializable(VISIT_PANE_KEY);
            endTv.setText(visitPlan.getShopAddress());
            if(fromPage==FROM_START){
                submitBtn.setText("确认出发");
            }else if(fromPage==FROM_REACH){
                submitBtn.setText("确认签到");
            }
        }
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());

        bmapView.showZoomControls(false);
        baiduMap=bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Starts at the shared default location, zoom 14, until the location fix re-centres the
        // map.
        MapStatus status=new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));

        // This progress dialog is closed either by startSerch's early return or by the driving
        // route callback.
        DialogUtil.showProgress(activity);
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first fix makes location one-shot, so only one route search is
                // issued.
                locationUtil.stop();
                myLocationData=new MyLocationData.Builder()
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                // newLatLng moves only the centre, so the zoom of 14 set above is kept.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude())));
                addrStr = bdLocation.getAddrStr();
                startTv.setText(addrStr);
                startSerch(bdLocation);
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Closes the info window that the route callback opens over the terminal.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Searches a driving route from the fixed location to the plan's coordinates, with Wd used as
     * latitude and Jd as longitude. The result arrives in RoutePlanResultListener.
     */
    public void startSerch(BDLocation startLocation) {
        if (visitPlan == null || visitPlan.getLatlng() == null) {
            DialogUtil.stopProgress(activity);
            return;
        }
        LatLng startLl = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
        LatLng endLl = new LatLng(visitPlan.getWd(), visitPlan.getJd());

        PlanNode stNode = PlanNode.withLocation(startLl);
        PlanNode enNode = PlanNode.withLocation(endLl);

        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    /**
     * Only driving results are handled, because startSerch issues only drivingSearch.
     */
    class RoutePlanResultListener implements OnGetRoutePlanResultListener{

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // The progress dialog is stopped before any check, so a failed search also closes it.
            DialogUtil.stopProgress(activity);
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                // 出发点或目的地不明确
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                // The first route line is used; its terminal is titled with the customer name,
                // which also labels the info window below.
                drivingRouteLine= result.getRouteLines().get(0);
                RouteNode terminal = drivingRouteLine.getTerminal();
                terminal.setTitle(visitPlan.getCusName());
                // Integer division truncates: 12,345 m gives 12 and 800 m gives 0, shown as 0公里.
                distance = drivingRouteLine.getDistance()/1000;
                lcTv.setText(distance+"公里");

                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                // The overlay receives marker clicks; zoomToSpan fits the map to the whole route.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteLine);
                overlay.addToMap();
                overlay.zoomToSpan();
                MapWindowUtil.showInfoWindow(baiduMap,terminal.getLocation(),visitPlan.getCusName());
                // The red background only signals that a route was found; onSubmit does not check
                // for it.
                submitBtn.setBackgroundResource(R.drawable.button_red);
            }
        }
    }
    /**
     * Swaps the overlay's default start and end markers for the app's own icons.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay{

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


    @OnClick(R.id.submit_btn)
    public void onSubmit(View v) {
        if(myLocationData==null){
            ToastUtil.showShort("正在定位，请稍候");
        }else if(visitPlan.getJd()==-1||visitPlan.getWd()==-1){
            ToastUtil.showShort(R.string.can_not_find_cus_latlong);
        }else {
            submitData();
        }
    }

    public void submitData(){
        String url;

        RequestParams params=null;
        // Both modes post to the same endpoint. Start mode sends an empty Isyscode with start
        // time, coordinates and address. Otherwise the plan's FinishID is sent as Isyscode with
        // the end fields.
        if(fromPage==FROM_START){
            url=HttpPath.getPath("ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishAddOrModiNew");
            params=getStartParam(url);
        }else {
            url=HttpPath.getPath("ZDSHCusVisitFinishInfoWSSH.asmx/SHCusVisitFinishAddOrModiNew");
            params=getEndParam(url);
        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // On success the plan's state is advanced by one (for example 1 becomes 2) and
                // passed with the returned bill id to the host listener before the page pops;
                // otherwise the server message is shown.
                Type type=new TypeToken<JsonArrayModel>(){}.getType();
                JsonArrayModel jsonArrayModel= GsonUtil.GsonToBean(result,type);
                if(jsonArrayModel.isSuccess()){
                    int state=visitPlan.getState()+1;
                    onFragmentListener.onSelect(state,jsonArrayModel.getBillID());
                    FragmentUtil.popBackStack();
                    ToastUtil.showShort(R.string.state_success);
                }else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });
    }

    /**
     * Reads myLocationData, so it relies on onSubmit having confirmed a fix.
     */
    public RequestParams getStartParam(String url){
        RequestParams params= HttpUtil.params(url);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode","");
        params.addBodyParameter("CusClass",visitPlan.getCusClass());
        params.addBodyParameter("CusID",visitPlan.getCusID());
        params.addBodyParameter("CusName",visitPlan.getCusName());
        params.addBodyParameter("PlanID",visitPlan.getIsyscode());
        params.addBodyParameter("StartTime", DateTimeUtil.getDateTime());
        params.addBodyParameter("EndTime","");
        // Jd holds longitude and Wd latitude, the same pairing startSerch uses for the target.
        params.addBodyParameter("SJd",""+myLocationData.longitude);
        params.addBodyParameter("SWd",""+myLocationData.latitude);
        params.addBodyParameter("EJd","");
        params.addBodyParameter("EWd","");
        params.addBodyParameter("LC",""+distance);
        params.addBodyParameter("Introduce","");
        params.addBodyParameter("Photo0","");
        params.addBodyParameter("Photo1","");
        params.addBodyParameter("Photo2","");
        params.addBodyParameter("Photo3","");
        params.addBodyParameter("SAdd",addrStr);
        params.addBodyParameter("EAdd","");
        return params;
    }

    /**
     * Mirror of getStartParam that fills only the end fields and identifies the record by the
     * plan's FinishID.
     */
    public RequestParams getEndParam(String url){
        RequestParams params= HttpUtil.params(url);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode",visitPlan.getFinishID());
        params.addBodyParameter("CusClass","");
        params.addBodyParameter("CusID","");
        params.addBodyParameter("CusName","");
        params.addBodyParameter("PlanID",visitPlan.getIsyscode());
        params.addBodyParameter("StartTime","");
        params.addBodyParameter("EndTime",DateTimeUtil.getDateTime());
        params.addBodyParameter("SJd","");
        params.addBodyParameter("SWd","");
        params.addBodyParameter("EJd",""+myLocationData.longitude);
        params.addBodyParameter("EWd",""+myLocationData.latitude);
        params.addBodyParameter("LC",""+distance);
        params.addBodyParameter("Introduce","");
        params.addBodyParameter("Photo0","");
        params.addBodyParameter("Photo1","");
        params.addBodyParameter("Photo2","");
        params.addBodyParameter("Photo3","");
        params.addBodyParameter("SAdd","");
        params.addBodyParameter("EAdd",addrStr);
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();//地图
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        // The route search lives as long as the fragment, so it is released here and not in
        // onDestroyView.
        mSearch.destroy();
    }

    /**
     * Supplied by the host and called only after a successful submit.
     */
    private BaseFragment.OnFragmentListener onFragmentListener;

    @Override
    public void setOnFragmentListener(BaseFragment.OnFragmentListener onFragmentListener) {
        this.onFragmentListener=onFragmentListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationUtil.stop();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        ButterKnife.unbind(this);
        if(post!=null&&!post.isCancelled()){
            post.cancel();
        }
    }
}
