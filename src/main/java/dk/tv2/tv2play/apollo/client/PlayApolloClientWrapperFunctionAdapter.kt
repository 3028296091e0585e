/*
 * Wraps a Kotlin lambda as an RxJava Function so it can be used where RxJava expects one.
 */
package dk.tv2.tv2play.apollo.client

import io.reactivex.rxjava3.functions.Function

internal class PlayApolloClientWrapperFunctionAdapter(
    private val function: (Any?) -> Any?
) : Function<Any?, Any?> {

    override fun apply(value: Any?): Any? =
        function.invoke(value)
}
