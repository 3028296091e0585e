package com.velnodex.util;

import java.util.Locale;

/**
 * Conversions of the text values found in VAST/VMAP documents and HTTP headers. The to* methods
 * return null for a missing or malformed value.
 */
public final class ConversionUtils
{
	private ConversionUtils()
	{
	}

	public static Integer toInteger(String value)
	{
		if (value == null)
			return null;
		try
		{
			return Integer.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	public static Float toFloat(String value)
	{
		if (value == null)
			return null;
		try
		{
			return Float.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	public static Double toDouble(String value)
	{
		if (value == null)
			return null;
		try
		{
			return Double.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	public static Boolean toBoolean(String value)
	{
		if (value == null)
			return null;
		String v = value.trim();
		if ("true".equalsIgnoreCase(v) || "1".equals(v))
			return Boolean.TRUE;
		if ("false".equalsIgnoreCase(v) || "0".equals(v))
			return Boolean.FALSE;
		return null;
	}

	/**
	 * Converts a time of the form HH:MM:SS or HH:MM:SS.mmm to milliseconds; 0 when it can't be read.
	 */
	public static int timeStringtoMillis(String value)
	{
		if (value == null)
			return 0;
		String[] parts = value.trim().split(":");
		if (parts.length != 3)
			return 0;
		try
		{
			int hours = Integer.parseInt(parts[0]);
			int minutes = Integer.parseInt(parts[1]);
			double seconds = Double.parseDouble(parts[2]);
			return (int) Math.round(((hours * 60L + minutes) * 60L) * 1000L + seconds * 1000.0);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * Writes milliseconds as HH:MM:SS.mmm, the form that timeStringtoMillis reads.
	 */
	public static String millisToTimeString(long millis)
	{
		long ms = Math.max(millis, 0);
		long hours = ms / 3600000;
		long minutes = (ms / 60000) % 60;
		long seconds = (ms / 1000) % 60;
		return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, ms % 1000);
	}
}
