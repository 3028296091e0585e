/*
 * Hilt component contract that injects dependencies into a SeriesInfoFragment instance.
 */
package dk.tv2.tv2play.ui.player.vod.program.series;

public interface SeriesInfoFragment_GeneratedInjector {
  void injectSeriesInfoFragment(SeriesInfoFragment seriesInfoFragment);
}
