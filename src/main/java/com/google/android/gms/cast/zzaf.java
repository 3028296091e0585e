/*
 * An abstract zzdr subclass whose overrides of zzb, zzc and zze each throw
 * UnsupportedOperationException, so any of these called without a further override fails.
 */
package com.google.android.gms.cast;

import android.view.Surface;

public abstract class zzaf extends com.google.android.gms.internal.cast.zzdr {
    public zzaf(zzae listener) {
    }

    @Override
    public void zzb(int statusCode, int availabilityFlags, Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze(boolean value) {
        throw new UnsupportedOperationException();
    }
}
