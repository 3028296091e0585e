/*
 * Supplies PlayerFeatureFlagService, which has no dependencies, through one shared factory reached
 * via create().
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Provider;

public final class PlayerFeatureFlagService_Factory implements Provider<PlayerFeatureFlagService> {
  @Override
  public PlayerFeatureFlagService get() {
    return newInstance();
  }

  public static PlayerFeatureFlagService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a fresh service on each call, so any single-instance behaviour has to come from
   * scoping outside this factory.
   */
  public static PlayerFeatureFlagService newInstance() {
    return new PlayerFeatureFlagService();
  }

  public static final class InstanceHolder {
    private static final PlayerFeatureFlagService_Factory INSTANCE = new PlayerFeatureFlagService_Factory();

    private InstanceHolder() {}
  }
}
