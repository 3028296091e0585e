/*
 * Produces a VodSeasonInfoFormatter by handing an injected Context to VodModule.INSTANCE on each
 * get(). Because it holds a provider, create() returns a new factory each time rather than a
 * shared instance.
 */
package dk.tv2.tv2play.ui.player.vod;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VodModule_ProvideVodSeasonInfoFormatterFactory implements Provider<VodSeasonInfoFormatter> {
  private final javax.inject.Provider<Context> contextProvider;

  public VodModule_ProvideVodSeasonInfoFormatterFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VodSeasonInfoFormatter get() {
    // The Context is resolved only at call time, not when the factory is built.
    return provideVodSeasonInfoFormatter(contextProvider.get());
  }

  public static VodModule_ProvideVodSeasonInfoFormatterFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new VodModule_ProvideVodSeasonInfoFormatterFactory(contextProvider);
  }

  public static VodSeasonInfoFormatter provideVodSeasonInfoFormatter(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(VodModule.INSTANCE.provideVodSeasonInfoFormatter(context));
  }
}
