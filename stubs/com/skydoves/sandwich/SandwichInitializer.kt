// Stand-in for com.skydoves.sandwich.SandwichInitializer (Sandwich 1.3, not served by the Maven
// mirror): holds the coroutine scope the call adapters run deferred calls in.
package com.skydoves.sandwich

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SandwichInitializer {
    @JvmStatic
    var sandwichScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
