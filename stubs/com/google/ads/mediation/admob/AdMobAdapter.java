// Stand-in for AdMob's AdMobAdapter (not served): only its class name keys the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
