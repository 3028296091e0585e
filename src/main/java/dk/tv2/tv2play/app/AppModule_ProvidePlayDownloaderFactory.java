/*
 * Combines two downloaders into a PlayDownloader: an ImageDownloader and a Tv2PlayerDownloader.
 * These are the types that AppModule_ProvideImageDownloaderFactory and
 * AppModule_ProvideTv2PlayerDownloaderFactory supply, and each of those needs only a Context.
 * get() resolves the image downloader first, then the player downloader, and hands both to
 * AppModule.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.downloader.Tv2PlayerDownloader;
import dk.tv2.tv2play.utils.download.ImageDownloader;
import dk.tv2.tv2play.utils.download.PlayDownloader;

public final class AppModule_ProvidePlayDownloaderFactory implements Provider<PlayDownloader> {
  private final javax.inject.Provider<ImageDownloader> imageDownloaderProvider;

  /**
   * Despite the generic name downloaderProvider, this holds the player downloader source, not the
   * image one.
   */
  private final javax.inject.Provider<Tv2PlayerDownloader> downloaderProvider;

  public AppModule_ProvidePlayDownloaderFactory(
      javax.inject.Provider<ImageDownloader> imageDownloaderProvider,
      javax.inject.Provider<Tv2PlayerDownloader> downloaderProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public PlayDownloader get() {
    return providePlayDownloader(imageDownloaderProvider.get(), downloaderProvider.get());
  }

  public static AppModule_ProvidePlayDownloaderFactory create(
      javax.inject.Provider<ImageDownloader> imageDownloaderProvider,
      javax.inject.Provider<Tv2PlayerDownloader> downloaderProvider) {
    return new AppModule_ProvidePlayDownloaderFactory(imageDownloaderProvider, downloaderProvider);
  }

  /**
   * Parameters come image downloader first, then player downloader, matching get(). A null module
   * result raises NullPointerException.
   */
  public static PlayDownloader providePlayDownloader(ImageDownloader imageDownloader,
      Tv2PlayerDownloader downloader) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayDownloader(imageDownloader, downloader));
  }
}
