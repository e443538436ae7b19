package app.di

import kotlinx.coroutines.o00000OO_2
import kotlinx.coroutines.o000O0O0_2

object CoroutineScopeProvider {

    fun provideScope(): o00000OO_2 {
        return o000O0O0_2.OooO0O0()
    }
}
