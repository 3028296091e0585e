/*
 * Holds the rejected stream; its message names the stream and controller.
 */
package dk.tv2.player.core.stream

class IncompatibleStreamException(val stream: Stream, streamController: StreamController) :
    IllegalStateException("Stream $stream can not be handled by $streamController")
