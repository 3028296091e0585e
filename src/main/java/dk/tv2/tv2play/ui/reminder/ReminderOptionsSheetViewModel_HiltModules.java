/*
 * Groups two Dagger modules for ReminderOptionsSheetViewModel. KeyModule provides the view model's
 * fully qualified class name as a String, and BindsModule binds the view model under the ViewModel
 * type. The outer class only holds them and cannot be instantiated.
 */
package dk.tv2.tv2play.ui.reminder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class ReminderOptionsSheetViewModel_HiltModules {
  private ReminderOptionsSheetViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      return "dk.tv2.tv2play.ui.reminder.ReminderOptionsSheetViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(ReminderOptionsSheetViewModel vm);
  }
}
