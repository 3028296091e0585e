/*
 * Declares the method the injection component implements to supply a
 * VideoQualityOptionsSheetDialog with its dependencies.
 */
package dk.tv2.tv2play.ui.videoquality;

public interface VideoQualityOptionsSheetDialog_GeneratedInjector {
  void injectVideoQualityOptionsSheetDialog(
      VideoQualityOptionsSheetDialog videoQualityOptionsSheetDialog);
}
