// Stand-in for the Baidu location SDK's LocationClient. There is no positioning hardware behind
// it: the position comes from the Java system properties location.latitude and
// location.longitude (and location.address), or else is a fixed point in Qingdao. start() hands
// one fix to the listeners later on the main looper, as the SDK answers asynchronously.
package com.baidu.location;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_LATITUDE = "36.009905";
    private static final String DEFAULT_LONGITUDE = "120.151672";
    private static final String DEFAULT_ADDRESS = "山东省青岛市";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String latitude = System.getProperty("location.latitude");
                String longitude = System.getProperty("location.longitude");
                // The default address belongs to the default point only.
                String address = System.getProperty("location.address",
                        latitude == null && longitude == null ? DEFAULT_ADDRESS : "");
                BDLocation location = new BDLocation(
                        Double.parseDouble(latitude != null ? latitude : DEFAULT_LATITUDE),
                        Double.parseDouble(longitude != null ? longitude : DEFAULT_LONGITUDE),
                        address);
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Drops a fix not yet delivered. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
