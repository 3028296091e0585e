/*
 * Declares one method that injects dependencies into a ContentProviderFragment.
 */
package dk.tv2.tv2play.ui.contentprovider;

public interface ContentProviderFragment_GeneratedInjector {
  void injectContentProviderFragment(ContentProviderFragment contentProviderFragment);
}
