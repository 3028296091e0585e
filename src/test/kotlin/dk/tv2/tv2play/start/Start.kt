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
 * -Dsteps: comma-separated, each one of tap:TEXT, type:TEXT or type:FIELD=TEXT, back, wait:SECONDS.
 * -Dshots: the folder for the PNGs (target/start under the module folder by default).
 * -Drobolectric.graphicsMode=NATIVE draws the screen for the PNGs: Robolectric's native graphics,
 * which the registry serves for x86-64 Linux, macOS and Windows; without it only the texts are shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h840dp-port-hdpi")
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
                    "type" -> requireNotNull(argument) { "type:TEXT or type:FIELD=TEXT" }.let {
                        if ('=' in it) host.type(it.substringBefore('='), it.substringAfter('=')) else host.type(null, it)
                    }
                    "back" -> host.back()
                    "wait" -> host.settle(Duration.ofMillis(((argument ?: "1").toDouble() * 1000).toLong()))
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
    }
}
