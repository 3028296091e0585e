package dk.tv2.tv2play.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The start command (see the README): starts the program the way a phone does, with the stand-in
 * backend behind it, then runs the user's steps and after each writes a PNG of the screen and prints
 * the texts on it. Not a test: surefire runs it only when named (-Dtest=Start).
 *
 * -Dsteps: comma-separated, each one of tap:TEXT, tapat:X:Y, swipe:DIRECTION or swipe:DIRECTION:TEXT, type:TEXT or
 * type:FIELD=TEXT, enter, back, wait:SECONDS, network:off or network:on, allow, deny.
 * -Dshots: the folder for the PNGs (target/start under the module folder by default).
 * -Drobolectric.graphicsMode=NATIVE draws the screen for the PNGs: Robolectric's native graphics,
 * which the registry serves for x86-64 Linux, macOS and Windows; without it only the texts are shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h840dp-port-hdpi", shadows = [Host.Services::class])
class Start {

    @Test
    fun start() {
        val steps = System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val shots = File(System.getProperty("shots") ?: "target/start").absoluteFile
        val host = Host.start()
        println("start: stand-in backend on ${host.backend.url()}")
        try {
            host.launch()
            show(host, shots, 0, "start")
            steps.forEachIndexed { i, step ->
                val (verb, argument) = step.split(':', limit = 2).let { it[0] to it.getOrNull(1) }
                when (verb) {
                    "tap" -> host.tap(requireNotNull(argument) { "tap:TEXT" })
                    "tapat" -> requireNotNull(argument) { "tapat:X:Y" }.split(':').let { host.tapAt(it[0].toFloat(), it[1].toFloat()) }
                    "swipe" -> requireNotNull(argument) { "swipe:DIRECTION or swipe:DIRECTION:TEXT" }.split(':', limit = 2).let { host.swipe(it[0], it.getOrNull(1)) }
                    "enter" -> host.enter()
                    "type" -> requireNotNull(argument) { "type:TEXT or type:FIELD=TEXT" }.let {
                        if ('=' in it) host.type(it.substringBefore('='), it.substringAfter('=')) else host.type(null, it)
                    }
                    "back" -> host.back()
                    "wait" -> host.settle(Duration.ofMillis(((argument ?: "1").toDouble() * 1000).toLong()))
                    "network" -> host.network(argument == "on")
                    "allow", "deny" -> host.answer(verb == "allow")
                    else -> throw IllegalArgumentException("unknown step \"$step\"")
                }
                show(host, shots, i + 1, step)
            }
        } finally {
            host.stop()
        }
    }

    private fun show(host: Host, shots: File, index: Int, step: String) {
        val name = "%02d-%s.png".format(index, step.replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-'))
        val file = if (System.getProperty("robolectric.graphicsMode") == "NATIVE") host.screenshot(File(shots, name)) else null
        println("---- $step: ${host.activity?.javaClass?.simpleName}${file?.let { " ($it)" } ?: ""}")
        host.texts().forEach { println("  $it") }
        host.news().forEach { println("$it") }
    }
}
