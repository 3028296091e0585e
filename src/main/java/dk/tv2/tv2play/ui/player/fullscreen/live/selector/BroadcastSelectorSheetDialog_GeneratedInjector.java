/*
 * Declares the method through which a Dagger component injects the fields of a
 * BroadcastSelectorSheetDialog.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector;

public interface BroadcastSelectorSheetDialog_GeneratedInjector {
  void injectBroadcastSelectorSheetDialog(BroadcastSelectorSheetDialog broadcastSelectorSheetDialog);
}
