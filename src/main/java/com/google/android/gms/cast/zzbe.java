/*
 * A remote call built around a zzbt. It passes that object's zza field to zzj on the client's
 * service, then calls zze on the service, and finally completes the task with null. The service is
 * fetched by separate getService calls, and a RemoteException from either call skips setResult.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbe implements RemoteCall {
    public final zzbt zza;

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object remoteClient, Object taskSource) throws RemoteException {
        BaseGmsClient client = (com.google.android.gms.cast.internal.zzx) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        ((com.google.android.gms.cast.internal.zzag) client.getService()).zzj(this.zza.zza);
        ((com.google.android.gms.cast.internal.zzag) client.getService()).zze();
        taskCompletionSource.setResult(null);
    }

    public zzbe(zzbt session) {
        this.zza = session;
    }
}
