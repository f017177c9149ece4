/*
 * Platform services the game calls: score submission, achievements, login dashboard, ads and URL
 * opening, implemented on Android by AndroidExUtils.
 */
package com.cysavex.bluebeater;

public interface ExtUtils {
public void submitScore(float score,int id);
public void unlockAchivement(int id);
public void adLocation(int id);
public void showAchivements();
public void showLogin();
public void showAd();
public void hideAd();
public void showAppBrainAd();
public void showTapAd();
public void hideTapAd();
public void openURL(int id);
}
