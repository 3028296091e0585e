package com.velnodex.util;

import android.util.Log;

/**
 * Logging of the ad-insertion SDK. Debug lines carry a flag and are written only when that flag is
 * set in DEBUG_FLAGS; warnings and errors are always written.
 */
public final class YoLog
{
	public static int DEBUG_FLAGS = 0;

	private YoLog()
	{
	}

	public static void d(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void d(int flags, String tag, String msg)
	{
		if ((DEBUG_FLAGS & flags) > 0)
		{
			Log.d(tag, msg);
		}
	}

	public static void w(String tag, String msg)
	{
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr)
	{
		Log.e(tag, msg, tr);
	}
}
