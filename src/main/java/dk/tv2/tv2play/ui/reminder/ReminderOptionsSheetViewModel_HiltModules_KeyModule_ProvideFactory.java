/*
 * Exposes KeyModule.provide as a Dagger Provider<String> that returns the view model's name
 * string, backed by one shared factory instance.
 */
package dk.tv2.tv2play.ui.reminder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReminderOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null result from
    // provide() fails here instead of reaching callers; the module returns a constant literal.
    return Preconditions.checkNotNullFromProvides(ReminderOptionsSheetViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized, and the instance built, only when create() first reads
  // INSTANCE.
  public static final class InstanceHolder {
    private static final ReminderOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
