/*
 * Stand-in for the ad service's AdView, which is not rebuilt here: a blank View that layouts
 * inflate, and that keeps the last request it was given instead of fetching an ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * The ad service's AdView has no such getter.
     */
    public AdRequest getRequest() {
        return request;
    }
}
