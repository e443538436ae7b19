/*
 * Shows text cut to a fixed number of lines with a coloured read-more label at the end, and
 * switches between that cut text and the full text on each click. Every setText posts a
 * RefreshCollapsedRunnable, which runs buildCollapsedText; if a layout is still pending, the post
 * waits for the next layout pass. buildCollapsedText saves the full text, asks findTrimLength how
 * many characters to drop from the last kept line, and shows the cut text with the label. The
 * state setter swaps the shown text between expandedText and collapsedText, and collapse and
 * expand change state only once the matching text has been built.
 */
package com.braberio.watermelon.detail.ui.view

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.braberio.watermelon.detail.R
import java.lang.ref.WeakReference

/**
 * ReadMoreTextView associate with TextView Widget
 */
class ReadMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    val isCollapsed: Boolean
        get() = state == State.COLLAPSED

    val isExpanded: Boolean
        get() = state == State.EXPANDED

    /**
     * Number of lines kept when collapsed; readAttributes may replace this default and the
     * read-more text and colour below with XML values.
     */
    private var maxLine = 4
    private var readMoreText = context.getString(R.string.read_more)
    private var readMoreColor = ContextCompat.getColor(context, R.color.read_more)
    var state: State = State.COLLAPSED
        /**
         * Only the view itself changes state; assigning it also replaces the shown text, and since
         * that goes through setText, it posts another refresh.
         */
        private set(value) {
            field = value
            text = if (state == State.EXPANDED) expandedText else collapsedText
        }

    /**
     * Both stay empty until buildCollapsedText truncates once, so text that fits in maxLine lines
     * never gets a toggle.
     */
    private var expandedText: CharSequence = ""
    private var collapsedText: CharSequence = ""

    init {
        readAttributes(context, attrs, defStyleAttr)
        installClickListener()
    }

    /**
     * @param trimLine  number of lines to keep; the last of them gets trimmed
     * @param readMore text appended after the trimmed line
     * @return number of chars to cut from the last kept line so that it fits together with [readMore]
     */
    private fun findTrimLength(trimLine: Int, readMore: String): Int {
        // text of the last kept line
        val startOffset = if (trimLine > 1) layout.getLineVisibleEnd(trimLine - 2) + 1 else 0
        // startOffset is the first char after the previous line's visible end, or 0 for the first line.
        val endOffset = layout.getLineVisibleEnd(trimLine - 1)
        val maxTrimLegthText = text.subSequence(startOffset, endOffset).toString()
        val bounds = Rect()
        paint.getTextBounds(maxTrimLegthText, 0, maxTrimLegthText.length, bounds)
        // Width available for text inside the horizontal padding.
        val inventHorizontal = width - paddingLeft - paddingRight
        var spacePos = -1
        // Starts with nothing cut and drops one more trailing character on each pass until the
        // line plus readMore fits the width; if the line needs 3 fewer characters to fit, it
        // returns 3.
        do {
            spacePos += 1
            val testText = maxTrimLegthText.substring(0, maxTrimLegthText.length - spacePos) + readMore
            paint.getTextBounds(testText, 0, testText.length, bounds)
        } while (bounds.width() > inventHorizontal)
        return spacePos
    }

    private fun shouldSkipTruncate(): Boolean {
        // buildCollapsedText sets text itself, which re-enters setText and posts another refresh;
        // the isExpanded and collapsedText checks end that chain when they hold.
        return visibility == INVISIBLE || lineCount <= maxLine || isExpanded || text == null || text == collapsedText
    }

    private fun installClickListener() {
        // Calls super because the overridden setOnClickListener throws; every click toggles.
        super.setOnClickListener {
            toggle()
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.ReadMoreTextView, defStyleAttr, 0
        ).apply {
            // Each attribute keeps the default above when it is absent, and the typed array is
            // recycled after reading.
            maxLine = getInt(R.styleable.ReadMoreTextView_readMoreMaxLine, maxLine)
            readMoreText = getString(R.styleable.ReadMoreTextView_readMoreText) ?: readMoreText
            readMoreColor = getColor(R.styleable.ReadMoreTextView_readMoreColor, readMoreColor)
        }.recycle()
    }

    private fun buildCollapsedText() {
        if (shouldSkipTruncate()) {
            return
        }
        // Keeps the full text before it is replaced, so expand can restore it.
        expandedText = text
        val trimLegth = findTrimLength(maxLine, readMoreText)
        // Cut point in the whole text: if the last kept line's visible end is 120 and trimLegth is
        // 5, this gives 114, so characters 0 to 113 are kept.
        val trimEndOffset = layout.getLineVisibleEnd(maxLine - 1) - 1 - trimLegth
        val trimmedText: CharSequence = expandedText.subSequence(0, trimEndOffset).toString()
        val readMoreTextBuilder = SpannableStringBuilder()
        readMoreTextBuilder.append(trimmedText)
        // The span runs from the length before the append to the length after it, so only the
        // appended readMoreText is coloured.
        readMoreTextBuilder.setSpan(
            ForegroundColorSpan(readMoreColor),
            readMoreTextBuilder.length,
            readMoreTextBuilder.append(readMoreText).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        collapsedText = SpannedString(readMoreTextBuilder)
        text = collapsedText
    }

    fun getChangeListener(): StateChangeListener? {
        return null
    }

    fun setChangeListener(listener: StateChangeListener?) {}

    override fun setOnClickListener(listener: OnClickListener?) {
        throw UnsupportedOperationException("You can not use OnClickListener in ReadMoreTextView")
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Truncation reads layout and width, so while no valid layout exists it waits for the next
        // layout pass; the listener removes itself so it fires only once.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    post(RefreshCollapsedRunnable(this@ReadMoreTextView))
                }
            })
        } else {
            post(RefreshCollapsedRunnable(this))
        }
    }

    fun collapse() {
        // An empty collapsedText means the text was never truncated, so there is nothing to
        // collapse to.
        if (isCollapsed || collapsedText.isEmpty()) return
        state = State.COLLAPSED
    }

    fun expand() {
        if (isExpanded || expandedText.isEmpty()) return
        state = State.EXPANDED
    }

    fun toggle() {
        when (state) {
            State.EXPANDED -> collapse()
            State.COLLAPSED -> expand()
        }
    }

    private class RefreshCollapsedRunnable(view: ReadMoreTextView?) : Runnable {
        /**
         * The view is held weakly so a pending post does not keep it reachable.
         */
        private val ref = WeakReference(view)

        override fun run() {
            ref.get()?.buildCollapsedText()
        }
    }

    interface StateChangeListener {
    }

    enum class State {
        EXPANDED, COLLAPSED
    }

    companion object
}
