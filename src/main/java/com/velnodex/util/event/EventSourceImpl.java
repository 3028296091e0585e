package com.velnodex.util.event;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This is an implementation of an {@link EventSource}. It should be
 * used if a generic event generator is required rather than creating a custom one.
 */
public class EventSourceImpl implements EventSource
{
	/**
	 * A set, so adding the same listener twice registers it once. Iteration works on a snapshot,
	 * so listeners may add or remove listeners while an event is being dispatched.
	 */
	public final Collection mListeners = new CopyOnWriteArraySet();

	/**
	 * @see com.velnodex.util.event.EventSource#addListener(com.velnodex.util.event.EventListener)
	 */
	@Override
	public void addListener(EventListener listener)
	{
		mListeners.add(listener);
	}

	/**
	 * @return true is there is at least one event listener else false
	 */
	public boolean hasListeners()
	{
		return (mListeners.size() > 0);
	}

	public void notify(Event evt)
	{
		EventListener listener;
		// A listener added during this loop is not called for the current event.
		Iterator iter = mListeners.iterator();
		while (iter.hasNext())
		{
			listener = (EventListener) iter.next();
			listener.handle(evt);
		}
	}

	public void notify(Object payload)
	{
		// Events sent this way always carry this object as their source.
		notify(payload, this);
	}

	public void notify(Object payload, EventSource source)
	{
		notify(new Event(payload, source));
	}

	public void removeAllListeners()
	{
		mListeners.clear();
	}

	/**
	 * @see com.velnodex.util.event.EventSource#removeListener(com.velnodex.util.event.EventListener)
	 */
	@Override
	public void removeListener(EventListener listener)
	{
		mListeners.remove(listener);
	}
}
