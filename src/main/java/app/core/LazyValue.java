/*
 * Builds a value lazily through create on the first get, using double-checked locking; arguments
 * passed after a non-null result are ignored.
 */
package app.core;

public abstract class LazyValue<T>
{
  public volatile T value;
  
  public abstract T create(Object... paramVarArgs);
  
  public final T get(Object... paramVarArgs)
  {
    if (this.value == null) {
      synchronized (this)
      {
        if (this.value == null) {
          this.value = create(paramVarArgs);
        }
      }
    }
    return this.value;
  }
}
