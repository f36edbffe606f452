// Stand-in for the Baidu location SDK's LocationClient (plain stand-in: there is no positioning
// device). start() reports, on the main thread, the position in the system property
// baidu.location ("lat,lon,city", type 161), or no fix (type 167) when it is unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation location = current();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mMain.post(mReport);
    }

    public void stop() {
        mMain.removeCallbacks(mReport);
    }

    private static BDLocation current() {
        String setting = System.getProperty("baidu.location");
        if (setting == null || setting.trim().isEmpty()) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null);
        }
        String[] parts = setting.split(",");
        return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(parts[0].trim()),
                Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2].trim() : null);
    }
}
