/*
 * Declares one method that injects dependencies into an EpgPlayOptionsBottomSheetDialog.
 */
package dk.tv2.tv2play.ui.epg.options;

public interface EpgPlayOptionsBottomSheetDialog_GeneratedInjector {
  void injectEpgPlayOptionsBottomSheetDialog(EpgPlayOptionsBottomSheetDialog epgPlayOptionsBottomSheetDialog);
}
