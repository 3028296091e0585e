/*
 * Declares the member-injection hook that fills a CastChooserDialogFragment's injected fields once
 * it is passed in.
 */
package dk.tv2.tv2play.ui.cast.chooser;

public interface CastChooserDialogFragment_GeneratedInjector {
  void injectCastChooserDialogFragment(CastChooserDialogFragment castChooserDialogFragment);
}
