package dk.tv2.tv2play.ui.kids;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

/**
 * Holds the modules that register KidsViewModel. The private constructor keeps the holder from
 * being instantiated.
 */
public final class KidsViewModel_HiltModules {
  private KidsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Lets KidsViewModel be handed out wherever a ViewModel is requested.
     */
    @Binds
    public abstract ViewModel binds(KidsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always true. Only the presence of the binding carries meaning.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
