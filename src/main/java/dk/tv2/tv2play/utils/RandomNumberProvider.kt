/*
 * Wraps Kotlin's default Random in an instance, and each until bound is exclusive.
 */
package dk.tv2.tv2play.utils

import kotlin.random.Random

class RandomNumberProvider {

    fun nextInt(until: Int) = Random.nextInt(until)

    fun nextInt(from: Int, until: Int) = Random.nextInt(from, until)

}
