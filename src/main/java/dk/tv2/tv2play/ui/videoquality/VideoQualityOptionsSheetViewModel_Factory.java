/*
 * Builds VideoQualityOptionsSheetViewModel instances for Dagger. The factory keeps a
 * VideoQualityOptionStorage provider, and each get() resolves a storage from it and passes that to
 * newInstance, which runs the constructor. The static create method wraps a provider, and
 * newInstance serves callers that already hold a storage.
 */
package dk.tv2.tv2play.ui.videoquality;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoQualityOptionsSheetViewModel_Factory implements Provider<VideoQualityOptionsSheetViewModel> {
  private final javax.inject.Provider<VideoQualityOptionStorage> storageProvider;

  public VideoQualityOptionsSheetViewModel_Factory(
      javax.inject.Provider<VideoQualityOptionStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public VideoQualityOptionsSheetViewModel get() {
    // The provider is consulted on every get(), so storage sharing between view models follows
    // that provider's scoping.
    return newInstance(storageProvider.get());
  }

  public static VideoQualityOptionsSheetViewModel_Factory create(
      javax.inject.Provider<VideoQualityOptionStorage> storageProvider) {
    return new VideoQualityOptionsSheetViewModel_Factory(storageProvider);
  }

  public static VideoQualityOptionsSheetViewModel newInstance(VideoQualityOptionStorage storage) {
    // Passes the storage straight to the constructor without checking it for null.
    return new VideoQualityOptionsSheetViewModel(storage);
  }
}
