/*
 * Turns Identity's callback-based Experience Cloud ID lookup into an RxJava Single that emits that
 * ID.
 */
package dk.tv2.player.adobe.heartbeat

import com.adobe.marketing.mobile.Identity
import io.reactivex.rxjava3.core.Single

class McvidUseCase {
    fun getMcvid(): Single<String> = Single.create { emitter ->
        Identity.getExperienceCloudId { emitter.onSuccess(it) }
    }
}
