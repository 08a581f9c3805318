/*
 * Stand-in for the ad service's AdRequest, which is not rebuilt here: it only carries the
 * location that the app sets on it.
 */
package com.google.ads;

import android.location.Location;

public class AdRequest {

    private Location location;

    public void setLocation(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
