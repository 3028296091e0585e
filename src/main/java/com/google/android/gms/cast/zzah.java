/*
 * A Runnable holding a CastRemoteDisplayLocalService. It passes zzm a message that includes the
 * result of zzs. When zzs returns false, it also passes a message to zzn and calls stopSelf on the
 * service.
 */
package com.google.android.gms.cast;

public final class zzah implements Runnable {
    public final CastRemoteDisplayLocalService zza;

    public zzah(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.zza = castRemoteDisplayLocalService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastRemoteDisplayLocalService.zzm(this.zza, "onCreate after delay. The local service been started: " + CastRemoteDisplayLocalService.zzs(this.zza));
        CastRemoteDisplayLocalService castRemoteDisplayLocalService = this.zza;
        if (!CastRemoteDisplayLocalService.zzs(castRemoteDisplayLocalService)) {
            CastRemoteDisplayLocalService.zzn(castRemoteDisplayLocalService, "The local service has not been been started, stopping it");
            this.zza.stopSelf();
        }
    }
}
