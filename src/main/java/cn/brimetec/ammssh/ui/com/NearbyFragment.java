/*
 * Shows a Baidu map with a list of nearby shops. On view creation it sets up the map, starts a
 * one-shot location fix and registers a listener so each finished pan or zoom reloads the shops
 * around the new map centre. requestData posts that centre to the server, refills the shared datas
 * list, refreshes the list adapter and redraws one marker per shop through addOverLay. markers and
 * datas share indices, which is how a marker tap finds its shop. A list row or a marker's info
 * window opens ShopDetailFragment in a FragmentActivity. Starting a new location fix or request
 * stops or cancels the previous one, and onDestroyView ends both.
 */
package cn.brimetec.ammssh.ui.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.http.MCommonCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FormatUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.ShopNearByEntitiy;
import cn.brimetec.ammssh.ui.shop.ShopDetailFragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NearbyFragment extends BaseFragment {
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.my_location_iv)
    ImageView myLocationIv;
    @Bind(R.id.my_location_tv)
    TextView myLocationTv;
    @Bind(R.id.xlistview)
    XListView xlistview;


    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public NearbyFragment() {
    }

    /**
     * No arguments are needed; the bundle is empty.
     */
    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();

        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.bind(this, view);
        // Order matters: bind must come first because init uses bmapView, and init must run before
        // initSet because initSet registers listeners on the baiduMap that init assigns.
        init();
        initSet();
        return view;
    }

    /**
     * Set in initSet and notified by requestData after it refills datas in place.
     */
    CommonAdapter<ShopNearByEntitiy> adapter;

    private void initSet() {

        adapter = new CommonAdapter<ShopNearByEntitiy>(activity, datas, R.layout.item_nearby) {
            @Override
            public void convert(ViewHolder helper, ShopNearByEntitiy item) {
                helper.setText(R.id.cus_name_tv, item.getShopName());
                helper.setText(R.id.shop_address_tv, item.getShopAddress());
                // The distance gets a "km" suffix after formatting, so a formatted value of 1.2
                // shows as 1.2km.
                helper.setText(R.id.jlkm_tv, FormatUtils.formatNumber(item.getJLKm()) + "km");

                ImageView imageView = (ImageView) helper.getView(R.id.cus_img_iv);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts one row before the first shop, so position 1 maps to datas index
                // 0.
                ShopNearByEntitiy nearByEntitiy = adapter.getItem(position - 1);
                String isyscode = nearByEntitiy.getIsyscode();

                ShopDetailFragment shopDetailFragment = ShopDetailFragment.newInstance(isyscode);

                FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class),
                        shopDetailFragment, true);
            }
        });


        // Finds the tapped marker by identity in markers and uses the same index in datas. This
        // works because addOverLay adds markers in datas order.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                for (int i = 0; i < markers.size(); i++) {

                    Marker listMarker = markers.get(i);

                    if (listMarker == marker) {

                        final ShopNearByEntitiy nearByEntitiy = datas.get(i);
                        // wd is used as latitude and jd as longitude, the same pairing requestData
                        // sends as Wd and Jd.
                        LatLng latLng = new LatLng(nearByEntitiy.getWd(),nearByEntitiy.getJd());

                        //关闭弹出框
                        baiduMap.hideInfoWindow();
                        // 创建InfoWindow展示的view
                        TextView textView = new TextView(BaseApplication.getInstance());
                        // The popup drawable is the bubble background, and the text is drawn in
                        // opaque grey.
                        textView.setBackgroundResource(R.drawable.popup);
                        textView.setText(nearByEntitiy.getShopName());
                        textView.setTextColor(0xFF888888);
                        // 创建InfoWindow
                        InfoWindow infoWindow = new InfoWindow(textView, latLng, -40);
                        // 显示InfoWindow


                        baiduMap.showInfoWindow(infoWindow);

                        // The listener is attached to the same TextView the info window shows, so
                        // tapping the bubble opens that shop's detail screen.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String isyscode = nearByEntitiy.getIsyscode();

                                ShopDetailFragment shopDetailFragment = ShopDetailFragment.newInstance(isyscode);

                                FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class),
                                        shopDetailFragment, true);
                            }
                        });


                    }

                }

                // false is returned whether or not a marker matched.
                return false;
            }
        });

        // Tapping empty map or a map POI closes any open shop bubble.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                baiduMap.hideInfoWindow();

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {

                baiduMap.hideInfoWindow();

                return false;
            }
        });
    }

    /**
     * baiduMap is assigned in init. myLocationData holds the last fix, and bdGround is the marker
     * icon for every shop.
     */
    private BaiduMap baiduMap;
    private MyLocationData myLocationData;
    BitmapDescriptor bdGround;

    private void init() {
        LoginEntity loginInfo = BaseApplication.getLoginInfo();
        // One company type gets the blue pin and any other gets the default pin, chosen once per
        // view from the login info.
        if (loginInfo.getCompanyEnum() == CompanyEnum.生活电器) {
            bdGround = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_location_blue);
        } else {
            bdGround = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_location);
        }

        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);


        //设置放大的缩放倍数
        MapStatus mMapStatus = new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14).build();
        // Until the first fix arrives, the map starts at ShareData.DEFAUT_LOCATION at zoom level
        // 14.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        // Asynchronous: the map recentres and shops load only when the location callback fires.
        toMyLocation();


        // Only the finish callback does work, so a drag reloads shops once when it settles, not on
        // every intermediate frame. Overlapping triggers leave only the latest request in flight,
        // because requestData cancels any pending post.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                requestData();

            }
        });

    }


    /**
     * Also wired by the view binder; recentres on the device and reloads shops.
     */
    @OnClick(R.id.my_location_iv)
    public void inMyLocationClick() {
        toMyLocation();
    }

    /**
     * Stops any running locator and starts a new LocationUtil, tracked in activeLocator. On the
     * first fix it shows the blue dot, centres the map, writes the address into myLocationTv and
     * loads shops around that point.
     */
    public void toMyLocation() {
        if (activeLocator != null) {
            activeLocator.stop();
        }
        final LocationUtil locationUtil = new LocationUtil();
        activeLocator = locationUtil;
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // Stopping inside the callback makes each call deliver a single fix.
                locationUtil.stop();
                myLocationData = new MyLocationData.Builder()
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);

                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(
                        location.getLatitude(), location.getLongitude())));

                String addrStr = location.getAddrStr();
                // The address is shown after a fixed "current location" label.
                myLocationTv.setText("当前位置：" + addrStr);

                requestData();
            }
        });

    }

    /**
     * The one LocationUtil still running, if any. toMyLocation stops it before replacing it, and
     * onDestroyView stops and clears it.
     */
    private LocationUtil activeLocator;

    /**
     * Handle of the pending shop query, kept so a newer query or view teardown can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * Current shop results. The list adapter, the marker click handler and addOverLay all read
     * this list by index.
     */
    List<ShopNearByEntitiy> datas = new ArrayList<>();

    /**
     * Queries shops around the map's current centre, not the device position. For a centre at
     * latitude 31.2, longitude 121.4 it sends Jd "121.4" and Wd "31.2", asks for 50 rows and
     * leaves PageCurrent empty.
     */
    public void requestData() {
        MapStatus mapStatus = baiduMap.getMapStatus();

        final LatLng center = mapStatus.target;

        // 方法名
        String path = HttpPath.getPath("ZDShopInfoWSSH.asmx/ShopNearQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Jd", "" + center.longitude);
        params.addBodyParameter("Wd", "" + center.latitude);
        params.addBodyParameter("PageSize", "50");
        params.addBodyParameter("PageCurrent", "");

        // Cancelling the older request keeps a slow earlier response from overwriting results for
        // the newer centre.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MCommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A TypeToken keeps the generic element type so Gson builds ShopNearByEntitiy
                // items rather than untyped maps.
                Type type = new TypeToken<JsonArrayModel<ShopNearByEntitiy>>() {
                }.getType();
                JsonArrayModel<ShopNearByEntitiy> jsonArrayModel = GsonUtil.GsonToBean(result, type);

                // On a failed response the old list and markers stay in place and only the server
                // message is shown.
                if (jsonArrayModel.isSuccess()) {
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());

                    adapter.notifyDataSetChanged();

                    addOverLay();

                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });
    }

    /**
     * Markers currently on the map, index-aligned with datas; rebuilt by addOverLay.
     */
    List<Marker> markers = new ArrayList<Marker>();

    //添加覆盖物
    public void addOverLay() {

        // 删除之前的覆盖物
        for (int i = 0; i < markers.size(); i++) {

            // Each old marker is removed from the map before the list is cleared; clearing alone
            // would leave them drawn.
            Marker marker = markers.get(i);
            marker.remove();

        }
        markers.clear();


        // An empty result leaves the map with no shop markers.
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {

                ShopNearByEntitiy nearByEntitiy = datas.get(i);

                LatLng latLng = new LatLng(nearByEntitiy.getWd(), nearByEntitiy.getJd());

                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions ooA = new MarkerOptions().position(latLng)
                        .icon(bdGround).zIndex(9);

                //在地图上添加Marker，并显示
                Overlay overlay = baiduMap.addOverlay(ooA);
                // addOverlay is given MarkerOptions, so the returned overlay is a Marker.
                Marker marker = (Marker) overlay;
                // Appended in datas order, so markers.get(i) belongs to datas.get(i).
                markers.add(marker);


            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView must receive its host's lifecycle calls: resume here, pause in
        // onPause, destroy in onDestroy.
        bmapView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the query and stopping the locator keeps a late response or fix from calling
        // into views that are gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (activeLocator != null) {
            activeLocator.stop();
            activeLocator = null;
        }
    }

    @Override
    public void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Skipped when the field holds no view.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();
    }


}
