// Stand-in for Google Mobile Ads' mediation adapter creator (an ad service; plain stand-in): the
// app bundles no mediation adapters, so it creates none and holds nothing.
package adsinternal;

public final class AdapterCreator {
}
