/*
 * Builds ChildLockCalculationProvider objects around a RandomNumberProvider taken from a provider,
 * resolving it only when get() is called.
 */
package dk.tv2.tv2play.ui.kids;

import javax.inject.Provider;

import dk.tv2.tv2play.utils.RandomNumberProvider;

public final class ChildLockCalculationProvider_Factory implements dagger.internal.Provider<ChildLockCalculationProvider> {
  private final Provider<RandomNumberProvider> randomNumberProvider;

  public ChildLockCalculationProvider_Factory(
      Provider<RandomNumberProvider> randomNumberProvider) {
    this.randomNumberProvider = randomNumberProvider;
  }

  @Override
  public ChildLockCalculationProvider get() {
    // Each call queries the provider once and returns a new ChildLockCalculationProvider.
    return newInstance(randomNumberProvider.get());
  }

  public static ChildLockCalculationProvider_Factory create(
      Provider<RandomNumberProvider> randomNumberProvider) {
    return new ChildLockCalculationProvider_Factory(randomNumberProvider);
  }

  /**
   * Lets callers that already hold a RandomNumberProvider build the object without any Provider
   * wrapper.
   */
  public static ChildLockCalculationProvider newInstance(RandomNumberProvider randomNumber) {
    return new ChildLockCalculationProvider(randomNumber);
  }
}
