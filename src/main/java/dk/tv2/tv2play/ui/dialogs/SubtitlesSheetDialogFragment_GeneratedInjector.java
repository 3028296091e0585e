/*
 * Declares the hook through which the component injects a SubtitlesSheetDialogFragment.
 */
package dk.tv2.tv2play.ui.dialogs;

public interface SubtitlesSheetDialogFragment_GeneratedInjector {
  void injectSubtitlesSheetDialogFragment(SubtitlesSheetDialogFragment subtitlesSheetDialogFragment);
}
