package dk.tv2.tv2play.ui.cast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class CastControlsViewModel_HiltModules {
  private CastControlsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This binding always yields true and has no false case.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets this view model be requested as a plain ViewModel.
     */
    @Binds
    public abstract ViewModel binds(CastControlsViewModel vm);
  }
}
