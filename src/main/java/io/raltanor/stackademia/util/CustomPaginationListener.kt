/*
 * Asks a subclass for the next page when a Flexbox-laid-out list scrolls near its end. Subclasses
 * report whether a load is running and whether the last page has arrived, and load more when
 * asked.
 */
package io.raltanor.stackademia.util

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Scroll listener that requests more items when the list is scrolled close to its end
 */
abstract class CustomPaginationListener(private val layoutManager: FlexboxLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = this.layoutManager.itemCount
        val lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition()

        // Example: with 100 items and the last visible item at position 80, delta is 20 and
        // threshold is min(25, 50) = 25, so loading starts. At 400 items the threshold stays at
        // 50. For an empty list the last visible position is -1, so delta 1 is not below threshold
        // 0.
        val delta = Math.abs(lastVisibleItemPosition - totalItemCount)
        val threshold: Double = Math.min(totalItemCount*0.25, 50.0)

        // The check repeats on every scroll callback, so isLoading must become true as soon as
        // loadMoreItems starts, or more loads are requested.
        if (!this.isLoading && !this.isLastPage && delta < threshold) {
            this.loadMoreItems()
        }
    }

    protected abstract val isLoading: Boolean

    protected abstract val isLastPage: Boolean

    protected abstract fun loadMoreItems()

    companion object {
        private const val PAGE_SIZE = 100
        const val PAGE_START = 1
    }
}
