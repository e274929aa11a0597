// Stand-in for the ads SDK: the state that initializing reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
