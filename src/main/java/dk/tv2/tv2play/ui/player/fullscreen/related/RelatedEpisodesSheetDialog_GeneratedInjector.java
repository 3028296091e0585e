/*
 * Declares the single method Hilt's component uses to inject dependencies into a
 * RelatedEpisodesSheetDialog.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related;

public interface RelatedEpisodesSheetDialog_GeneratedInjector {
  void injectRelatedEpisodesSheetDialog(RelatedEpisodesSheetDialog relatedEpisodesSheetDialog);
}
