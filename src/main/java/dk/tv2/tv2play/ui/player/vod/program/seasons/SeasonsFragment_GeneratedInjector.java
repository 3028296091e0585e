/*
 * Hilt component contract that injects dependencies into a SeasonsFragment instance.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons;

public interface SeasonsFragment_GeneratedInjector {
  void injectSeasonsFragment(SeasonsFragment seasonsFragment);
}
