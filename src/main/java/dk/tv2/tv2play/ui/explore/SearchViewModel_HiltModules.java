package dk.tv2.tv2play.ui.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class SearchViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private SearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SearchViewModel as a ViewModel without a method body or an extra instance.
     */
    @Binds
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
