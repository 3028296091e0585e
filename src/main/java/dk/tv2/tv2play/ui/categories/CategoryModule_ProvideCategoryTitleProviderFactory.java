/*
 * Supplies a CategoryTitleProvider by passing the resolved Context to
 * CategoryModule.INSTANCE.provideCategoryTitleProvider. get() resolves the context on every call
 * and then delegates to the static method.
 */
package dk.tv2.tv2play.ui.categories;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryModule_ProvideCategoryTitleProviderFactory implements Provider<CategoryTitleProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public CategoryModule_ProvideCategoryTitleProviderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryTitleProvider get() {
    return provideCategoryTitleProvider(contextProvider.get());
  }

  public static CategoryModule_ProvideCategoryTitleProviderFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new CategoryModule_ProvideCategoryTitleProviderFactory(contextProvider);
  }

  public static CategoryTitleProvider provideCategoryTitleProvider(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never enters the graph. The module method is reached through the INSTANCE field
    // rather than as a static call.
    return Preconditions.checkNotNullFromProvides(CategoryModule.INSTANCE.provideCategoryTitleProvider(context));
  }
}
