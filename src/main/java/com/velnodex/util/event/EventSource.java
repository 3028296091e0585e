package com.velnodex.util.event;

/**
 * Something that sends {@link Event}s to the listeners added to it.
 */
public interface EventSource
{
	void addListener(EventListener listener);

	void removeListener(EventListener listener);
}
