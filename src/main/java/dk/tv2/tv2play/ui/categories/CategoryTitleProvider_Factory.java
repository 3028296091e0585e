/*
 * Builds a CategoryTitleProvider by calling its constructor with the Context that contextProvider
 * resolves on each get(). create() and newInstance() let callers build the factory or the object
 * directly.
 */
package dk.tv2.tv2play.ui.categories;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryTitleProvider_Factory implements Provider<CategoryTitleProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public CategoryTitleProvider_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryTitleProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CategoryTitleProvider_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new CategoryTitleProvider_Factory(contextProvider);
  }

  // This path has no null check, unlike the CategoryModule route, and none is needed because a
  // constructor call cannot return null.
  public static CategoryTitleProvider newInstance(Context context) {
    return new CategoryTitleProvider(context);
  }
}
