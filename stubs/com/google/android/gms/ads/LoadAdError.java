// Stand-in for the ads SDK: why a banner failed to load.
package com.google.android.gms.ads;

public class LoadAdError {
}
