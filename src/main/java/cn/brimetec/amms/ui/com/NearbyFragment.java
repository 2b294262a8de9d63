/*
 * Shows nearby shops for the signed-in person both as markers on a Baidu map and as a list below
 * it. onCreateView binds views, then init sets up the map and starts a one-shot location fix, and
 * initSet builds the list adapter and tap handlers; init must come first because initSet uses
 * baiduMap. Every location fix and every finished map move calls requestData, which queries shops
 * around the map centre and, on success, refills datas, refreshes the list and rebuilds markers
 * through addOverLay. datas and markers are kept index-aligned, which the marker tap handler
 * depends on.
 */
package cn.brimetec.amms.ui.com;

import android.content.Intent;
import android.graphics.Color;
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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.entity.ShopNearByEntitiy;
import cn.brimetec.amms.http.MCommonCallback;
import cn.brimetec.amms.ui.shop.ShopDetailFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FormatUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.LocationUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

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
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 附近客户
 */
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
     * Marker icon chosen once in init from the login's company and shared by every marker
     * addOverLay adds.
     */
    BitmapDescriptor bdGround;


    private BaiduMap baiduMap;

    /**
     * Last fix handed to setMyLocationData; replaced each time a new fix arrives.
     */
    private MyLocationData myLocationData;

    /**
     * Current locator, kept so a new request or teardown can stop it.
     */
    private LocationUtil myLocationUtil;

    CommonAdapter<ShopNearByEntitiy> adapter;
    /**
     * Shops from the latest successful query; the adapter renders this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    List<ShopNearByEntitiy> datas = new ArrayList<>();
    /**
     * Markers on the map, where markers.get(i) stands for datas.get(i) because addOverLay adds
     * them in datas order.
     */
    List<Marker> markers = new ArrayList<>();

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

        init();
        initSet();


        return view;
    }

    private void initSet() {
        // Each row shows name, address, distance with a km suffix and the shop photo loaded
        // through xUtils.
        adapter = new CommonAdapter<ShopNearByEntitiy>(activity, datas, R.layout.item_nearby) {
            @Override
            public void convert(ViewHolder helper, ShopNearByEntitiy item) {
                helper.setText(R.id.cus_name_tv, item.getShopName());
                helper.setText(R.id.shop_address_tv, item.getShopAddress());
                helper.setText(R.id.jlkm_tv, FormatUtils.formatNumber(item.getJLKm()) + "km");

                ImageView imageView = helper.getView(R.id.cus_img_iv);
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };

        xlistview.setAdapter(adapter);

        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one because position counts one row ahead of the adapter's items;
                // tapping position 3 opens adapter item 2.
                final ShopNearByEntitiy nearByEntitiy = adapter.getItem(position - 1);

                String isyscode = nearByEntitiy.getIsyscode();
                ShopDetailFragment shopDetailFragment = ShopDetailFragment.newInstance(isyscode);
                FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class), shopDetailFragment, true);
            }
        });


        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the tapped marker by identity and uses its index in datas, so the third
                // marker maps to the third shop; this holds only while markers and datas are
                // rebuilt together.
                for (int i = 0; i < markers.size(); i++) {
                    Marker marker1 = markers.get(i);

                    if (marker1 == marker) {
                        final ShopNearByEntitiy nearByEntitiy = datas.get(i);
                        // LatLng takes latitude first, so getWd supplies latitude and getJd
                        // longitude, matching the Wd and Jd parameters requestData sends.
                        LatLng latLng = new LatLng(nearByEntitiy.getWd(), nearByEntitiy.getJd());


                        // Closes any open bubble before showing the one for this shop, so at most
                        // one is visible.
                        baiduMap.hideInfoWindow();
                        TextView textView = new TextView(BaseApplication.getInstance());
                        textView.setBackgroundResource(R.drawable.popup);
                        textView.setText(nearByEntitiy.getShopName());
                        textView.setTextColor(Color.GRAY);

                        InfoWindow infoWindow = new InfoWindow(textView, latLng, -40);
                        baiduMap.showInfoWindow(infoWindow);

                        // Tapping the bubble opens the same shop detail screen as tapping the list
                        // row.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String isyscode = nearByEntitiy.getIsyscode();
                                ShopDetailFragment shopDetailFragment = ShopDetailFragment.newInstance(isyscode);
                                FragmentUtil.startActivity(new Intent(activity, FragmentActivity.class), shopDetailFragment, true);
                            }
                        });
                    }
                }
                return false;
            }
        });


        // Any tap on the map or on a map POI closes the open bubble.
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

    private void init() {

        // The company on the login decides the marker icon: CompanyEnum.生活电器 gets the blue one,
        // every other value the default.
        LoginEntity loginInfo = BaseApplication.getLoginInfo();
        if (loginInfo.getCompanyEnum() == CompanyEnum.生活电器) {
            bdGround = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_blue);
        } else {
            bdGround = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
        }

        bmapView.showZoomControls(false);
        baiduMap = bmapView.getMap();
        // Enables the location layer that toMyLocation later feeds with setMyLocationData.
        baiduMap.setMyLocationEnabled(true);


        // Centres on ShareData.DEFAUT_LOCATION at zoom 14 so the map has a start view before the
        // first fix arrives.
        MapStatus build = new MapStatus.Builder().target(ShareData.DEFAUT_LOCATION).zoom(14).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(build));
        toMyLocation();

        // Registered after the initial view is set; from then on each finished pan or zoom reloads
        // shops for the new centre.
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

    @OnClick(R.id.my_location_iv)
    public void inMyLocationClick() {
        toMyLocation();
    }

    /**
     * Stops any earlier locator before starting a new one, so repeated taps on the icon leave only
     * one running.
     */
    public void toMyLocation() {
        if (myLocationUtil != null) {
            myLocationUtil.stop();
        }
        final LocationUtil locationUtil = new LocationUtil();
        myLocationUtil = locationUtil;
        locationUtil.start(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stops after the first callback, making each call a single fix rather than
                // continuous tracking.
                locationUtil.stop();

                myLocationData = new MyLocationData.Builder()
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();

                baiduMap.setMyLocationData(myLocationData);
                // Recentres the map on the fix before requestData reads the map centre.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                String addrStr = bdLocation.getAddrStr();
                myLocationTv.setText("当前位置：" + addrStr);
                requestData();
            }
        });
    }

    /**
     * Queries shops around the current map centre, not the user's fix, so panning away shows shops
     * near the new centre.
     */
    public void requestData() {
        MapStatus mapStatus = baiduMap.getMapStatus();
        LatLng center = mapStatus.target;


        String path = HttpPath.getPath("ZDShopInfoWS.asmx/ShopNearQuery");

        RequestParams params = HttpUtil.params(path);
        // Jd carries longitude and Wd latitude, both turned into strings by appending an empty
        // string; at most 50 shops are asked for and PageCurrent is sent empty.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Jd", center.longitude + "");
        params.addBodyParameter("Wd", center.latitude + "");
        params.addBodyParameter("PageSize", "50");
        params.addBodyParameter("PageCurrent", "");


        // A new query cancels the one still pending, so an older reply cannot replace a newer list.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MCommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<ShopNearByEntitiy>>() {

                }.getType();

                JsonArrayModel<ShopNearByEntitiy> jsonArrayModel = GsonUtil.GsonToBean(result, type);

                // On success the list is replaced in place, then the adapter and markers are
                // refreshed from it; on failure the old list and markers stay and the server's
                // message is toasted.
                if (jsonArrayModel.isSuccess()) {
                    datas.clear();
                    datas.addAll(jsonArrayModel.getData());

                    adapter.notifyDataSetChanged();
                    // Must run after datas is refilled, since addOverLay rebuilds markers from
                    // datas.
                    addOverLay();
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }
        });
    }

    /**
     * 添加节点
     */
    public void addOverLay() {

        // Removes every old marker from the map and empties the list before adding new ones, so
        // markers never outnumber or misalign with datas.
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove();
        }
        markers.clear();

        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ShopNearByEntitiy nearByEntitiy = datas.get(i);
                LatLng latLng = new LatLng(nearByEntitiy.getWd(), nearByEntitiy.getJd());
                //准备 marker option 添加 marker 使用

                MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdGround).zIndex(9);
                // The cast keeps the Marker returned for each overlay so it can later be removed
                // and matched on tap; zIndex and icon are the same for every shop.
                markers.add((Marker) (baiduMap.addOverlay(ooA)));
            }

        }
    }


    /**
     * Pending shop query, kept so a newer query or onDestroyView can cancel it.
     */
    private Callback.Cancelable post;


    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment's lifecycle: resumed after super.onResume and paused
        // before super.onPause.
        bmapView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the shop query and stops the locator so no callback touches the map or views
        // after the view is gone.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

        if (myLocationUtil != null) {
            myLocationUtil.stop();
            myLocationUtil = null;
        }
    }

    @Override
    public void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // bmapView is only set when onCreateView binds views, hence the null check.
        if (bmapView != null) {
            bmapView.onDestroy();
        }

        super.onDestroy();
    }

}
