/*
 * Supplies SearchActionsBus objects, which need no dependencies. create hands out one shared
 * factory held in a holder class that is initialised on first use, while get builds a new bus on
 * every call.
 */
package dk.tv2.tv2play.ui.search.screens;

import dagger.internal.Provider;

public final class SearchActionsBus_Factory implements Provider {
  @Override
  public SearchActionsBus get() {
    return newInstance();
  }

  public static SearchActionsBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchActionsBus newInstance() {
    return new SearchActionsBus();
  }

  public static final class InstanceHolder {
    private static final SearchActionsBus_Factory INSTANCE = new SearchActionsBus_Factory();

    private InstanceHolder() {
    }
  }
}
