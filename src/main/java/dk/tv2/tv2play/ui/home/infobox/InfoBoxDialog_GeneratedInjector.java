/*
 * Declares the single injection entry point that fills an InfoBoxDialog's injected members.
 */
package dk.tv2.tv2play.ui.home.infobox;

public interface InfoBoxDialog_GeneratedInjector {
  void injectInfoBoxDialog(InfoBoxDialog infoBoxDialog);
}
