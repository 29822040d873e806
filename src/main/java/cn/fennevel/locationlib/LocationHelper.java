/*
 * Wraps one AMap location client that does a single high-accuracy fix with address data per
 * startLocation call. It delivers the result to the listener given at construction. onDestroy
 * stops and frees the client, so startLocation must not be called after it.
 */
package cn.fennevel.locationlib;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位: 每次 startLocation 定位一次(带地址), 结果交给构造时传入的 AMapLocationListener
 */
public class LocationHelper {
    private AMapLocationClient locationClient;

    public LocationHelper(Context context, AMapLocationListener listener) {
        // The application context keeps the client from holding on to the Activity that created
        // this helper.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per start: each startLocation call yields a single result, not a stream.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
    }

    public void startLocation() {
        locationClient.startLocation();
    }

    /** 页面销毁时调用, 之后不能再定位 */
    public void onDestroy() {
        // Stops any running request before the client is destroyed.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }
}
