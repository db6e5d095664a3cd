/*
 * Lets the user pick one university, either from a paged list of all universities or from search
 * results, and hands it back to the caller as JSON. onCreate wires two UniversitiesAdapter lists.
 * The main list is filled by loadInitial, then by loadNext whenever the PaginationListener asks
 * for more. The search list is refilled on every change of the query text. The paging state in
 * nextCursor, lastPage and arePapersLoading is shared between the scroll listener and the network
 * callbacks.
 */
package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.university.UniversitiesModel
import io.raltanor.stackademia.databinding.ActivityUniversitiesBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.UniversitiesAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.views.PapersAdapterHelper
import io.raltanor.stackademia.util.PaginationListener
import io.raltanor.stackademia.util.Utils

class UniversitiesActivity : ResearcherActivity() {
    lateinit var binding: ActivityUniversitiesBinding
    var layoutManager: LinearLayoutManager? = null
    /**
     * Set to true by loadMoreItems before loadNext runs and cleared in loadNext's callback; while
     * it is true, isLoading tells the PaginationListener that a page is already on its way.
     */
    private var arePapersLoading = false
    /**
     * Becomes true once a response fails, carries no UniversitiesModel, has no next_cursor or
     * brings an empty list; from then on, scrolling asks for nothing more.
     */
    private var lastPage = false
    var adapter: UniversitiesAdapter? = null
    var searchAdapter: UniversitiesAdapter? = null
    private var papersAdapterHelper = PapersAdapterHelper()
    /**
     * Cursor of the next page of the main list; it is null before the first response and is reset
     * to null by loadInitial.
     */
    private var nextCursor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_universities)
        Utils.applyFont(binding.root)
        layoutManager = LinearLayoutManager(this)
        binding.universitiesList.layoutManager = layoutManager
        adapter = UniversitiesAdapter(this, null)
        binding.universitiesList.adapter = adapter
        loadInitial()
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this)
        searchAdapter = UniversitiesAdapter(this, null)
        binding.searchRecyclerView.adapter = searchAdapter
        // layoutManager was assigned a few lines above, so the non-null assertion holds here.
        binding.universitiesList.addOnScrollListener(object : PaginationListener(layoutManager!!) {


            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun loadMoreItems() {
                // The flag is raised before the request so that scroll events arriving before the
                // response do not start a second load of the same page.
                arePapersLoading = true
                loadNext()
            }

            override fun isLoading(): Boolean {
                return arePapersLoading
            }
        })
        binding.universitiesList.addItemDecoration(
            DividerItemDecoration(
                applicationContext,
                DividerItemDecoration.HORIZONTAL
            )
        )
        binding.cancelButton.setOnClickListener {
            finish()
        }
        binding.confirmButton.setOnClickListener {
            val intent = Intent()
            // A selection in the search list takes priority; the main list's selection is used
            // only when the search list has none.
            var selectedUniversity = searchAdapter?.selectedUniversity
            if (selectedUniversity == null) {
                selectedUniversity = adapter?.selectedUniversity
            }
            // With nothing selected, the result is still RESULT_OK but the intent carries no
            // "universities" extra.
            if(selectedUniversity != null) {
                intent.putExtra("universities",Gson().toJson(selectedUniversity))
            }
            setResult(RESULT_OK,intent)
            finish()
        }
        binding.searchUniversities.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting only hides the keyboard, because the search already ran while the
                // text was typed.
                hideKeyboard()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (!newText.isNullOrEmpty()) {
                    binding.universitiesList.visibility = View.GONE
                    binding.searchRecyclerView.visibility = View.VISIBLE
                    // Clearing the search list before each request keeps results for earlier text
                    // from mixing with the new ones.
                    searchAdapter?.reset()
                    ResearcherAPI.cancelAllRequests("universities")
                    searchAdapter?.setQuery(newText)
                    // Search asks for a single page of 10 with no cursor; the search list has no
                    // scroll listener, so it never pages further.
                    ResearcherAPI.getUniversities(
                        null,
                        newText,
                        10,
                        object : ResearcherGeneralListener {
                            override fun onComplete(
                                success: Boolean,
                                message: String,
                                data: Any?
                            ) {
                                if (success) {
                                    if (data != null && data is UniversitiesModel) {
                                        val newList = data.data?.universities
                                        if (newList != null && !newList.isEmpty()) {
                                            searchAdapter?.addAll(newList)
                                        }
                                    }
                                }
                            }
                        }
                    )
                } else {
                    // An empty query brings back the main list exactly as it was left, without
                    // reloading it.
                    binding.universitiesList.visibility = View.VISIBLE
                    binding.searchRecyclerView.visibility = View.GONE
                    hideKeyboard()
                }
                return false
            }
        })
    }

    private fun hideKeyboard() {
        // The keyboard is closed only when some view holds focus.
        if (currentFocus != null) {
            Utils.closeKeyboard(this)
        }
    }


    /**
     * Starts the main list over: it shows the loader, clears the cursor and the adapter, then asks
     * for 20 universities with no cursor.
     */
    private fun loadInitial() {
        binding.progressLoader.visibility = View.VISIBLE
        nextCursor = null
        adapter?.reset()
        ResearcherAPI.getUniversities(
            null,
            null,
            20,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    binding.progressLoader.visibility = View.GONE
                    if (success) {
                        if (data != null && data is UniversitiesModel) {
                            val newList = data.data?.universities
                            nextCursor = data.next_cursor
                            if (newList != null && !newList.isEmpty()) {
                                // The recycled view pool is cleared before the first rows are
                                // added, so no cached row views are reused for them.
                                binding.universitiesList.recycledViewPool.clear()

                                adapter?.addAll(newList)
                            }
                            // For example, next_cursor 40 with 20 items gives lastPage false; a
                            // null next_cursor or an empty list gives true, whichever of the two
                            // it is.
                            lastPage = !(nextCursor != null && (newList != null && !newList.isEmpty()))
                        } else {
                            lastPage = true
                        }
                    } else {
                        lastPage = true
                    }
                }
            }
        )
    }

    /**
     * Fetches the page after nextCursor and appends it to the main list; it is called only from
     * the scroll listener's loadMoreItems.
     */
    private fun loadNext() {
        ResearcherAPI.getUniversities(
            nextCursor,
            null,
            20,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    // The flag is cleared on every outcome; after a failure, it is lastPage that
                    // stops further requests.
                    arePapersLoading = false
                    if (success) {
                        if (data != null && data is UniversitiesModel) {
                            val newList = data.data?.universities
                            nextCursor = data.next_cursor
                            if (newList != null && !newList.isEmpty()) {
                                adapter?.addAll(newList)
                            }
                            lastPage =
                                !(nextCursor != null && (newList != null && !newList.isEmpty()))
                        } else {
                            lastPage = true
                        }
                    } else {
                        lastPage = true
                    }
                }
            }
        )
    }

}
