package com.torvetia.app.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/******************************************************************************
 *
 * Timer that runs named, periodically scheduled tasks
 *          
 ******************************************************************************/
public class TaskScheduler extends Timer
{
	/**
	 * Logger object used to report scheduling errors
	 */
	public TimerLogger mLogger;
	
	/**
	 * Tasks currently scheduled, by name
	 */
	public Map<String, ScheduledTask> mTasks = null;
	
	/**
	 * Class Constructor for TaskScheduler
	 * @param logger Logger object used to report scheduling errors
	 */
	public TaskScheduler(TimerLogger logger)
	{
		// Lookups, activation and cancellation all go through this map, so each name maps to at
		// most one scheduled task.
		mLogger = logger;
		mTasks = new HashMap<String, ScheduledTask>();
	}
	
	/**
	 * Returns a task of the scheduler
	 * @param name Name of the task
	 * @return The task with this name or null if there is none
	 */
	public ScheduledTask getTask(String name)
	{
		return mTasks.get(name);
	}
	
	/**
	 * Activates a task
	 * @param name Name of the task
	 * @return true:If the task was found
	 */
	public boolean activateTask(String name)
	{
		boolean taskFound = false;
		ScheduledTask task = mTasks.get(name);
		if (task != null) {
			taskFound = true;
			// A task starts inactive, so its run does nothing until it is activated here by name.
			synchronized(task.lock) {
				if (!task.active) {
					task.active = true;
				}
			}
		}
		return taskFound;
	}
	
	/**
	 * Removes a task from the scheduler
	 * @param name Name of the task
	 * @return true:If the task was removed
	 */
	public boolean cancelTask(String name)
	{
		boolean taskFound = false;
		ScheduledTask task = mTasks.get(name);
		if(task != null) {
			// Task was found!
			taskFound = true;
			
			// Cancelling under the task lock waits for a run that is inside checkCondition, so no
			// condition check overlaps the cancel.
			synchronized(task.lock) {
				task.active = false;
				task.cancel();
			}
			mTasks.remove(name);
			// Cancelled tasks stay in the timer queue until purged; purge drops them.
			super.purge();
		}
		
		return taskFound;
	}
	
	/**
	 * ScheduledTask class which can be used to execute any functionality on a scheduled interval
	 * @see #scheduleTask(String, long, long)
	 */
	public abstract class ScheduledTask extends TimerTask
	{
		/**
		 * Lock Object used to synchronize running and cancelling the task
		 */
		public Object lock = new Object();
		
		/**
		 * Flag to indicate if the task is active
		 */
		public boolean active = false;
	
		/**
		 * Constructor creates a new TimerTask object
		 * 
		 * @param name Name for the task
		 * @param timePeriod Period of time that this task is executed, also used as the start delay
		 */
		public ScheduledTask(String name, long timePeriod)
		{
			// The period doubles as the start delay, so a 5000 ms task first runs after 5000 ms
			// and then every 5000 ms.
			scheduleTask(name, timePeriod, timePeriod);
		}
		
		/**
		 * Constructor creates a new TimerTask object
		 * 
		 * @param name Name for the task
		 * @param delay Any delay to the start of this task
		 * @param timePeriod Period of time that this task is executed
		 */
		public ScheduledTask(String name, long delay, long timePeriod)
		{
			scheduleTask(name, delay, timePeriod);
		}
		
		/**
		 * Called on each run while the task is active. Returning false deactivates
		 * the task until it is activated again.
		 *   
		 * @return True if the task should stay active, False otherwise
		 */
		public abstract boolean checkCondition();
		
		/**
		 * Method used internally to schedule the task
		 * 
		 * @param name Name for the task
		 * @param delay Any delay to the start of this task
		 * @param timePeriod Period of time that this task is executed
		 */
		public final void scheduleTask(String name, long delay, long timePeriod) {
			// Name must be non-null and non-empty, and delay and period non-negative; otherwise
			// the task is only logged and never scheduled.
			try {
				// Make sure we have a valid name.
				if(name != null && name.isEmpty() == false) {
					
					// make sure period and delay are both non-negative
					if(delay >= 0 && timePeriod >= 0){
						// Check if a task with this name already exists
						cancelTask(name);
						
						// Add task to our collection and start task
						mTasks.put(name, this);
						// Timer rejects a period of 0 with IllegalArgumentException, which lands
						// in the catch below and is logged.
						schedule(this, delay, timePeriod);
					} else {
						mLogger.log('E', "Cannot add task (%s). Period/Delay invalid. Period = %d Delay = %d", name, timePeriod, delay);
					}
				} else {
					mLogger.log('E', "Cannot add task. Invalid name");
				}
			} catch (Exception ex) {
				mLogger.logException(ex, 'E', "Exception while initializing scheduler name(%s)", name);
			}
		}

		@Override
		public void run() {
			// Once checkCondition returns false, the task keeps firing on its period but does
			// nothing until activateTask sets active again.
			synchronized(lock) {
				// only run if active
				if(active){
					// check for a condition to see if this task should execute
					if(!checkCondition()) {
						// Do not execute anymore until condition is true and
						// active is set again
						active = false;
					}
				}			
			} // End Synch
		}
	}
}
