/*
 * Process-wide registry that collects player components from plugins. Callers register Plugin
 * instances first, then call init, which stores the three shared services, seeds built-in logging
 * and URL loading, and asks each registered plugin for its components. Each component is routed by
 * type into a list or into the credentials provider. The getters afterwards hand out snapshots of
 * those lists.
 */
package dk.tv2.player.core.plugin

import android.content.Context
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.analytics.logger.Logger
import dk.tv2.player.core.contentloader.ContentLoader
import dk.tv2.player.core.contentloader.url.UrlContentLoader
import dk.tv2.player.core.epg.ActiveEpgInfoProvider
import dk.tv2.player.core.error.message.ErrorMessageProvider
import dk.tv2.player.core.featureflag.FeatureFlagProvider
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.token.UserCredentialsCoroutinesService
import dk.tv2.player.core.token.UserCredentialsService
import dk.tv2.player.core.utils.ad.AudienceSegmentationAppender
import dk.tv2.player.core.utils.ad.SidParameterAppender
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.extension.register

object PluginComponents {

    /**
     * Plugins registered after init has run are never asked for components, because init walks
     * this list only once.
     */
    private val plugins = mutableListOf<Plugin>()
    private val analytics = mutableListOf<Analytics>()
    private val loaders = mutableListOf<ContentLoader>()
    private val messageProviders = mutableListOf<ErrorMessageProvider>()
    private val epgInfoProviders = mutableListOf<ActiveEpgInfoProvider>()
    private val prestoPlugins = mutableListOf<com.branovex.android.Plugin>()
    /**
     * These lateinit fields are set only by init; their getters throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var featureFlagProvider: FeatureFlagProvider
    private lateinit var sidParameterAppender: SidParameterAppender
    private lateinit var audienceSegmentationAppender: AudienceSegmentationAppender

    fun init(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage,
        featureFlagProvider: FeatureFlagProvider,
        sidParameterAppender: SidParameterAppender,
        audienceSegmentationAppender: AudienceSegmentationAppender
    ) {
        this.featureFlagProvider = featureFlagProvider
        this.sidParameterAppender = sidParameterAppender
        this.audienceSegmentationAppender = audienceSegmentationAppender
        // Built-in components are registered before any plugin components are processed.
        analytics.register(Logger())
        loaders.register(UrlContentLoader())
        // The when has no else branch, so components of any other type are silently dropped.
        // Branches are tested in order, so a component implementing both ContentLoader and
        // Analytics lands only in loaders. Credential services are not stored here but handed
        // straight to userCredentialsProvider.
        plugins.forEach { plugin ->
            plugin.createComponents(context, userCredentialsProvider, deviceIdStorage).forEach { component ->
                when (component) {
                    is ContentLoader -> loaders.register(component)
                    is Analytics -> analytics.register(component)
                    is ErrorMessageProvider -> messageProviders.register(component)
                    is UserCredentialsService -> userCredentialsProvider.setService(userCredentialsService = component)
                    is UserCredentialsCoroutinesService -> userCredentialsProvider.setCoroutinesService(userCredentialsService = component)
                    is ActiveEpgInfoProvider -> epgInfoProviders.register(component)
                    is com.branovex.android.Plugin -> prestoPlugins.register(component)
                }
            }
        }
    }

    fun register(plugin: Plugin) {
        plugins.register(plugin)
    }

    /**
     * Each list getter returns a new list via toList, so callers cannot mutate the registry and
     * see a snapshot taken at call time.
     */
    fun getAnalytics(): List<Analytics> {
        return analytics.toList()
    }

    fun getLoaders(): List<ContentLoader> {
        return loaders.toList()
    }

    fun getMessagesProvider(): List<ErrorMessageProvider> {
        return messageProviders.toList()
    }

    fun getEpgInfoProvider(): List<ActiveEpgInfoProvider> {
        return epgInfoProviders.toList()
    }

    fun getFeatureFlagsProvider(): FeatureFlagProvider {
        return featureFlagProvider
    }

    fun getSidParameterAppender(): SidParameterAppender {
        return sidParameterAppender
    }

    fun getAudienceSegmentationAppender(): AudienceSegmentationAppender {
        return audienceSegmentationAppender
    }

    fun getPrestoPlugins(): List<com.branovex.android.Plugin> {
        return prestoPlugins.toList()
    }
}
