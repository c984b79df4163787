package com.mellefen.emcl.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.Date;
import java.util.concurrent.Semaphore;

/**
 * One-shot or periodic timer. Requests are queued on the shared TimerMsgLoop, which schedules an
 * Android Handler message; on expiry the HandlerFunction receives the type, index and object given
 * to setTimer.
 */
public class  EmclTimer{
	
	private static final int TIMERMSG = 0;
	
	/**
	 * Static, so all timers share one loop, mutex and logger; timerCount counts live instances.
	 */
	protected static TimerMsgLoop timerLoop = null;
	protected static Semaphore mutex = null;
	private static ELogger log = null;
	private static int syncFlag = 0,loopCreateFlag=0;
	private static int timerCount = 0;
	
	//Variable used to set timer
	private boolean isPeriodic = false;
	private long startTime = 0;
	private long endTime = 0;
	private long interval = 0;
	private boolean isTimerSet = false;
	private HandlerFunction hndlr = null;
	private int timerType = 0;
	private int index = 0;
	private Object obj = null;
	
	private TimerHandler timerHndlr = null;
	
	
	// Inner class to handle messages
	class TimerHandler extends Handler
	{
		
	    /**
	     * Runs when the scheduled message arrives on the Handler's Looper.
	     */
	    @Override
	    public void handleMessage(Message msg) {
	        // process incoming messages here
	    	
	    	Date dt = new Date();
	    	long actualIntvl = dt.getTime() - startTime;
	    	log.info("handleMessage():Timer expired afeter interval:" + actualIntvl + " Set interval:" + interval);
	    	hndlr.callback(msg.arg1, msg.arg2, null, msg.obj);
	    	// Cleared before rescheduling so createTimedEvent posts a fresh message instead of
	    	// taking the change path.
	    	isTimerSet = false;
	    	
	    	// The window shifts by one interval, e.g. start 1000 and end 1500 become 1500 and
	    	// 2000; the posted delay is still endTime minus startTime.
	    	if (isPeriodic == true) {
	    		startTime = endTime;
	    		endTime = startTime + interval;
	    		createTimedEvent();
	    	}
	    	else {}
	    }

	}
	
	//Inner Class to handle timer messages
	class TimerMsgLoop extends MsgLoop
	{
		/**
		 * Event codes for addEvent; handleEvent casts ref to EmclTimer, so ref must be the timer
		 * itself.
		 */
		public static final int ADDTIMER = 1;
		public static final int DELTIMER = 2;
		public static final int CHANGETIMER = 3;
		
		public boolean init(ELogger l)
		{
			return super.init(l,Process.THREAD_PRIORITY_DEFAULT);
		}
		
		@Override
		public boolean close()
		{
			return super.close();
		}
		
		@Override
		protected boolean handleEvent(int type,int index,Object ref)
		{
			log.info("TimerLoop handleEvent: Type=" + type);
			switch(type)
			{
				case ADDTIMER:
					EmclTimer temp = (EmclTimer)ref;
					temp.createTimedEvent();
					break;
				case DELTIMER:
					temp = (EmclTimer)ref;
					temp.deleteTimedEvent();
					break;
				case CHANGETIMER:
					temp = (EmclTimer)ref;
					temp.changeTimedEvent();
					break;
				default:
					log.error("TimerLoop():Unknown event:" + type);
					break;
			}
			
			return true;
		}
		
	}
	
	/**
	 * <B>Description:</B>
	 * <br>The Class Constructor </br>
	 *
	 * @param hndl
	 */
	public EmclTimer(HandlerFunction hndl)
	{
		// The static init must run first, because this logs through the static log.
		hndlr = hndl;
		timerCount++;
		log.debug("EmclTimer():Timer Count="+timerCount);
	}
	
	@Override
	protected void finalize()
	{
		// When the last instance is finalised, the loop is closed and nulled; the next caller
		// creates a new one.
		timerCount--;
		if(timerCount == 0)
		{
			log.info("EmclTimer():Closing EMCL Loop as no more timers");
			timerLoop.close();
			timerLoop = null;
			loopCreateFlag = 0;
		}
		else{}		     
	}
	
	
	/**
	 * <B>Description:</B>
	 * <br>The Function to initialise the Timer(s)</br>
	 *
	 * @param l
	 * @return
	 */
	public static boolean init(ELogger l)
	{
		   // Resets the count to 1; the temporary instance below raises it to 2.
		   timerCount = 1;
		   if(l != null)
			   log = l;
		   else
		   {
			   log = new ELogger();
			   log.setTag("TIMERLOG");
		   }
		   EmclTimer temp = new EmclTimer(null);		    
		   return temp.syncInit();		
	
	}
	
	
	/**
	 * Only the first call creates the loop: afterwards loopCreateFlag stays 1, so every later call
	 * skips to waiting for timerLoop to become non-null, until close or finalize drops the loop.
	 */
	private boolean syncInit()
	{
		//Verify if it is not already initialised, if yes or the same instance will not rerun
		
		if(syncFlag == 0)
		{
			syncFlag = 1;
			if(loopCreateFlag != syncFlag)
			{
				loopCreateFlag = syncFlag;
				if(syncFlag == 1)
				{
					//Set the others to Zero
					
					syncFlag = 0;
					
					if(mutex == null)
						mutex = new Semaphore(1,true);
						
					try
					{
						mutex.acquire();
					}
					catch(Exception exp)
					{}
					
					if(log == null)
					{
					    log = new ELogger();
					    log.setTag("TIMERLOG");
					}
					
					timerLoop = new TimerMsgLoop();
					if(!timerLoop.init(log))
					{
						mutex.release();
						return false;
					}
					
					mutex.release();
					return true;
				}
			}
		}
		
		// Wait until the timer loop has been created by the initialising caller
		while(timerLoop == null)
		{
			try
			{
				Thread.sleep(100);
			}
			catch(Exception exp)
			{}
		}
		
		// Acquiring and releasing blocks until the creating caller has released the mutex.
		try
		{
			mutex.acquire();
		}
		catch(Exception exp)
		{}
		
		mutex.release();
		
		return true;
	}
		
	
	/**
	 * <B>Description:</B>
	 * <br>Function to close the timer </br>
	 *
	 * @return
	 */
	public static boolean close()
	{
		// timerLoop must be non-null here. The closed loop is dropped, so the next init or
		// setTimer creates a new one.
		timerLoop.close();
		timerLoop = null;
		loopCreateFlag = 0;
		return true;
	}
	
	private boolean checkInitialised()
	{
		if(timerLoop == null)
		{
			log.info("checkInitialised:Initialising Timer Loop");			
			return syncInit();
		}
		else
		{
			log.info("checkInitialised:Timer Loop Already Initialised");
			return true;
		}
	}
	
	/**
	 * Reached through ADDTIMER on the loop and from handleMessage. The Handler is created lazily,
	 * so it binds to the Looper of the thread that runs this, and again after a new loop replaced
	 * a closed one.
	 */
	private void createTimedEvent()
	{
		if(timerHndlr == null || timerHndlr.getLooper() != Looper.myLooper())
		{
			log.debug("createTimedEvent: Creating New Handler");
			timerHndlr = new TimerHandler();
		
		}
		
		if(isTimerSet == false)
		{
			// Also stores the delay in interval. A delay of 0, e.g. setTimer with interval 0,
			// posts immediately.
			long delay = interval = endTime - startTime;
			log.debug("createTimedEvent: Setting Fresh Timer Type:" + timerType + " Interval=" + delay);
			Message newMsg = timerHndlr.obtainMessage(TIMERMSG);
			newMsg.arg1 = timerType;
			newMsg.arg2 = index;
			newMsg.obj = obj;
			
			if(delay > 0)
			{
			   log.debug("createTimedEvent: sending delayed timer message");
			   timerHndlr.sendMessageDelayed(newMsg, delay);
			}
			else
			{
				log.debug("createTimedEvent: sending timer message");
				 timerHndlr.sendMessage(newMsg); // Directly send the callback
			}
			
			
			isTimerSet = true;
		}
		else
		{
			log.debug("createTimedEvent: Timer already exists, changing timed event");
			changeTimedEvent();
		}
	}
	
	private void deleteTimedEvent()
	{
		if(timerHndlr == null)
		{
			log.error("deleteTimedEvent(): No handler to handle timed event");
			return;
		}
		else
		{
			log.debug("deleteTimedEvent(): Removing the timed message");
			// Each timer has its own handler, so this removes only this timer's pending expiry.
			timerHndlr.removeMessages(TIMERMSG);
			isTimerSet = false;
		}
	}

	private void changeTimedEvent()
	{		
		// A handler of a closed loop is replaced by one on this loop.
		if(timerHndlr != null && timerHndlr.getLooper() != Looper.myLooper())
		{
			timerHndlr = new TimerHandler();
		}
		if(timerHndlr == null)
		{
			log.error("changeTimedEvent(): No handler to handle timed event");
			return;
		}
		else
		{

			// Removes the pending message before reposting, so at most one expiry is outstanding.
			if(isTimerSet == true)
			{
				log.debug("changeTimedEvent(): Removing existing messages");
				timerHndlr.removeMessages(TIMERMSG);

				
			}
			long delay = interval = endTime - startTime;	
			log.debug("changeTimedEvent(): Setting new timer Type=" + timerType + " Interval=" + delay);
			Message newMsg = timerHndlr.obtainMessage(TIMERMSG);
			newMsg.arg1 = timerType;
			newMsg.arg2 = index;
			newMsg.obj = obj;
			if(delay > 0)
			{
			   log.debug("changeTimedEvent: sending delayed timer message");
			   timerHndlr.sendMessageDelayed(newMsg, delay);
			}
			else
			{
				log.debug("changeTimedEvent: sending timer message");
				timerHndlr.sendMessage(newMsg); // Directly send the call back
			}
			
			isTimerSet = true;
		}
	}
	
	/**
	 * interval is in milliseconds and must not be negative. The fields are written before the
	 * event is queued, because the loop reads them when it handles the event.
	 */
	public boolean setTimer(int type,int index,long interval,boolean isPeriodic,Object obj)
	{
	    if(!checkInitialised())
	    {
	    	log.error("setTime():Error in Timer Manager Initialisation");
	    	return false;
	    }
	    else
	    {
	    	if(interval < 0)
	    	{
	    		log.error("setTimer():Negative timer interval given");
	    		return false;
	    	}
	    	else{}
	    	
	    	log.debug("setTimer():Type=" + type + " Index=" + index + " Interval=" + interval + " Periodic=" + isPeriodic);
	    	Date dt = new Date();
	    	
	    	startTime = dt.getTime();
	    	endTime = startTime + interval;
	    	
	    	this.isPeriodic = isPeriodic;
	    	
	    	this.timerType = type;
	    	this.index = index;
	    	this.obj = obj;
			
	    	// An active timer is rescheduled rather than added a second time.
	    	if(isTimerSet == true)
	    	{
	    		log.debug("setTimer():Changing already set timer");
                timerLoop.addEvent(TimerMsgLoop.CHANGETIMER,0, this);    
	    	}
	    	else
	    	{
	    		log.debug("setTimer():Adding New timer");
	    		timerLoop.addEvent(TimerMsgLoop.ADDTIMER,0, this);
	    	}
                    
            // A short pause gives the loop a chance to handle the event; it does not wait for
            // completion.
            try
            {
            	Thread.sleep(10);
            }
            catch(Exception exp)
            {
            	log.error("setTimer(): Thread Sleep exception");
            }
            return true;	
	    }
	}
	
	public boolean cancelTimer()
	{
		if(!checkInitialised())
		{
			log.error("setTime():Error in Timer Manager Initialisation");
			return false;
		}
		else
		{
			// Deletion happens asynchronously on the loop.
			timerLoop.addEvent(TimerMsgLoop.DELTIMER,0, this);
			
			try
			{
				Thread.sleep(1);
			}
			catch(Exception exp)
			{
				log.error("setTimer(): Thread Sleep exception");
			}
			
			return true;	
		}
		
	}

	
}
