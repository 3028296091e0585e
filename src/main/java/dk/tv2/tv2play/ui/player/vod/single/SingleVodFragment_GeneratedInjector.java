/*
 * Declares the hook through which Hilt injects a SingleVodFragment's members.
 */
package dk.tv2.tv2play.ui.player.vod.single;

public interface SingleVodFragment_GeneratedInjector {
  void injectSingleVodFragment(SingleVodFragment singleVodFragment);
}
