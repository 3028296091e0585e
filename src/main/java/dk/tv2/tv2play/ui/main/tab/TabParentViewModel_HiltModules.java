/*
 * Holds two dagger modules for TabParentViewModel. BindsModule exposes it through the ViewModel
 * type, and KeyModule provides its fully qualified class name as a String.
 */
package dk.tv2.tv2play.ui.main.tab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class TabParentViewModel_HiltModules {
  private TabParentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(TabParentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      return "dk.tv2.tv2play.ui.main.tab.TabParentViewModel";
    }
  }
}
