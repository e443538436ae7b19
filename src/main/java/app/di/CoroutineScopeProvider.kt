/*
 * Returns Dispatchers.IO, meant for blocking I/O, as the dispatcher to run coroutines on.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineScopeProvider {

    fun provideScope(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
