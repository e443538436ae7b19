/*
 * Base for chained tasks. start runs execute only once and then starts the next task, unless a
 * subclass has turned sync off, in which case it must call runNext itself.
 */
package app.task

abstract class AbstractTask : Task {

    private var next: Task? = null

    private var started = false
    private var sync = true

    override fun then(action: Task): Task {
        // This replaces any earlier successor, so a.then(b).then(c) runs c after a, never b.
        this.next = action
        return this
    }

    override fun start(): Task {
        if (started) return this
        execute()
        started = true
        if (sync) runNext()
        return this
    }

    abstract fun execute()

    open fun runNext() { // 方便复写
        next?.start()
    }

    protected fun setSync(sync: Boolean): Task {
        this.sync = sync
        return this
    }
}
