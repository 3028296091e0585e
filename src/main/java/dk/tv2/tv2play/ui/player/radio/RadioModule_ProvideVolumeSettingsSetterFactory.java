/*
 * Supplies a VolumeSettingsSetter by taking a Context from the given provider and passing it to
 * RadioModule.INSTANCE.provideVolumeSettingsSetter. A null result is rejected by the not-null
 * check.
 */
package dk.tv2.tv2play.ui.player.radio;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.core.volume.VolumeSettingsSetter;

public final class RadioModule_ProvideVolumeSettingsSetterFactory implements Provider<VolumeSettingsSetter> {
  private final javax.inject.Provider<Context> contextProvider;

  public RadioModule_ProvideVolumeSettingsSetterFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VolumeSettingsSetter get() {
    // The context is fetched anew on every call, so the scope of contextProvider decides which
    // Context each setter receives.
    return provideVolumeSettingsSetter(contextProvider.get());
  }

  public static RadioModule_ProvideVolumeSettingsSetterFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new RadioModule_ProvideVolumeSettingsSetterFactory(contextProvider);
  }

  public static VolumeSettingsSetter provideVolumeSettingsSetter(Context context) {
    return Preconditions.checkNotNullFromProvides(RadioModule.INSTANCE.provideVolumeSettingsSetter(context));
  }
}
