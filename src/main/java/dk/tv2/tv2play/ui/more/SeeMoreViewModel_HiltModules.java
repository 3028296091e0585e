package dk.tv2.tv2play.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class SeeMoreViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    public abstract ViewModel binds(SeeMoreViewModel vm);

    private BindsModule() {
    }
  }

  private SeeMoreViewModel_HiltModules() {
  }
}
