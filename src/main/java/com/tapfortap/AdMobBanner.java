/*
 * Adapts a TapForTap AdView to AdMob custom-event banner mediation: the first request builds and
 * configures the view, and every request reloads ads and sends the view's results to that
 * request's listener.
 */
package com.tapfortap;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public class AdMobBanner implements AdView.AdViewListener, CustomEventBanner {

  private AdView adView;
  private CustomEventBannerListener listener;

  public void requestBannerAd(
      CustomEventBannerListener listener, Activity activity,
      String label, String serverParam, AdSize adSize,
      MediationAdRequest request) {

    // The view is built once and reused; serverParam only sets the default app id on this first
    // request.
    if (this.adView == null) {
      if (serverParam != null) {
        TapForTap.setDefaultAppId(serverParam);
      }
      TapForTap.checkIn(activity);
      this.adView = new AdView(activity);
      this.adView.setListener(this);
      this.adView.autoRollover = false;
    }
    // This is set before loadAds so the callbacks below have a listener to forward to.
    this.listener = listener;
    this.adView.loadAds();
  }

  public void didReceiveAd() {
    this.listener.onReceivedAd(this.adView);
  }

  public void didFailToReceiveAd(String reason) {
    this.listener.onFailedToReceiveAd();
  }
}
