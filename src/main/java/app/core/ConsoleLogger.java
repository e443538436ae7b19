/*
 * Sends log events to Android logcat under the tag "AppLog", mapping each event's numeric level to
 * a logcat priority; the constructor logs one level-1 event carrying the instance's debug flag.
 */
package app.core;

import android.util.Log;

import logging.LogEvent;
import logging.LogAppender;

public class ConsoleLogger
  implements LogAppender
{
  public ConsoleLogger(AppLogInstance paramEventContext)
  {
    append(LogEvent.builder().appId(paramEventContext.appId).level(1).threadName(Thread.currentThread().getName()).message("Console logger debug is:" + paramEventContext.isDebugMode()).build());
  }
  
  @Override
  public void append(LogEvent paramLogEvent)
  {
    // Levels 4 and 5 log as error, 3 as warning and 2 as info; any other level, including 1, logs
    // as debug. Only error and warning pass the throwable.
    switch (paramLogEvent.getLevel())
    {
    default: 
      Log.d("AppLog", paramLogEvent.getMessage());
      return;
    case 5: 
    case 4: 
      Log.e("AppLog", paramLogEvent.getMessage(), paramLogEvent.getThrowable());
      return;
    case 3: 
      Log.w("AppLog", paramLogEvent.getMessage(), paramLogEvent.getThrowable());
      return;
    case 2: 
      Log.i("AppLog", paramLogEvent.getMessage());
      return;
    }
  }
}
