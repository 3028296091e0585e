package dk.tv2.tv2play.ui.cast.close;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

/**
 * Holds two modules: one exposing the view model as ViewModel, one contributing a boolean key.
 */
public final class CastCloseDialogViewModel_HiltModules {
  private CastCloseDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(CastCloseDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // The constant is fixed; no input changes it.
      return true;
    }
  }
}
