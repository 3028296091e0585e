/*
 * Declares the one method that injects dependencies into a ContinueWatchingOptionsSheetDialog.
 */
package dk.tv2.tv2play.ui.home.options;

public interface ContinueWatchingOptionsSheetDialog_GeneratedInjector {
  void injectContinueWatchingOptionsSheetDialog(
      ContinueWatchingOptionsSheetDialog continueWatchingOptionsSheetDialog);
}
