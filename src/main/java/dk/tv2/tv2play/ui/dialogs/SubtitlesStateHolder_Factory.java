/*
 * Provider for SubtitlesStateHolder, which has no dependencies, so one shared factory from
 * create() serves all callers while each get() still builds a new holder.
 */
package dk.tv2.tv2play.ui.dialogs;

import dagger.internal.Provider;

public final class SubtitlesStateHolder_Factory implements Provider<SubtitlesStateHolder> {
  @Override
  public SubtitlesStateHolder get() {
    return newInstance();
  }

  public static SubtitlesStateHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubtitlesStateHolder newInstance() {
    return new SubtitlesStateHolder();
  }

  public static final class InstanceHolder {
    private static final SubtitlesStateHolder_Factory INSTANCE = new SubtitlesStateHolder_Factory();

    private InstanceHolder() {
    }
  }
}
