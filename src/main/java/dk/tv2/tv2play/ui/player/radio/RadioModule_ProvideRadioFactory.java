/*
 * Supplies a Radio by taking a Context from the given provider on each get and passing it to
 * RadioModule.INSTANCE.provideRadio. A null result is rejected by checkNotNullFromProvides.
 * Nothing is cached here, so each get calls the module again.
 */
package dk.tv2.tv2play.ui.player.radio;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.compose.radio.Radio;

public final class RadioModule_ProvideRadioFactory implements Provider<Radio> {
  private final javax.inject.Provider<Context> contextProvider;

  public RadioModule_ProvideRadioFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Radio get() {
    return provideRadio(contextProvider.get());
  }

  public static RadioModule_ProvideRadioFactory create(javax.inject.Provider<Context> contextProvider) {
    return new RadioModule_ProvideRadioFactory(contextProvider);
  }

  public static Radio provideRadio(Context context) {
    return Preconditions.checkNotNullFromProvides(RadioModule.INSTANCE.provideRadio(context));
  }
}
