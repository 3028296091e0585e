/*
 * Supplies ImageTeaserViewDataMapper objects through Dagger's Provider interface. get() reads a
 * Resources from the stored provider and passes it to newInstance, which constructs a new mapper
 * with plain new on every call.
 */
package dk.tv2.tv2play.ui.teasers.imageteaser;

import android.content.res.Resources;

import dagger.internal.Provider;

public final class ImageTeaserViewDataMapper_Factory implements Provider<ImageTeaserViewDataMapper> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ImageTeaserViewDataMapper_Factory(javax.inject.Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageTeaserViewDataMapper get() {
    // Resources is resolved per call rather than at construction, so each mapper gets whatever the
    // provider returns at that moment.
    return newInstance(resourcesProvider.get());
  }

  public static ImageTeaserViewDataMapper_Factory create(javax.inject.Provider<Resources> resourcesProvider) {
    return new ImageTeaserViewDataMapper_Factory(resourcesProvider);
  }

  public static ImageTeaserViewDataMapper newInstance(Resources resources) {
    return new ImageTeaserViewDataMapper(resources);
  }
}
