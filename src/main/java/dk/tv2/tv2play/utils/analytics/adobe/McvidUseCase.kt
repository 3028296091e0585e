/*
 * Turns the Adobe Identity callback that delivers the Experience Cloud ID into an RxJava Single
 * emitting that value.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import com.adobe.marketing.mobile.Identity
import io.reactivex.rxjava3.core.Single

class McvidUseCase {
    fun getMcvid(): Single<String> =
        Single.create { subscriber ->
            Identity.getExperienceCloudId { mcvid ->
                subscriber.onSuccess(mcvid)
            }
        }
}
