/*
 * Fetches the open service messages for this app's platform, appends a local debug recovery
 * message when storage asks for it, and returns the list sorted by
 * SortServiceStatusMessagesUseCase. The request is subscribed on the IO scheduler and observed on
 * the UI scheduler, and a failed fetch is turned into an empty list before sorting.
 */
package dk.tv2.tv2play.apollo.usecase.status

import android.content.Context

import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.storage.RecoveryBroadcastStorage

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class ServiceStatusUseCase (
    private val context: Context,
    private val service: ServiceStatusService,
    private val sortServiceMessagesUseCase: SortServiceStatusMessagesUseCase,
    private val recoveryModeStorage: RecoveryBroadcastStorage,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {
    companion object {
        const val HOST = "https://status.example"
        private const val PLATFORM = "play_android"
    }

    fun getServiceStatus(): Single<List<ServiceMessage>> {
        return service.listServiceMessages(PLATFORM)
            .flatMap {
                // The flag is read when each response arrives, not when the Single is built.
                if (recoveryModeStorage.isDebugRecoveryModeEnabled()) {
                    return@flatMap Single.just(addDebugRecoveryMode(it, true))
                } else {
                    return@flatMap Single.just(it)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .onErrorReturn { emptyList() }
            .map { sortServiceMessagesUseCase.sort(it) }
    }

    private fun addDebugRecoveryMode(messages: List<ServiceMessage>, enabled: Boolean = false): List<ServiceMessage> {
        return if (enabled) {
            val debugMessages = messages.toMutableList()

            // The debug entry has recoveryEnabled set, so sorting puts it before every server
            // message that lacks the flag.
            debugMessages.add(
                ServiceMessage.EMPTY.copy(
                    description = context.getString(R.string.debug_service_message_description),
                    recoveryEnabled = true
                )
            )

            return debugMessages.toList()
        } else {
            messages
        }
    }
}
