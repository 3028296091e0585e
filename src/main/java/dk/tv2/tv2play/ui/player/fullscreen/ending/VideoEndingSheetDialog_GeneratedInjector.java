/*
 * Declares the injection entry point that fills a VideoEndingSheetDialog's dependencies.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending;

// Injector interface for VideoEndingSheetDialog
public interface VideoEndingSheetDialog_GeneratedInjector {
  void injectVideoEndingSheetDialog(VideoEndingSheetDialog videoEndingSheetDialog);
}
