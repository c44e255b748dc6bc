// Stand-in for the AdMob SDK's banner sizes; g is the size the banner asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize();
}
