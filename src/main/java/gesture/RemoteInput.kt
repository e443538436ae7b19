/*
 * Singleton created by Kotlin's synchronized lazy on first use of instance. It owns exactly one
 * Session, so every caller shares a single captured flag.
 */
package gesture

/**
 * Input state of the remote (cloud) session that the touch gestures drive.
 */
class RemoteInput private constructor() {

    private val session = Session()

    fun session(): Session = session

    class Session {
        /**
         * True while a touch drag holds the remote mouse.
         */
        private var captured = false

        fun setCaptured(captured: Boolean) {
            this.captured = captured
        }
    }

    companion object {
        val instance: RemoteInput by lazy { RemoteInput() }
    }
}
