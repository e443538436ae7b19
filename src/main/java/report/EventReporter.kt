/*
 * Logs one info line with the user id and a flag that is true only when the token is non-empty.
 */
package report

import com.orhanobut.logger.Logger

/**
 * Records the queue event of a user (QueueViewModel.logQueueEvent). No upload address for it is
 * known, so the event goes to the log only; the token is never written out.
 */
object EventReporter {

    fun report(token: String, userId: String) {
        Logger.i("queue event: userId=%s, signedIn=%s", userId, token.isNotEmpty())
    }
}
