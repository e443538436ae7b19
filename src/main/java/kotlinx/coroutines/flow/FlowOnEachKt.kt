/*
 * Collecting the returned flow collects the source through an OnEachCollector that wraps the
 * caller's collector.
 */
package kotlinx.coroutines.flow

fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@onEach.collect(OnEachCollector(collector, action))
    }
}
