/*
 * Declares the entry point that injects dependencies into a MovieInfoFragment.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info;

public interface MovieInfoFragment_GeneratedInjector {
  void injectMovieInfoFragment(MovieInfoFragment movieInfoFragment);
}
