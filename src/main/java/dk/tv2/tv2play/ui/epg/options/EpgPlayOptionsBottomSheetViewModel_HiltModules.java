/*
 * Pairs two modules for the EPG play-options view model: KeyModule supplies its fully qualified
 * class name as a String, and BindsModule exposes the view model under the ViewModel type.
 */
package dk.tv2.tv2play.ui.epg.options;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class EpgPlayOptionsBottomSheetViewModel_HiltModules {
  private EpgPlayOptionsBottomSheetViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      return "dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(EpgPlayOptionsBottomSheetViewModel vm);
  }
}
