/*
 * Completion listener for a Void task tied to a CastRemoteDisplayLocalService. It passes zzm a
 * message chosen by whether the task succeeded, and on failure it also passes the value from
 * zzg(...).get() to the helper m.
 */
package com.google.android.gms.cast;

import androidx.compose.foundation.gestures.ContentInViewNode$Request$$ExternalSyntheticThrowCCEIfNotNull0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class zzan implements OnCompleteListener<Void> {
    public final CastRemoteDisplayLocalService zza;

    public zzan(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.zza = castRemoteDisplayLocalService;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.zzm(this.zza, "Unable to stop the remote display, result unsuccessful");
            ContentInViewNode$Request$$ExternalSyntheticThrowCCEIfNotNull0.m(CastRemoteDisplayLocalService.zzg(this.zza).get());
        } else {
            CastRemoteDisplayLocalService.zzm(this.zza, "remote display stopped");
        }
        // Runs after either branch, so zzj receives null whether the task succeeded or not.
        CastRemoteDisplayLocalService.zzj(this.zza, null);
    }
}
