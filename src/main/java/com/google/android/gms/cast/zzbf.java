/*
 * A singleton remote call that casts the client to zzx, calls zzq on its service, then completes
 * the task with Boolean.TRUE. The true result is set without reading anything back from the
 * service, and a RemoteException from zzq skips setResult.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbf implements RemoteCall {
    public static final zzbf zza = new zzbf();

    private zzbf() {
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object remoteClient, Object taskSource) throws RemoteException {
        BaseGmsClient client = (com.google.android.gms.cast.internal.zzx) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        Logger logger = zzbt.zzg;
        ((com.google.android.gms.cast.internal.zzag) client.getService()).zzq();
        taskCompletionSource.setResult(Boolean.TRUE);
    }
}
