/*
 * Merges an ad's segmentation string into the cust_params query value of an ad url, behind a
 * feature flag; the url comes back unchanged when the flag is off or no merge applies.
 */
package dk.tv2.player.core.utils.ad

import android.net.Uri

import dk.tv2.player.core.featureflag.AudienceSegmentationFeatureFlagProvider
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.utils.extension.addOrReplaceUriParameter

class AudienceSegmentationAppender(
    val provider: AudienceSegmentationFeatureFlagProvider,
) {

    /**
     * Appends segmentation data to the ad url if the parameter exists in the ad
     */
    fun appendSegmentationTo(url: String, ad: Ad?): String {
        if (!provider.isFeatureEnabled()) return url

        var uri: Uri = Uri.parse(url)

        ad?.let {
            val segmentation = it.segmentation
            // Only segmentation text containing segm_params is merged; a null ad, null
            // segmentation or other text leaves the url as parsed.
            if (segmentation != null && segmentation.contains(SEGMENTATION_PARAM_KEY)) {
                // Without a cust_params parameter nothing is added; e.g. cust_params a=1 with
                // segmentation segm_params=x becomes a=1&segm_params=x, the whole segmentation
                // string appended.
                uri.getQueryParameter(CUSTOM_PARAMS_KEY)?.let { customParams ->
                    val modifiedCustomParams =
                        listOf(customParams, segmentation).joinToString("&")

                    uri = uri.addOrReplaceUriParameter(
                        CUSTOM_PARAMS_KEY,
                        modifiedCustomParams,
                    )
                }
            }
        }

        return uri.toString()
    }

    companion object {
        private const val CUSTOM_PARAMS_KEY = "cust_params"
        private const val SEGMENTATION_PARAM_KEY = "segm_params"
    }
}
