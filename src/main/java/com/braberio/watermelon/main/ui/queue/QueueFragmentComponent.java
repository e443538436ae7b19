package com.braberio.watermelon.main.ui.queue;

/**
 * Injector for {@link QueueDialog2}.
 */
public interface QueueFragmentComponent {
  /**
   * Gets the object that ComponentLookup finds, cast to QueueDialog2.
   */
  void inject(QueueDialog2 mInject);
}
