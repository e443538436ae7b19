/*
 * Relays each timed event to every sink in the listeners set; the copy-on-write set lets sinks be
 * added or removed while a broadcast iterates.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.config.TimedEventSink;

public class ListenerBroadcaster
  implements TimedEventSink
{
  public final CopyOnWriteArraySet<TimedEventSink> listeners = new CopyOnWriteArraySet<>();
  
  @Override
  public void onTimedEvent(long paramLong, String paramString)
  {
    Iterator<TimedEventSink> localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      localIterator.next().onTimedEvent(paramLong, paramString);
    }
  }
}
