package com.velnodex.util.event;

/**
 * Receives the events of an {@link EventSource}.
 */
public interface EventListener
{
	void handle(Event event);
}
