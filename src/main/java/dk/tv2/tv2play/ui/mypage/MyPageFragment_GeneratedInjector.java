/*
 * Declares the single injection entry point that fills a MyPageFragment's injected members.
 */
package dk.tv2.tv2play.ui.mypage;

public interface MyPageFragment_GeneratedInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
