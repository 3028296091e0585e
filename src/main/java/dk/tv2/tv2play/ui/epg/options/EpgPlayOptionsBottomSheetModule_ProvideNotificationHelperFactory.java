/*
 * Supplies the EpgReminderNotificationHelper that EpgPlayOptionsBottomSheetModule provides,
 * through one shared factory with no dependencies; every get() asks the module again and rejects a
 * null result.
 */
package dk.tv2.tv2play.ui.epg.options;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EpgPlayOptionsBottomSheetModule_ProvideNotificationHelperFactory implements Provider {
  @Override
  public EpgReminderNotificationHelper get() {
    return provideNotificationHelper();
  }

  public static EpgPlayOptionsBottomSheetModule_ProvideNotificationHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpgReminderNotificationHelper provideNotificationHelper() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null helper.
    return Preconditions.checkNotNullFromProvides(EpgPlayOptionsBottomSheetModule.INSTANCE.provideNotificationHelper());
  }

  public static final class InstanceHolder {
    private static final EpgPlayOptionsBottomSheetModule_ProvideNotificationHelperFactory INSTANCE = new EpgPlayOptionsBottomSheetModule_ProvideNotificationHelperFactory();

    private InstanceHolder() {
    }
  }
}
