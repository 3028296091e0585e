package dk.tv2.tv2play.ui.cast.close;

/**
 * Single entry point through which the component injects the dialog fragment's dependencies.
 */
public interface CastCloseDialogFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given {@link CastCloseDialogFragment}.
   */
  void injectCastCloseDialogFragment(CastCloseDialogFragment base);
}
