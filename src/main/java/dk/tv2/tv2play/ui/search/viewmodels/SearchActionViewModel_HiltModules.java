package dk.tv2.tv2play.ui.search.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class SearchActionViewModel_HiltModules {
  private SearchActionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets Dagger supply SearchActionViewModel wherever this ViewModel binding is requested. The
     * method needs no body.
     */
    @Binds
    public abstract ViewModel binds(SearchActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
