// Stand-in for the ad service, which is not rebuilt here: an empty banner view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    // Loads as the interstitial stand-in does: the listener hears that no ad came.
    private final InterstitialAd ad;

    public AdView(Context context) {
        super(context);
        ad = new InterstitialAd(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }

    // A destroyed banner tells its listener nothing more.
    public void destroy() {
        ad.setAdListener(null);
    }
}
