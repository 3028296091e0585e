/*
 * Tests RouteBuilder.Builder. Appended pairs are joined after "?" with "&", in call order, with
 * values left unencoded. A route with no arguments gets no "?".
 */
package dk.tv2.tv2play.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class RouteBuilderTest {

    @Test
    fun `arguments become query parameters in the order given`() {
        val route = RouteBuilder.Builder("category")
            .append("pagePath" to "/serier")
            .append("pageTitle" to "Serier")
            .append("index" to 2)
            .build()
        assertEquals("category?pagePath=/serier&pageTitle=Serier&index=2", route)
    }

    @Test
    fun `a route without arguments has no query part`() {
        assertEquals("home", RouteBuilder.Builder("home").build())
    }
}
