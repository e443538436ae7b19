package app.router

// The base implementations are not meant to be called; subclasses override them.
open class AbstractController {
    open fun reset() {
        // This throws NullPointerException, so any subclass method that is called must be
        // overridden.
        throw NullPointerException()
    }

    open fun start() {
        throw NullPointerException()
    }

    open fun loadUrl(url: String) {
        throw NullPointerException()
    }
}
