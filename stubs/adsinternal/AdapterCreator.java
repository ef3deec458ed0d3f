// Stand-in for AdMob's mediation adapter creator (not served): there are no adapters.
package adsinternal;

public final class AdapterCreator {
}
