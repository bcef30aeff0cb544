// Stand-in for the Baidu Map SDK (not usable here: native libraries): start-up of the map engine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    /** Nothing to load: the app draws no map view, it only hands coordinates on (LatLng). */
    public static void initialize(Context context) {
    }
}
