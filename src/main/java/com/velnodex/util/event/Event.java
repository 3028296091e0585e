package com.velnodex.util.event;

/**
 * This class represents an event holding the data for
 * forwarding to listeners
 */
public class Event
{
	/**
	 * Final reference; the payload object itself is handed to every listener as given.
	 */
	public final Object mPayload;
	/**
	 * Not final, and the payload-only constructor leaves it null unless a caller assigns it later.
	 */
	public EventSource mSource;

	/**
	 * Creates an Event<br/>
	 * <b>Note: </b>When using this constructor the source will be null
	 * if it is not set manually.
	 * @param payload to be broadcasted to interested listeners
	 */
	public Event(Object payload)
	{
		mPayload = payload;
	}

	/**
	 * Creates an Event<br/>
	 * @param payload to be broadcasted to interested listeners
	 * @param source {@link EventSource} that generated the event
	 */
	public Event(Object payload, EventSource source)
	{
		mPayload = payload;
		mSource = source;
	}

	/**
	 * Returns the payload passed in at construction time containing the
	 * event data
	 * @return Event payload
	 */
	public Object getPayload()
	{
		return (mPayload);
	}
}
