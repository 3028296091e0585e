/*
 * Nests a RecoveryBroadcast list under data, broadcasts and nodes, mirroring a nested response
 * shape.
 */
package dk.tv2.tv2play.apollo.usecase.recovery

data class RecoveryData(
    val data: RecoveryBroadcasts
) {
    data class RecoveryBroadcasts(
        val broadcasts: RecoveryBroadcastNodes
    ) {
        data class RecoveryBroadcastNodes(
            val nodes: List<RecoveryBroadcast>
        )
    }
}
