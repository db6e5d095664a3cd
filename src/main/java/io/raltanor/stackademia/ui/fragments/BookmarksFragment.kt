/*
 * Shows the user's bookmarked papers grouped into folders, one ViewPager page per TabLayout tab,
 * plus a search box that swaps the tabs for a paged list of matching bookmarks. loadData wires the
 * adapters and listeners and fetches the folders from ResearcherAPI. reloadAdapter then puts a
 * local folder with id 0 in front of the server folders before attaching the tab mediator. Typing
 * a query resets the search adapter and loads pages by nextCursor; the scroll listener reads
 * lastPage and arePapersLoading to decide when loadNext runs. Folder actions from
 * BookmarksFoldersMenuFragment come back through onFragmentInteraction as integer type codes, and
 * each API call is bracketed by showLoading and hideLoading. Search rows that newly enter the
 * screen are diffed against the previous pass, so each appearance is logged once.
 */
package io.raltanor.stackademia.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.databinding.FragmentBookmarkBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.BookmarksFolderRequest
import io.raltanor.stackademia.network.response.PaperResponse
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.SettingActivity
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.adapter.libarary.FoldersAdapter
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentInteraction
import io.raltanor.stackademia.ui.listeners.BookmarksFragmentListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.ui.views.PapersAdapterHelper
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.PaginationListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

import org.json.JSONObject

import unnamed.UIJobScheduler

/**
 * Listens both for bookmark actions raised by folder pages (moveBookmark, bookmarkDelete) and for
 * results from the folder menu (onFragmentInteraction). binding is lateinit, so loadData or any
 * listener that touches binding must run after onCreateView, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class BookmarksFragment : Fragment(), BookmarksFragmentListener, BookmarksFoldersFragmentInteraction {
    internal var bookmarksFolderAdapter: FoldersAdapter? = null
    var inputMethodManager: InputMethodManager? = null
    var searchQuery: String? = null
    internal lateinit var binding: FragmentBookmarkBinding
    var taskEditText: EditText? = null
    internal var searchAdapter: PapersPagedAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Cursor returned by the server for the next search page. loadInitial sets it to null, and
     * after each response lastPage becomes true exactly when it is null.
     */
    private var nextCursor: Int? = null
    internal var lastPage = false
    /**
     * Set true in loadMoreItems just before loadNext and cleared first thing in loadNext's
     * callback. While it is true, PaginationListener's isLoading check keeps a second page request
     * from starting.
     */
    internal var arePapersLoading = false
    /**
     * Becomes true on the first ACTION_MOVE touch on the search list; nothing in this class sets
     * it back to false.
     */
    private var userIntercept = false
    /**
     * Compared with the newly selected tab position before a folder-select event is logged. The
     * starting -1 never equals a real tab position, so any selection passes the check.
     */
    var selectedTabNumber: Int? = -1
    /**
     * Row positions seen in the previous logArticlesInView pass. loadInitial empties it, so the
     * first visible rows of a new search are logged again.
     */
    private var previousListItems = HashSet<Int>()
    private var currentListItems = HashSet<Int>()
    /**
     * Display name of the local folder with id 0 at tab 0. onCreateView replaces it with the
     * localized new_folder string, and the add-folder dialog refuses this name regardless of case.
     */
    var mainFolderName = "New"
    private var papersAdapterHelper = PapersAdapterHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, container, false)
        mainFolderName = resources.getString(R.string.new_folder)
        Utils.applyFont(view)
        return binding.root
    }


    /**
     * Builds the folder pager, starts the folder fetch and then sets up tab, search and
     * ref-manager behaviour. The tab logging, search listeners, ref-manager setup and tab colours
     * are submitted as UIJobScheduler jobs instead of running inline. The first tab listener, the
     * IME lookup and the search adapter setup run directly here.
     */
    fun loadData() {
        bookmarksFolderAdapter = FoldersAdapter(requireActivity(), this, context)
        binding.fragmentViewPager.adapter = bookmarksFolderAdapter
        loadBookmarksFolders()

        // On every tab selection, asks the folder page at that position to log its visible
        // articles. A null tab gives position -1.
        binding.fragmentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val frag = if (bookmarksFolderAdapter == null) null else bookmarksFolderAdapter?.getItem(
                    tab?.position ?: -1
                )
                frag?.logArticlesInView()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })


        // Caches the IME service for showKeyboard and closeKeyboard. If the fragment has no
        // context, the field stays null and both of those methods do nothing.
        if (context != null) {
            inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        }
        UIJobScheduler.submitJob {
            // Second tab listener. It closes any open context menu, then logs a folder-select
            // event for the adapter item id at the tab when that id is greater than -1. The local
            // folder's id 0 passes that test.
            binding.fragmentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    dismissContextMenu()
                    if (selectedTabNumber == null || selectedTabNumber != tab.position) {
                        tab.text.toString()
                        val folderId =
                            if (bookmarksFolderAdapter == null) null else bookmarksFolderAdapter?.getItemId(
                                tab.position
                            )
                        if (folderId != null && folderId > -1) {
                            if (context != null) {
                                SegmentEvents.getInstance(context!!).logBookmarksFolderSelect(folderId)
                            }
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            })
        }

        setupEmptyMessage()

        binding.layoutNoPapers.visibility = GONE

        // The same layout manager is used by PaginationListener and read back by logArticlesInView
        // to find the visible rows.
        layoutManager = LinearLayoutManager(context)
        binding.searchRecyclerView.layoutManager = layoutManager
        binding.searchBookmarks.isFocusable = false
        binding.progressBar.visibility = GONE
        binding.searchRecyclerView.visibility = GONE
        // One adapter instance is reused for every query. reset() empties it before each new first
        // page instead of replacing it.
        searchAdapter = PapersPagedAdapter(requireContext(), "bookmarks_search", null, null, null, null, true)
        searchAdapter!!.searchRequestForBookmarks = true
        binding.searchRecyclerView.adapter = searchAdapter
        UIJobScheduler.submitJob {
            binding.searchBookmarks.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (context != null) {
                        SegmentEvents.getInstance(requireContext()).logBookmarkSearch()
                    }
                }
            }
            // PaginationListener calls loadMoreItems only when isLastPage and isLoading both
            // return false. onScrolled also logs any rows that have just become visible.
            binding.searchRecyclerView.addOnScrollListener(object :
                PaginationListener(layoutManager!!) {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    logArticlesInView()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            SimpleLogger.logDebug("Bookmarks", "Dragging")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            SimpleLogger.logDebug("Bookmarks", "Settling")
                        }
                    }
                }

                override fun isLastPage(): Boolean {
                    return lastPage
                }

                override fun loadMoreItems() {
                    arePapersLoading = true
                    loadNext()
                }

                override fun isLoading(): Boolean {
                    return arePapersLoading
                }
            })

            binding.searchRecyclerView.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_MOVE) userIntercept = true
                // Returning false means the RecyclerView still receives and handles the touch.
                false
            }

            binding.searchBookmarks.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                // Returns false so SearchView keeps its default submit handling; results are
                // already loaded on every text change.
                override fun onQueryTextSubmit(newText: String): Boolean {
                    hideKeyboard()
                    return false
                }

                // A non-empty query hides the folder tabs and the ref-manager banner, empties the
                // adapter and cancels requests tagged "library" before loading a fresh first page.
                // Clearing the text restores the tabs, shows the banner only when
                // showRefManagersMessage allows it, and refreshes folder page 0.
                override fun onQueryTextChange(newText: String?): Boolean {
                    val empty = newText.isNullOrEmpty()
                    if (!empty) {
                        binding.fragmentTabsLayout.visibility = GONE
                        binding.refManagersLayout.visibility = GONE
                        binding.searchRecyclerView.visibility = VISIBLE
                        if (searchAdapter != null) {
                            searchAdapter!!.reset()
                        }
                        ResearcherAPI.cancelAllRequests("library")
                        searchQuery = newText
                        loadInitial()
                    } else {
                        searchQuery = null
                        binding.fragmentTabsLayout.visibility = VISIBLE
                        if (showRefManagersMessage())
                            binding.refManagersLayout.visibility = VISIBLE
                        else
                            binding.refManagersLayout.visibility = GONE
                        binding.searchRecyclerView.visibility = GONE
                        hideKeyboard()
                        reloadFolder(0)
                    }
                    return false
                }
            })
        }

        // Ref-manager setup also runs again in setUserVisibleHint whenever the fragment becomes
        // visible.
        UIJobScheduler.submitJob {
            setupRefManagers()
        }
        UIJobScheduler.submitJob {
            // Unselected tab text is gray. Selected tab text is white in night mode and black
            // otherwise.
            val isNightMode = Utils.isNightMode()
            if (isNightMode) {
                binding.fragmentTabs.setTabTextColors(Color.GRAY, Color.WHITE);
            } else {
                binding.fragmentTabs.setTabTextColors(Color.GRAY, Color.BLACK);
            }
            Utils.applyFont(binding.root)
        }
    }

    /**
     * Closes the keyboard only when an activity exists and some view in it has focus.
     */
    internal fun hideKeyboard() {
        if (activity != null && activity?.currentFocus != null) {
            Utils.closeKeyboard(activity as Activity)
        }
    }

    /**
     * Loads the first page of search results for searchQuery with Globals.paginationInitialSize
     * and a null cursor. Emptying previousListItems makes the rows of the new result set count as
     * newly visible. An empty page or a failed request hides the list, and a failure also sets
     * lastPage so paging stops.
     */
    internal fun loadInitial() {
        binding.progressBar.visibility = VISIBLE
        previousListItems = HashSet()
        nextCursor = null
        if (searchAdapter != null) {
            searchAdapter!!.reset()
        }
        ResearcherAPI.getBookmarks(Globals.paginationInitialSize, null, nextCursor, object :
            ResearcherPaperListener {
            override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                if (success) {
                    val papers = response?.data?.papers
                    nextCursor = response?.next_cursor
                    binding.progressBar.visibility = GONE
                    if (papers != null && papers.isNotEmpty()) {
                        // Drops row views cached from the previous query before the new rows are
                        // bound.
                        binding.searchRecyclerView.recycledViewPool.clear()
                        searchAdapter?.addAll(papers)
                        binding.searchRecyclerView.visibility = VISIBLE
                        // Row positions are only known after layout, so the first visibility log
                        // waits for the next global layout pass.
                        binding.searchRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself, so it logs only after the first
                                // layout and not on every later layout pass.
                                binding.searchRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                                logArticlesInView()
                            }
                        })
                    } else
                        binding.searchRecyclerView.visibility = GONE
                    // Example: a response with next_cursor null gives lastPage true, and
                    // PaginationListener will not call loadNext again for this query.
                    lastPage = (nextCursor == null)
                } else {
                    lastPage = true
                    binding.progressBar.visibility = GONE
                    binding.searchRecyclerView.visibility = GONE
                }
            }
        }, searchQuery)
    }

    /**
     * Appends the next page, starting from nextCursor, with Globals.paginationNextSize.
     * arePapersLoading is cleared on success and on failure alike. A failure sets lastPage, so
     * paging stops until loadInitial runs again.
     */
    internal fun loadNext() {
        ResearcherAPI.getBookmarks(Globals.paginationNextSize, null, nextCursor, object :
            ResearcherPaperListener {
            override fun onComplete(success: Boolean, message: String, response: PaperResponse?) {
                arePapersLoading = false
                if (success) {
                    val papers = response?.data?.papers
                    nextCursor = response?.next_cursor
                    // A null paper list leaves the adapter unchanged, but nextCursor has already
                    // moved to the new value.
                    if (papers != null) {
                        searchAdapter?.addAll(papers)
                    }
                    lastPage = (nextCursor == null)
                } else {
                    lastPage = true
                }
            }
        }, searchQuery)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The visibility hint can arrive before onCreateView, so the ref-manager views are
        // refreshed only once binding exists. The screen is logged to Firebase on every hint that
        // makes the fragment visible.
        if (isVisibleToUser && this::binding.isInitialized)
            setupRefManagers()
        if (isVisibleToUser) {
            FirebaseManager.logScreen(this)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Fetches the folder list. A successful response whose list is non-empty and starts with a
     * BookmarksFolder feeds reloadAdapter. Any other success passes an empty list, so the tabs
     * still hold the local folder. A failure hides the loading views and, while attached, shows
     * unable_to_load_folders.
     */
    fun loadBookmarksFolders() {
        showEmptyList(false)
        ResearcherAPI.getBookmarksFolders(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success) {
                    if (data != null && data is ArrayList<*> && !data.isEmpty() && data[0] is BookmarksFolder)
                        reloadAdapter(data as ArrayList<BookmarksFolder>)
                    else
                        reloadAdapter(ArrayList())
                } else {
                    hideLoading()
                    if (context != null)
                        Utils.showUserMessage(
                            context!!,
                            binding.root,
                            resources.getString(R.string.unable_to_load_folders)
                        )
                }
            }
        })
    }

    /**
     * Rebuilds the tabs from a fresh folder list and keeps the previously selected tab when it
     * still exists. Example: tab 3 selected and a deletion leaving 3 tabs gives 3 < 3, false, so
     * gotoTab is skipped. Folder page 0 is refreshed afterwards, and the offscreen limit is set to
     * the page count.
     */
    private fun reloadAdapter(folders: ArrayList<BookmarksFolder>) {
        val position = binding.fragmentTabs.selectedTabPosition
        val newReadingFolder = BookmarksFolder()
        newReadingFolder.id = 0
        newReadingFolder.name = mainFolderName
        // Inserting the local folder at index 0 moves every server folder one place to the right:
        // server folder k appears at tab k+1.
        folders.add(0, newReadingFolder)
        bookmarksFolderAdapter?.setItems(folders)
        // Each call attaches a new mediator that takes tab titles from the adapter's folder names;
        // the lambda's position parameter shadows the outer one.
        TabLayoutMediator(
            binding.fragmentTabs,
            binding.fragmentViewPager
        ) { tab, position ->
            val folder = bookmarksFolderAdapter?.getFolderItem(position)
            tab.text = folder?.name ?: ""
        }.attach()
        hideLoading()
        if (position < binding.fragmentTabs.tabCount)
            gotoTab(position)
        reloadFolder(0)
        // With the limit equal to the page count, every folder page stays created, so getItem can
        // reach any folder when bookmarks are moved. The fallback is 1 when there is no adapter.
        binding.fragmentViewPager.setOffscreenPageLimit(bookmarksFolderAdapter?.itemCount ?: 1)
    }

    /**
     * Asks the folder page at position to refresh. Nothing happens if the adapter or the page is
     * missing.
     */
    internal fun reloadFolder(position: Int) {
        val fragment = bookmarksFolderAdapter?.getItem(position)
        fragment?.pullToRefresh()
    }

    private fun setupEmptyMessage() {
        // Gives the empty-state text full width with content height inside its ConstraintLayout,
        // then sets the no-bookmarks text.
        val textView = binding.layoutNoPapers.findViewById<View>(R.id.no_papers_text_field) as TextView
        textView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        textView.text = resources.getString(R.string.no_bookmarks_here_yet)
    }

    private fun showEmptyList(show: Boolean) {
        if (show) {
            binding.layoutNoPapers.visibility = VISIBLE
        } else {
            binding.layoutNoPapers.visibility = GONE
        }
    }

    /**
     * Called by folder pages after a bookmark is deleted; it passes through to refreshDataset.
     */
    override fun bookmarkDelete() {
        refreshDataset()
    }

    private fun refreshDataset() {

    }

    companion object {
        fun newInstance(): BookmarksFragment {
            return BookmarksFragment()
        }
    }

    /**
     * Opens the folder menu inside folders_container and brings that container to the front so it
     * draws above the pager. The overlay shown here stays visible until onFragmentInteraction sets
     * it to INVISIBLE.
     */
    override fun moveBookmark(paperId: Int, currentFolderPosition: Int, paperPosition: Int) {
        val folderFragment =
            BookmarksFoldersMenuFragment.newInstance(
                paperId,
                paperPosition,
                currentFolderPosition,
                this
            )
        if (fragmentManager != null) {
            fragmentManager!!.beginTransaction()
                .add(R.id.folders_container, folderFragment)
                .commit()
            binding.foldersContainer.bringToFront()
        }
        binding.overlayLayout.visibility = VISIBLE
    }

    /**
     * Creates a folder on the server and then moves the given paper into it. A null or empty name
     * makes no request.
     */
    private fun createFolder(
        name: String?,
        paperId: Int?,
        papersPosition: Int?,
        currentFolderPosition: Int?
    ) {
        if (!name.isNullOrEmpty()) {
            ResearcherAPI.addBookmarksFolder(
                BookmarksFolderRequest(null, name),
                object : ResearcherGeneralListener {
                    override fun onComplete(success: Boolean, message: String, data: Any?) {
                        if (success && data != null && data is BookmarksFolder) {
                            if (context != null)
                                SegmentEvents.getInstance(context!!).logAddNewFolder(data, "bookmarks")
                            // The new folder is appended, so its tab is the last index. Example: 4
                            // pages after the add gives selected position 3. The offscreen limit
                            // is raised first so the new page is kept alive too.
                            bookmarksFolderAdapter?.addItem(data)
                            binding.fragmentViewPager.setOffscreenPageLimit(
                                bookmarksFolderAdapter?.itemCount ?: 1
                            )
                            val position =
                                if (bookmarksFolderAdapter != null && bookmarksFolderAdapter!!.itemCount > 0)
                                    bookmarksFolderAdapter!!.itemCount - 1 else 0
                            moveBookmarkToFolder(
                                data.id,
                                paperId,
                                papersPosition,
                                currentFolderPosition,
                                position,
                                true
                            )
                        } else {
                            // A failed request or an unexpected response only hides the loading
                            // views.
                            hideLoading()
                        }
                    }
                })
        }
    }


    /**
     * Shows the name-folder dialog. Its EditText is capped at 30 characters and capitalizes
     * sentences. The positive button starts disabled and is enabled only while the field has text.
     * The select-add event is logged, and the EditText is built, even if the method then returns
     * early because the fragment has no context.
     */
    private fun showAddItemDialog(
        c: Context,
        paperId: Int?,
        papersPosition: Int?,
        currentFolderPosition: Int?
    ) {
        SegmentEvents.getInstance(c)
            .logSelectAddNewFolder()
        taskEditText = EditText(c)
        taskEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        taskEditText?.setPadding(50, 50, 50, 50)
        taskEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Posting defers the focus request, the cursor placement and the keyboard until the
        // EditText is attached to the shown dialog.
        taskEditText?.post {
            with(taskEditText) {
                this?.isFocusable = true
                this?.requestFocusFromTouch()
                // Puts the cursor after any existing text.
                this?.text?.let { this.setSelection(it.length) }
                showKeyboard()
            }

        }
        taskEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                taskEditText?.post {
                    Handler().postDelayed({ }, 200)
                }
            }
        }
        if (context == null)
            return
        val dialog = AlertDialog.Builder(c)
            .setTitle(requireContext().resources.getString(R.string.name_folder))
            .setView(taskEditText)
            .setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->
                val task = taskEditText?.text
                if (!task.isNullOrEmpty()) {
                    // The name is trimmed before both checks and before the request, so leading
                    // and trailing spaces are never stored.
                    val taskString = task.toString().trim()
                    if (taskString.equals(mainFolderName, true)) {
                        closeKeyboard()
                    } else {
                        if (BookmarksFolderQueries.getBookmarksFolderByName(taskString) == null) {
                            showLoading()
                            createFolder(taskString, paperId, papersPosition, currentFolderPosition)
                        } else Snackbar.make(binding.root, "Folder already exists", Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    closeKeyboard()
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> closeKeyboard() }
            .setCancelable(true)
            .setOnCancelListener { closeKeyboard() }
            .create()
        // AlertDialog.getButton returns null until the dialog has been created, so the button
        // toggles below come after show().
        dialog.show()
        taskEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(mEdit: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the positive button in step with the text, e.g. disabled again after the
                // user deletes the last character.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = taskEditText?.length() != 0
            }
        })
        taskEditText?.setOnKeyListener { _, keyCode, event ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = taskEditText?.length() != 0
            val returnValue: Boolean
            // On Enter key-down, clears focus and consumes the event, so Enter never reaches the
            // field's default key handling.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                taskEditText?.clearFocus()
                returnValue = true
            } else
                returnValue = false
            returnValue
        }
        // The field starts empty, so confirm starts disabled.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        Utils.changeFontForAlertDialog(dialog)
    }

    /**
     * Moves one bookmark to folderId on the server. A null paperId only hides loading. After a
     * successful move, if both tab positions resolve to pages, the paper is removed from the
     * source page at papersPosition. That page then rechecks its empty state, and the target page
     * is refreshed. Loading is hidden on every path.
     */
    private fun moveBookmarkToFolder(
        folderId: Long?,
        paperId: Int?,
        papersPosition: Int?,
        currentFolderPosition: Int?,
        selectedFolderPosition: Int?,
        isNewFolder: Boolean
    ) {
        if (paperId == null) {
            hideLoading()
            return
        }
        ResearcherAPI.moveBookmark(folderId, paperId) { success, _ ->
            if (success) {
                val adapter = bookmarksFolderAdapter
                if (currentFolderPosition != null && selectedFolderPosition != null && adapter?.getItem(
                        currentFolderPosition
                    ) != null &&
                    adapter?.getItem(selectedFolderPosition) != null
                ) {
                    val currentFolder = adapter?.getItem(currentFolderPosition)
                    if (papersPosition != null)
                        currentFolder?.itemRemoved(papersPosition)
                    currentFolder?.checkEmptyList()
                    reloadFolder(selectedFolderPosition)
                }
                hideLoading()
            } else
                hideLoading()
        }
    }

    /**
     * Handles results from the folder menu by type code: 3 opens the new-folder dialog, 2 deletes
     * a folder and reloads all folders, 1 moves a bookmark, 0 renames a tab. The overlay is hidden
     * after every call, including a null or unrecognized type.
     */
    override fun onFragmentInteraction(
        folderId: Long?,
        paperId: Int?,
        name: String?,
        papersPosition: Int?,
        currentFolderPosition: Int?,
        selectedFolderPosition: Int?,
        type: Int?
    ) {
        if (type != null)
            when (type) {
                // new folder
                3 -> {
                    if (context != null)
                        showAddItemDialog(context!!, paperId, papersPosition, currentFolderPosition)
                }
                // delete folder
                2 -> {
                    if (folderId != null) {
                        showLoading()
                        ResearcherAPI.deleteBookmarkFolder(folderId) { success, message ->
                            if (success) loadBookmarksFolders()
                            else {
                                hideLoading()
                                Toast.makeText(context, "Unable to delete folder", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
                // move bookmark to folder
                1 -> {
                    showLoading()
                    moveBookmarkToFolder(
                        folderId,
                        paperId,
                        papersPosition,
                        currentFolderPosition,
                        selectedFolderPosition,
                        false
                    )

                }
                // folder renamed
                0 -> {
                    // A rename with a position and non-empty name updates the folder name at that
                    // position in the adapter. Otherwise all folders are reloaded from the server.
                    if (selectedFolderPosition != null && !Utils.isStringNullOrEmpty(name)) {
                        bookmarksFolderAdapter?.updateFolderName(selectedFolderPosition, name!!)
                    } else
                        loadBookmarksFolders()
                }
            }
        binding.overlayLayout.visibility = INVISIBLE
    }

    /**
     * Shows either an error for ref-manager tools whose authenticated flag is false, or a
     * promotional banner. With syncTools on, every such named tool is reported. With it off, only
     * tools missing from syncToolsList are reported, and finding one turns syncTools on. The
     * banner path returns early and keeps the banner visible; otherwise it is hidden at the end.
     */
    private fun setupRefManagers() {
        binding.refManagersErrorLayout.visibility = GONE
        val syncTools = UserPrefs.getInstance().syncTools
        val syncToolsList = UserPrefs.getInstance().syncToolsList
        val syncFailedTools = ArrayList<String>()
        val user = UserQueries.getUser()
        if (user != null && user.tools != null) {
            val usersTools = UserQueries.getUserTools()
            usersTools?.let {
                for (tool in it) {
                    if (tool.authenticated == false) {
                        if (syncTools) {
                            // `?: continue` skips tools that have no name instead of adding null.
                            syncFailedTools.add(tool.name ?: continue)
                        } else if (tool.name != null && !syncToolsList.contains(tool.name!!)) {
                            syncFailedTools.add(tool.name!!)
                            UserPrefs.getInstance().syncTools = true
                        }
                    }
                }
            }
        }
        // The stored list is overwritten only when some tool failed; with no failures the earlier
        // list is kept.
        if (syncFailedTools.size > 0) {
            val tools = Utils.getStringFromArray(syncFailedTools)
            UserPrefs.getInstance().syncToolsList = tools
            showErrorMessage(syncFailedTools)
        }
        binding.closeError.setOnClickListener {
            // Dismissing the error turns syncTools off, so later runs report only tools not
            // already in syncToolsList.
            UserPrefs.getInstance().syncTools = false
            binding.refManagersErrorLayout.visibility = GONE
        }
        binding.refManagersErrorLayout.setOnClickListener { goToSettings() }
        binding.refManagersError.setOnClickListener { goToSettings() }
        if (showRefManagersMessage()) {
            binding.refManagersLayout.visibility = VISIBLE
            if (context == null)
                return
            // Click handlers are set only when the banner is shown and the fragment has a context.
            binding.closeButton.setOnClickListener {
                hideRefManagersMessage()
            }
            val msg =
                requireContext().resources.getString(R.string.sync_now_to_ref_managers)
            val builder = SpannableString(msg)
            val mendeley =
                requireContext().resources.getString(R.string.mendeley)
            val zotero = requireContext().resources.getString(R.string.zotero)
            // The two tool names are passed to Utils.setSpan with bold style and the accent
            // colour, so they stand out inside the sync message.
            Utils.setSpan(
                builder,
                msg,
                mendeley,
                Typeface.BOLD,
                resources.getColor(R.color.colorAccent),
                0.0f
            )
            Utils.setSpan(
                builder,
                msg,
                zotero,
                Typeface.BOLD,
                resources.getColor(R.color.colorAccent),
                0.0f
            )
            binding.refManagersTextView.text = builder
            binding.refManagersTextView.setOnClickListener { goToSettings() }
            return
        }

        binding.refManagersLayout.visibility = GONE
    }

    /**
     * Picks the error text from the two tool names it checks: both present give the combined
     * message, one gives its own message, and neither gives an empty string. Non-empty text shows
     * the error and permanently hides the banner. Empty text hides the error and shows the banner
     * if showRefManagersMessage allows it.
     */
    private fun showErrorMessage(syncFailedTools: ArrayList<String>) {
        var errorText = ""
        if (syncFailedTools.contains("mendeley")) {
            errorText = resources.getString(R.string.mendeley_error)
            if (syncFailedTools.contains("zotero")) {
                errorText = resources.getString(R.string.mendeley_and_zotero_error)
            }
        } else if (syncFailedTools.contains("zotero")) {
            errorText = resources.getString(R.string.zotero_error)
        }
        val isStringNullOrEmpty = Utils.isStringNullOrEmpty(errorText)
        if (!isStringNullOrEmpty) {
            binding.refManagersErrorLayout.visibility = VISIBLE
            binding.refManagersError.text = errorText
            // This stores showRefManagersView as false, so the banner also stays hidden on later
            // runs.
            hideRefManagersMessage()
        } else {
            binding.refManagersErrorLayout.visibility = GONE
            if (showRefManagersMessage())
                binding.refManagersLayout.visibility = VISIBLE
        }
    }

    /**
     * Opens SettingActivity with the show_reference_managers extra. When hosted by
     * MainTabbedActivity, the host also switches to its tab 4.
     */
    private fun goToSettings() {
        val intent = Intent(activity, SettingActivity::class.java)
        intent.putExtra("show_reference_managers", true)
        startActivity(intent)
        val mainActivity = activity
        when (mainActivity) {
            is MainTabbedActivity -> {
                mainActivity.gotoTab(4)
            }
        }
    }

    /**
     * Hides the banner and saves that choice in UserPrefs, so showRefManagersMessage returns false
     * from then on.
     */
    private fun hideRefManagersMessage() {
        binding.refManagersLayout.visibility = GONE
        UserPrefs.getInstance().showRefManagersView = false
    }

    /**
     * Returns true only when a user is stored, that user is not synced with a ref manager, and the
     * saved preference still allows the banner.
     */
    internal fun showRefManagersMessage(): Boolean {
        val user = UserQueries.getUser()
        if (user != null && !user.isSyncedWithRefManager) {
            return UserPrefs.getInstance().showRefManagersView
        }
        return false
    }

    /**
     * Progress bar and mainOverlay are shown together and hidden together in hideLoading; both
     * changes are queued through UIJobScheduler.
     */
    private fun showLoading() {
        UIJobScheduler.submitJob {
            binding.progressBar.visibility = VISIBLE
            binding.mainOverlay.visibility = VISIBLE
        }
    }

    private fun hideLoading() {
        UIJobScheduler.submitJob {
            binding.progressBar.visibility = GONE
            binding.mainOverlay.visibility = GONE
        }
    }


    private fun showKeyboard() {
        // Uses the manager cached in loadData; if no manager was cached, this and closeKeyboard do
        // nothing.
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private fun closeKeyboard() {
        inputMethodManager?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * Selects the tab at tabNo if it exists; a null index or an out-of-range index does nothing.
     */
    private fun gotoTab(tabNo: Int?) {
        if (tabNo != null) {
            val tab = binding.fragmentTabs.getTabAt(tabNo)
            tab?.select()
        }
    }

    /**
     * Closes the shared context menu only when ResearcherContextMenuManager reports it as showing.
     */
    internal fun dismissContextMenu() {
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    /**
     * Logs one view event for the search row at position. Positions past the adapter's item count
     * are ignored, and a missing article id is sent as -1. The search term is added to the details
     * only when the query is non-empty.
     */
    private fun logSegmentEvent(position: Int) {
        val adapter = this.searchAdapter ?: return
        if (adapter.itemCount <= position) {
            return
        }
        val article = adapter.getArticle(position)
        val identifier = article?.id ?: -1
        val jsonExtra = JSONObject()
        jsonExtra.put("type", "bookmark_folder")
        if (!Utils.isStringNullOrEmpty(searchQuery)) {
            jsonExtra.put("search_term", searchQuery)
        }
        SegmentEvents.getInstance(requireContext())
            .logArticleView(
                "bookmarks_search", identifier, null, null, null, null, null,
                eventAction = "view", details = jsonExtra
            )
    }

    /**
     * Logs only rows that became visible since the previous pass. Example: previous {0,1,2,3} and
     * visible range 2..5 gives {2,3,4,5} minus previous, so rows 4 and 5 are logged and previous
     * becomes {2,3,4,5}. An empty list reports a first position below 0, so the method returns
     * with previousListItems unchanged.
     */
    internal fun logArticlesInView() {
        val layoutManager = layoutManager ?: run {
            SimpleLogger.logError("BookmarkFragment", "layoutManager cannot be null")
            return
        }
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (firstPosition < 0) return
        currentListItems = HashSet()
        if (firstPosition <= lastPosition) {
            for (x in firstPosition..lastPosition) {
                currentListItems.add(x)
            }
        }
        // The copy is taken before removeAll, so the next pass compares against the whole visible
        // range and not just the rows logged this time.
        val previousListCopy = HashSet(currentListItems)
        currentListItems.removeAll(previousListItems)
        this.previousListItems = previousListCopy
        for (i in currentListItems) {
            logSegmentEvent(i)
        }
    }
}
