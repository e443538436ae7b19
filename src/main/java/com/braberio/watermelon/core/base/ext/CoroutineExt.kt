/*
 * Provides a countdown that ticks once a second on the main thread and then calls onFinish. The
 * Int receiver form is a shorthand for the same call.
 */
package com.braberio.watermelon.core.base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时：每秒在主线程回调剩余秒数（total..1），结束后回调 onFinish。
 * 返回的 Job 由调用方在销毁时取消。
 */
fun countDownCoroutines(
    totalTimeInSecond: Int,
    coroutineScope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
): Job = coroutineScope.launch(Dispatchers.Main) {
    // A total of 0 or less gives an empty range, so onFinish runs at once with no tick.
    for (second in totalTimeInSecond downTo 1) {
        onTick(second)
        // The delay comes after the tick, so the last tick stays visible for a full second.
        // Cancelling the job during a delay skips onFinish.
        delay(1000L)
    }
    onFinish()
}

/**
 * 以接收者为总秒数的倒计时，例如 60.countDownCoroutines(lifecycleScope, onTick = {…}, onFinish = {…})。
 */
@JvmName("countDownFrom") // same JVM signature as the function above
fun Int.countDownCoroutines(
    coroutineScope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
): Job = countDownCoroutines(this, coroutineScope, onTick, onFinish)
