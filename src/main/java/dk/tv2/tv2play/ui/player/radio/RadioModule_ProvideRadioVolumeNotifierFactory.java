/*
 * Supplies a RadioVolumeNotifier from RadioModule, which needs no inputs. For that reason create
 * returns one shared factory, held in InstanceHolder and built when that class is first used. Each
 * get still calls the module anew, and a null result fails the not-null check.
 */
package dk.tv2.tv2play.ui.player.radio;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RadioModule_ProvideRadioVolumeNotifierFactory implements Provider<RadioVolumeNotifier> {
  @Override
  public RadioVolumeNotifier get() {
    return provideRadioVolumeNotifier();
  }

  public static RadioModule_ProvideRadioVolumeNotifierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadioVolumeNotifier provideRadioVolumeNotifier() {
    return Preconditions.checkNotNullFromProvides(RadioModule.INSTANCE.provideRadioVolumeNotifier());
  }

  public static final class InstanceHolder {
    private static final RadioModule_ProvideRadioVolumeNotifierFactory INSTANCE = new RadioModule_ProvideRadioVolumeNotifierFactory();

    private InstanceHolder() {
    }
  }
}
