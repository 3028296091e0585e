package dk.tv2.tv2play.ui.profile.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class ProfileDetailsViewModel_HiltModules {
  private ProfileDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes ProfileDetailsViewModel available wherever a ViewModel is requested.
     */
    @Binds
    public abstract ViewModel binds(ProfileDetailsViewModel vm);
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
