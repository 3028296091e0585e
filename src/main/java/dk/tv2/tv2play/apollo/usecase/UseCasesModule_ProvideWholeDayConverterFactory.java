/*
 * Hands Dagger a WholeDayEntityConverter from UseCasesModule's no-argument
 * provideWholeDayConverter. The factory has no fields, so create() returns one shared instance.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.converter.WholeDayEntityConverter;

public final class UseCasesModule_ProvideWholeDayConverterFactory implements Provider<WholeDayEntityConverter> {
  @Override
  public WholeDayEntityConverter get() {
    return provideWholeDayConverter();
  }

  public static UseCasesModule_ProvideWholeDayConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WholeDayEntityConverter provideWholeDayConverter() {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideWholeDayConverter());
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first touched, and JVM class initialisation
   * makes that happen once, even across threads.
   */
  public static final class InstanceHolder {
    private static final UseCasesModule_ProvideWholeDayConverterFactory INSTANCE = new UseCasesModule_ProvideWholeDayConverterFactory();

    private InstanceHolder() {}
  }
}
