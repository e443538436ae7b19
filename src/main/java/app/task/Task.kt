/*
 * Contract for chainable work: then links a follow-up task and start runs it.
 */
package app.task

interface Task {

    fun then(action: Task): Task

    fun start(): Task
}
