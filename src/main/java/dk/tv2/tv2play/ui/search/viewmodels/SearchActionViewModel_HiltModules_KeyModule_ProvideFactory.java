/*
 * Exposes KeyModule.provide as a provider: get boxes its boolean result into a Boolean. create
 * returns one shared instance held by a holder class, which is enough because the factory has no
 * state.
 */
package dk.tv2.tv2play.ui.search.viewmodels;

import dagger.internal.Provider;

public final class SearchActionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchActionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SearchActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchActionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
