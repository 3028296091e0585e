/*
 * Supplies IcIdDateFormatter instances for injection by delegating to AppModule. It takes no
 * inputs, so one shared factory object serves every request.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.epg.IcIdDateFormatter;

public final class AppModule_ProvideIcIdDateFormatterFactory implements Provider<IcIdDateFormatter> {
  @Override
  public IcIdDateFormatter get() {
    return provideIcIdDateFormatter();
  }

  public static AppModule_ProvideIcIdDateFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null from the module method with a NullPointerException instead of handing null on
   * to callers.
   */
  public static IcIdDateFormatter provideIcIdDateFormatter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIcIdDateFormatter());
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideIcIdDateFormatterFactory INSTANCE = new AppModule_ProvideIcIdDateFormatterFactory();

    private InstanceHolder() {}
  }
}
