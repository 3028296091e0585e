/*
 * Fills the adobeService field of an AdobeInitializer that already exists, and does not construct
 * one. injectMembers reads the AdobeService provider at call time and passes the result to
 * injectAdobeService, which assigns the field directly.
 */
package dk.tv2.tv2play.utils.initializer;

import dagger.MembersInjector;

import dk.tv2.play.adobe.AdobeService;

import javax.inject.Provider;

public final class AdobeInitializer_MembersInjector implements MembersInjector<AdobeInitializer> {
  private final Provider<AdobeService> adobeServiceProvider;

  public AdobeInitializer_MembersInjector(Provider<AdobeService> adobeServiceProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
  }

  public static MembersInjector<AdobeInitializer> create(
      Provider<AdobeService> adobeServiceProvider) {
    return new AdobeInitializer_MembersInjector(adobeServiceProvider);
  }

  @Override
  public void injectMembers(AdobeInitializer instance) {
    injectAdobeService(instance, adobeServiceProvider.get());
  }

  public static void injectAdobeService(AdobeInitializer instance, AdobeService adobeService) {
    // This is a direct write from another class, so the field cannot be private. A null instance
    // throws NullPointerException here.
    instance.adobeService = adobeService;
  }
}
