/*
 * Runs the suspending action on each value, then forwards that same value downstream.
 */
package kotlinx.coroutines.flow

class OnEachCollector<T>(
    private val downstream: FlowCollector<T>,
    private val action: suspend (T) -> Unit
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        downstream.emit(value)
    }
}
