/*
 * Fills a paged adapter with the bookmarks matching the query, one page per loadPage call.
 * loadPage, the scroll listener and the swipe-to-refresh share three fields. loading is set while
 * a request runs, nextCursor moves on with each reply, and lastPage ends paging.
 */
package io.raltanor.stackademia.ui.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.BookmarksListBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.PaginationListener
import io.raltanor.stackademia.util.Utils

/**
 * The bookmarked papers matching the "Query" extra, in the bookmarks list layout, paged. Leaving
 * returns result code 3, which makes the bookmarks screen clear its search.
 */
class BookmarkSearchResultsActivity : BaseActivity() {

    private lateinit var binding: BookmarksListBinding
    private var adapter: PapersPagedAdapter? = null
    private var query: String? = null
    private var nextCursor: Int? = null
    private var loading = false
    private var lastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.bookmarks_list)
        query = intent.getStringExtra("Query")

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        adapter = PapersPagedAdapter(this, "bookmarks_search", null, null, null, null, true)
        binding.recyclerView.adapter = adapter
        // Gives the listener the flags that loadPage keeps, and loadPage itself as the way to
        // fetch more.
        binding.recyclerView.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() = loadPage()
            override fun isLastPage() = lastPage
            override fun isLoading() = loading
        })
        binding.listSwipeRefresh.setOnRefreshListener {
            nextCursor = null
            lastPage = false
            // Emptying the adapter first makes the reloaded first page replace the list instead of
            // being appended to it.
            adapter?.reset()
            loadPage()
        }

        binding.layoutNoPapers.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        loadPage()
        Utils.applyFont(binding.root)
    }

    private fun loadPage() {
        loading = true
        // A null cursor marks the first page, which uses the initial size. Later pages use the
        // next size and the cursor from the previous reply.
        val size = if (nextCursor == null) Globals.paginationInitialSize else Globals.paginationNextSize
        ResearcherAPI.getBookmarks(size, null, nextCursor, object : ResearcherPaperListener {
            override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                loading = false
                binding.progressBar.visibility = View.GONE
                binding.listSwipeRefresh.isRefreshing = false
                val papers = response?.data?.papers
                if (success && !papers.isNullOrEmpty()) {
                    // For example, a reply with next_cursor 20 makes the next scroll request start
                    // from cursor 20, and a reply without one ends paging.
                    nextCursor = response?.next_cursor
                    lastPage = nextCursor == null
                    adapter?.addAll(papers)
                } else {
                    // A failed request or an empty page stops further paging until a refresh
                    // restarts it.
                    lastPage = true
                }
                // The empty-state layout shows only when nothing is loaded at all, not when a
                // later page comes back empty.
                binding.layoutNoPapers.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
            }
        }, query)
    }

    override fun onBackPressed() {
        setResult(3)
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
}
