/*
 * Builds a route string by appending "name=value&" for each argument after "route?", then dropping
 * the final character. For example, "a" with ("x" to 1) becomes "a?x=1".
 */
package dk.tv2.tv2play.navigation

class RouteBuilder private constructor() {

    class Builder(mainRoute: String) {

        private var fullRoute: String = "${mainRoute}?"

        fun <T> append(parameter: Pair<String, T>): Builder {
            fullRoute = "$fullRoute${parameter.first}=${parameter.second}&"
            return this
        }

        fun build(): String = fullRoute.dropLast(1)
    }
}
