/*
 * A shared remote call, held in the zza singleton, that casts the client to zzx, calls zzf on its
 * service and then completes the task with a null result. A RemoteException from zzf leaves accept
 * before setResult is reached.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzba implements RemoteCall {
    public static final zzba zza = new zzba();

    private zzba() {
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object remoteClient, Object taskSource) throws RemoteException {
        BaseGmsClient client = (com.google.android.gms.cast.internal.zzx) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        Logger logger = zzbt.zzg;
        ((com.google.android.gms.cast.internal.zzag) client.getService()).zzf();
        taskCompletionSource.setResult(null);
    }
}
