/*
 * Supplies the LiveTeaserDateFormatter that the panel list item mapper factory in this document
 * takes as one of its inputs. It delegates to AppModule and needs no inputs of its own.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.formatter.LiveTeaserDateFormatter;

public final class AppModule_ProvideLiveTeaserDateFormatterFactory implements Provider<LiveTeaserDateFormatter> {
  @Override
  public LiveTeaserDateFormatter get() {
    return provideLiveTeaserDateFormatter();
  }

  public static AppModule_ProvideLiveTeaserDateFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers never receive a null
   * formatter.
   */
  public static LiveTeaserDateFormatter provideLiveTeaserDateFormatter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveTeaserDateFormatter());
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideLiveTeaserDateFormatterFactory INSTANCE = new AppModule_ProvideLiveTeaserDateFormatterFactory();

    private InstanceHolder() {}
  }
}
