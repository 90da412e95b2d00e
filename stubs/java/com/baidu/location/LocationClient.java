// Stand-in for the location service com.baidu.location (a service; not rebuilt here). start()
// reports, on the main thread, the fix named by the system property location.fix
// ("lat,lon,city,district", locType 161); without it a failed fix (locType 167, no city).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final int TYPE_NET_FIX = 161;
    public static final int TYPE_FAILED = 167;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored in this stub, unlike the real location client, which uses it to reach
     * its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = fix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation fix() {
        BDLocation location = new BDLocation();
        String[] parts = System.getProperty("location.fix", "").split(",");
        if (parts.length < 3) {
            location.setLocType(TYPE_FAILED);
            return location;
        }
        location.setLocType(TYPE_NET_FIX);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (option.isNeedAddress()) {
            location.setCity(parts[2].trim());
            location.setDistrict(parts.length > 3 ? parts[3].trim() : "");
        }
        return location;
    }
}
