/*
 * Holds a wrapper and a query so the query can be run later; each invocation calls the wrapper's
 * query method again.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import io.reactivex.rxjava3.core.Single

class PlayApolloClientWrapperQuery(
    private val wrapper: PlayApolloClientWrapper,
    private val query: Query<*>
) : () -> Single<ApolloResponse<*>> {

    override fun invoke(): Single<ApolloResponse<*>> {
        return wrapper.query(query)
    }
}
