/*
 * Dagger module that creates the radio player, its volume notifier and a volume settings setter;
 * being unscoped, each injection gets a new instance.
 */
package dk.tv2.tv2play.ui.player.radio

import android.content.Context
import dagger.Module
import dagger.Provides
import dk.tv2.player.compose.radio.Radio
import dk.tv2.player.core.volume.VolumeSettingsSetter

@Module
object RadioModule {
    @Provides
    fun provideRadio(context: Context): Radio {
        // The Context must be bound by whichever component installs this module.
        return Radio(context)
    }

    @Provides
    fun provideRadioVolumeNotifier(): RadioVolumeNotifier {
        return RadioVolumeNotifier()
    }

    @Provides
    fun provideVolumeSettingsSetter(context: Context): VolumeSettingsSetter {
        return VolumeSettingsSetter(context)
    }
}
