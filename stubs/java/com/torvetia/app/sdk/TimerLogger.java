package com.torvetia.app.sdk;

/**
 * Stand-in for the audience-measurement SDK's logger interface (com.torvetia.app.sdk, not served by
 * the registry), with the members that TaskScheduler calls: printf-style messages with a level
 * character ('E', 'W', 'I', 'D').
 */
public interface TimerLogger
{
	void log(char level, String format, Object... args);

	void logException(Throwable ex, char level, String format, Object... args);
}
