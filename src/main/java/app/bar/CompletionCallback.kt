/*
 * One-method callback interface, called with no arguments when some work finishes.
 */
package app.bar

interface CompletionCallback {
    fun onComplete()
}
