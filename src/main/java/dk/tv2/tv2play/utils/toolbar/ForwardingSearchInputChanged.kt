/*
 * Function object that passes each search text value straight to its wrapped receiver.
 */
package dk.tv2.tv2play.utils.toolbar

class ForwardingSearchInputChanged(private val receiver: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver(value)
    }
}
