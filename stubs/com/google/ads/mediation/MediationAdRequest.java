// Stand-in for Google AdMob's mediation request, which the mediation host hands to a custom
// event. Not the real SDK: a plain type that carries nothing.
package com.google.ads.mediation;

/**
 * Empty, unlike the SDK's request, which carries targeting such as birthday, gender and location.
 */
public class MediationAdRequest {
}
