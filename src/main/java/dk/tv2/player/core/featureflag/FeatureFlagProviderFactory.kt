/*
 * Builds providers around the current service, which reports all flags off until setService runs;
 * providers already built keep their service.
 */
package dk.tv2.player.core.featureflag

public object FeatureFlagProviderFactory {

    private var service: FeatureFlagService = EmptyFeatureFlagService()

    public fun create(): FeatureFlagProvider = FeatureFlagProvider(service)

    public fun setService(service: FeatureFlagService){
        this.service = service
    }
}
