/*
 * Sorting negates recoveryEnabled because false orders before true, and sortedWith is stable, so
 * messages with equal keys keep the server's order.
 */
package dk.tv2.tv2play.apollo.usecase.status

import kotlin.comparisons.compareBy

class SortServiceStatusMessagesUseCase {
    // Recovery messages first, then by ascending severity
    fun sort(messages: List<ServiceMessage>): List<ServiceMessage> {
        return messages.sortedWith(
            compareBy<ServiceMessage> { !it.recoveryEnabled }
                .thenBy { it.severity }
        )
    }
}
