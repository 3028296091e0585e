/*
 * A remote call bound to the CastRemoteDisplayClient given to its constructor. When accept runs,
 * it casts the client to zzdo and the task source to TaskCompletionSource. It wraps the display
 * client and the task source in a zzad and passes that to zzi on the client's service.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.cast.zzdo;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzaa implements RemoteCall {
    public final CastRemoteDisplayClient zza;

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object remoteClient, Object taskSource) throws RemoteException {
        BaseGmsClient client = (zzdo) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        zzad callback = new zzad(this.zza, taskCompletionSource);
        ((com.google.android.gms.internal.cast.zzdt) client.getService()).zzi(callback);
    }

    public zzaa(CastRemoteDisplayClient castRemoteDisplayClient) {
        this.zza = castRemoteDisplayClient;
    }
}
