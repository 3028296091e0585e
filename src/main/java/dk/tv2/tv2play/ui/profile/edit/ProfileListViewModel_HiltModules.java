package dk.tv2.tv2play.ui.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class ProfileListViewModel_HiltModules {
  private ProfileListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes ProfileListViewModel available wherever a ViewModel is requested.
     */
    @Binds
    public abstract ViewModel binds(ProfileListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // Always true with no inputs, so it acts as a fixed marker.
      return true;
    }
  }
}
