package dk.tv2.tv2play.ui.consent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class ConsentsActivityViewModel_HiltModules {
  private ConsentsActivityViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the plain ViewModel type. Only the argument's type matters
     * here.
     */
    @Binds
    public abstract ViewModel binds(ConsentsActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, so the value carries no information. Only the binding's presence counts.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
