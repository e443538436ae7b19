/*
 * Asks the shared verifier engine whether an event is ready, counting consecutive failures and
 * switching verification for that event off once the count exceeds three; it always reports
 * success and uses a one-second retry interval and timeout.
 */
package app.core;

import com.bytedance.bdtracker.OooO0O0_2;

public class EventVerifyTask
  extends BaseEventTask
{
  public final String eventName;
  public int failCount = 0;
  
  public EventVerifyTask(OooO0O0_2 paramTaskConfig, String paramString)
  {
    super(paramTaskConfig);
    this.eventName = paramString;
  }
  
  @Override
  public boolean execute()
  {
    int i;
    // A successful check resets the count to zero, so only an unbroken run counts: the fourth
    // failure in a row gives 4 and disables.
    if (EventVerifier.engine.checkEngineReady(null, this.eventName)) {
      i = 0;
    } else {
      i = this.failCount + 1;
    }
    this.failCount = i;
    // Turn verification off after more than three consecutive failed checks
    if (i > 3) {
      EventVerifier.setRangersEventVerifyEnable(false, this.eventName);
    }
    return true;
  }
  
  @Override
  public String getName()
  {
    return "RangersEventVerify";
  }
  
  @Override
  public long[] getRetryIntervals()
  {
    return new long[] { 1000L };
  }
  
  @Override
  public long getTimeout()
  {
    return 1000L;
  }
  
  @Override
  public boolean isEnabled()
  {
    return true;
  }
}
