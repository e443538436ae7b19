/*
 * Mutable int rectangle; update rewrites all four edges in place instead of allocating a new one.
 */
package app.ui

data class GameRect(
    var left: Int,
    var top: Int,
    var right: Int,
    var bottom: Int
) {
    fun update(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }
}
