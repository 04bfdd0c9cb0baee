package com.transaction.standin.location;

import android.app.Activity;

/**
 * Stands for Google Play services' com.google.android.gms.location.LocationServices, whose fused
 * client needs the Play services app (absent under Robolectric). Only the member
 * AttendanceFragment calls; see {@link FusedLocationProviderClient}.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
