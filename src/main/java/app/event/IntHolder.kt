package app.event

/**
 * 可变的 Int 包装器
 */
class IntHolder {
    /**
     * Starts at zero. It can be changed through a shared reference, which a plain Int cannot.
     */
    var value = 0
}
