/*
 * Shows the user's bookmarked papers as a tab pager of folders, with a search box whose
 * suggestions come from the papers in the article adapter. Folder and bookmark changes go to
 * ResearcherAPI. Their callbacks then call reloadAdapter, which rebuilds the pager from the local
 * folder queries only when the folder id list changed, or refreshDataset, which refreshes the
 * article adapter and rebuilds bookmarkSuggestions. The folder picker reports the user's choice
 * through onFragmentInteraction, and its type code picks a reload, a move, a delete or a
 * new-folder dialog. onCreateView must set binding before loadData or any callback touches the
 * views, and much of the view work is queued through UIJobScheduler.
 */
package io.raltanor.stackademia.ui.fragments

import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Color
import android.os.Bundle
import android.provider.BaseColumns
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SearchView
import android.widget.SimpleCursorAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.AloomaEvents
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.Tool
import io.raltanor.stackademia.databinding.FragmentBookmarkBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.BookmarksFolderRequest
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.SettingActivity
import io.raltanor.stackademia.ui.adapter.BookmarksFoldersAdapter
import io.raltanor.stackademia.ui.adapter.SmallArticleAdapter
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentInteraction
import io.raltanor.stackademia.ui.listeners.BookmarksFragmentListener
import io.raltanor.stackademia.ui.listeners.ResearcherApiListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

import java.util.Locale

import org.greenrobot.eventbus.EventBus

import unnamed.UIJobScheduler

/**
 * Through the two listener interfaces, folder pages and the folder picker call back into
 * bookmarkDelete, moveBookmark and onFragmentInteraction.
 */
class BookmarkFragment : BaseFragment(), BookmarksFragmentListener, BookmarksFoldersFragmentInteraction {

    private lateinit var binding: FragmentBookmarkBinding
    private var userIntercept: Boolean = false
    var inputMethodManager: InputMethodManager? = null
    private var adapter: SmallArticleAdapter? = null
    var selectedTabNumber: Int? = -1
    private var suggestionAdapter: SimpleCursorAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Search entries in the order of the article adapter's data set at the last rebuild; a
     * suggestion cursor row's _ID is an index into this list, so the list must not be rebuilt
     * between building the cursor and handling a click on it.
     */
    private val bookmarkSuggestions: ArrayList<BookmarkSuggestion> = ArrayList()
    private var bookmarksFolderAdapter: BookmarksFoldersAdapter? = null
    var taskEditText: EditText? = null
    /**
     * Positions visible at the previous logArticlesInView call, compared with currentListItems so
     * that a position is logged only when it comes into view.
     */
    private var previousListItems: Set<Int> = HashSet()
    private var currentListItems: MutableSet<Int> = HashSet()
    var mainFolderName: String = "New"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once at creation; the callback refreshes articles and suggestions whether or not
        // the request succeeded, while loadData fetches folders again and builds the tabs.
        ResearcherAPI.getBookmarksFolders(object : ResearcherApiListener {
            override fun onComplete(success: Boolean, message: String?) {
                refreshDataset()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, container, false)
        Utils.applyFont(view)
        return binding.root
    }

    override fun loadData() {
        // Needs the binding from onCreateView and an attached context; otherwise nothing is set up
        // and a later call has to run this again.
        if (!this::binding.isInitialized || context == null) {
            return
        }

        val chFm = fragmentManager
        if (chFm == null) {
            return
        }

        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.setFitsSystemWindows(true)
        binding.recyclerView.setHasFixedSize(true)
        // Caches up to 20 off-screen item views beyond the recycled pool, so rows scrolled back
        // into view are not rebound.
        binding.recyclerView.setItemViewCacheSize(20)

        // This adapter's dataSet feeds populateBookmarkSuggestions and is where a clicked
        // suggestion's paper is found by id.
        adapter = SmallArticleAdapter(activity, 4, "bookmarks.search")
        binding.recyclerView.adapter = adapter

        // Asynchronous; only a successful response leads to reloadAdapter, which builds the folder
        // tabs.
        getBookmarksFolders()

        if (context != null) {
            inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        }

        UIJobScheduler.submitJob {
            Utils.setSearchViewTextColor(binding.searchView)
        }

        UIJobScheduler.submitJob {
            binding.searchView.let {
                it.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
                    override fun onSuggestionSelect(position: Int): Boolean {
                        return false
                    }

                    override fun onSuggestionClick(position: Int): Boolean {
                        // The cursor's _ID column holds the index in bookmarkSuggestions. The
                        // article is looked up in the article adapter by that suggestion's id.
                        val position2 = binding.searchView.suggestionsAdapter.getItemId(position)
                        val adapter = adapter
                        // The watcher is removed at once, and re-adding it is queued only when a
                        // layout manager exists, so it stays off until that job runs.
                        adapter?.removeWatcher()

                        if (layoutManager != null) {
                            UIJobScheduler.submitJob {
                                adapter?.addWatcher()
                            }
                        }

                        // getOrNull gives null when the index no longer exists in the list, and
                        // then no viewer opens.
                        val suggestion = bookmarkSuggestions.getOrNull(position2.toInt())
                        val article: Paper? = suggestion?.let { s ->
                            adapter?.dataSet?.firstOrNull { p -> p.id == s.articleID }
                        }
                        if (article != null) {
                            startActivity(PaperViewerActivity.getIntent(activity, article.id))
                            // A sticky post stays stored on the bus, so a subscriber that
                            // registers after startActivity still receives the paper.
                            EventBus.getDefault().postSticky(article)

                            if (TextUtils.isEmpty(binding.searchView.query)) {
                                binding.searchView.close()
                            }
                        }
                        // Returning false also leaves the click to SearchView's default handling.
                        return false
                    }
                })

                it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        // Every keystroke rebuilds the suggestion cursor; returning true marks the
                        // change as handled.
                        populateAdapter(newText)
                        return true
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Submitting does nothing beyond being consumed; results are reached only
                        // through suggestions.
                        return true
                    }
                })
            }
        }

        // These are SearchManager's SUGGEST_COLUMN_TEXT_1 and _2 names, the same columns
        // populateAdapter fills, mapped onto the two lines of the list row.
        val from = arrayOf("suggest_text_1", "suggest_text_2")
        val to = intArrayOf(android.R.id.text1, android.R.id.text2)

        suggestionAdapter = object : SimpleCursorAdapter(
                context, android.R.layout.simple_list_item_2, null, from, to, 0) {
            // Each row shows both lines as single ellipsized lines, and matches of the current
            // query in the first line get a background highlight.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val tv = v.findViewById<View>(android.R.id.text1) as TextView
                tv.maxLines = 1
                tv.textSize = 15f
                tv.ellipsize = TextUtils.TruncateAt.END
                val tv1 = v.findViewById<View>(android.R.id.text2) as TextView
                tv1.setTextColor(resources.getColor(R.color.navigation_bar_text))
                tv1.textSize = 12f
                tv1.maxLines = 1
                tv1.ellipsize = TextUtils.TruncateAt.END
                val query = binding.searchView.query.toString().toLowerCase()
                // Splits the trimmed, lower-cased query on runs of whitespace; "deep  learning"
                // gives the words "deep" and "learning".
                val words = query.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Spans are set on a copy of the row text, and match positions come from a
                // lower-cased copy so that case is ignored.
                val spanText = Spannable.Factory.getInstance().newSpannable(tv.text.toString())
                val text = tv.text.toString().trim { it <= ' ' }.toLowerCase()

                // The whole query is highlighted first, at every occurrence; query "ab" in "abcab"
                // gets spans over 0..2 and 3..5.
                if (query.length != 0)
                    if (text.contains(query)) {
                        var index = -1
                        index = text.indexOf(query, index + 1)
                        while (index >= 0) {
                            spanText.setSpan(BackgroundColorSpan(
                                    Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")),
                                    index, index + query.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            // The search restarts one character after the last match start, so
                            // overlapping matches count too: "aa" in "aaa" matches at 0 and 1.
                            index = text.indexOf(query, index + 1)
                        }
                    }

                for (word in words) {
                    // Single-letter words are not highlighted; for the query "a deep net", only
                    // "deep" and "net" are highlighted wherever they appear.
                    if (word.length >= 2) {
                        var index = -1
                        index = text.indexOf(word, index + 1)
                        while (index >= 0) {
                            spanText.setSpan(BackgroundColorSpan(
                                    Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")),
                                    index, index + word.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            index = text.indexOf(word, index + 1)
                        }
                    }
                }

                tv.text = spanText

                return v
            }
        }

        // From here SearchView draws its dropdown from this adapter, and populateAdapter swaps new
        // cursors into it.
        binding.searchView.suggestionsAdapter = suggestionAdapter

        // Runs at once over whatever the article adapter holds now; refreshDataset queues another
        // rebuild after the data refresh.
        populateBookmarkSuggestions()

        // Counts the first pager page as meaning this fragment is visible;
        // setUserVisibleHint(true) already runs setupRefManagers and refreshes every folder page.
        UIJobScheduler.submitJob {
            val y = binding.fragmentViewPager.currentItem
            setUserVisibleHint((y == 0))
            if (y == 0) {
                setupRefManagers()
            }
        }

        UIJobScheduler.submitJob {
            setupRefManagers()
        }

        // set tab colours and custom font
        UIJobScheduler.submitJob {
            // The selected tab text colour follows night mode, and unselected tabs stay gray.
            if (Utils.isNightMode()) {
                binding.fragmentTabs.setTabTextColors(Color.GRAY, Color.WHITE)
            } else {
                binding.fragmentTabs.setTabTextColors(Color.GRAY, Color.BLACK)
            }
            Utils.applyFont(binding.root)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 3 clears the query, which through the query listener rebuilds suggestions
        // for empty text, and then re-checks the folder tabs.
        if (resultCode == 3) {
            binding.searchView.setQuery("", true)
            reloadAdapter()
        }
    }

    override fun onResume() {
        super.onResume()

        if (binding.searchView != null) {
            if (binding.recyclerView != null) {
                val query = binding.searchView.query.toString()
                // Posted so it runs after the view is back; the cursor is rebuilt for the kept
                // query and the text is restored without submitting it.
                binding.searchView.post {
                    populateAdapter(query)
                    binding.searchView.setQuery(query, false)
                }
            }
        }

        // Makes the pager ask its adapter again, so folder pages show data changed while the
        // fragment was paused.
        binding.fragmentViewPager.adapter?.notifyDataSetChanged()
    }

    /***
     * when this fragment becomes visible, refresh the ref manager views and every folder list
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && this::binding.isInitialized) {
            setupRefManagers()
            bookmarksFolderAdapter?.let { fragmentAdapter ->
                if (fragmentAdapter.count > 0) {
                    for (i in 0 until fragmentAdapter.count) {
                        // The cast expects every page of the folder adapter to be a
                        // BookmarksFolderFragment.
                        val fragment = fragmentAdapter.getItem(i) as BookmarksFolderFragment
                        fragment.updateFolderList()
                    }
                }
            }
        }

        if (isVisibleToUser) {
            FirebaseManager.logScreen(this)
        }
        // super runs last, so the stored visibility flag still holds its old value while the
        // refresh above runs.
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Get list of added folder in bookmarks for current user
     */
    fun getBookmarksFolders() {
        // A failed fetch leaves the current pager unchanged.
        ResearcherAPI.getBookmarksFolders(object : ResearcherApiListener {
            override fun onComplete(success: Boolean, message: String?) {
                if (success) {
                    reloadAdapter()
                }
            }

        })
    }

    /**
     * Rebuilds the folder pager from the local folder store when its id list differs, then
     * restores the tab selection. deletedFolderPosition is the tab index of a folder just deleted;
     * tabs to its right move one place left.
     */
    private fun reloadAdapter(deletedFolderPosition: Int? = null) {
        if (!this::binding.isInitialized || !isAdded) {
            return
        }

        val tabs = binding.fragmentTabs
        val previousTabNumber = tabs.selectedTabPosition

        val bookmarksFolderLists = ArrayList<Long>()
        val bookmarksFolders: List<BookmarksFolder> = BookmarksFolderQueries.getBookmarksFolders()

        // Id 0 always comes first, before the stored folders, and folders with a null id get no
        // tab; folders with ids 12 and 7 give [0, 12, 7].
        bookmarksFolderLists.add(0)
        for (folder in bookmarksFolders) {
            if (folder.id != null) {
                bookmarksFolderLists.add(folder.id!!)
            }
        }

        // A rebuild is forced after a delete, on the first build, when the count changes, or when
        // an id sits at a different position.
        val isReloadNeeded = when {
            deletedFolderPosition != null -> {
                //a folder was deleted
                true
            }
            bookmarksFolderAdapter == null -> {
                true
            }
            bookmarksFolderAdapter!!.folders.size != bookmarksFolderLists.size -> {
                //folder count changed
                true
            }
            else -> {
                //folder ids changed order
                var needReload = false
                if (bookmarksFolderAdapter!!.folders.size > 0) {
                    // Compares ids position by position; an adapter holding [0, 12, 7] against a
                    // new [0, 7, 12] differs at index 1 and forces a rebuild.
                    for (pos in 0..bookmarksFolderAdapter!!.folders.size) {
                        try {
                            if (bookmarksFolderLists[pos] != bookmarksFolderAdapter!!.folders[pos]) {
                                needReload = true
                                break
                            }
                        } catch (err: Exception) {
                        }
                    }
                }
                needReload
            }
        }

        if (isReloadNeeded) {
            // Setting a new adapter and linking the tabs to the pager recreates the tab strip from
            // bookmarksFolderLists.
            bookmarksFolderAdapter = BookmarksFoldersAdapter(childFragmentManager, bookmarksFolderLists, this)
            binding.fragmentViewPager.adapter = bookmarksFolderAdapter
            // Keeps up to three pages on each side of the current one alive.
            binding.fragmentViewPager.offscreenPageLimit = 3
            binding.fragmentTabs.setupWithViewPager(binding.fragmentViewPager, true)
            refreshDataset()
        }

        // Runs on every path, including when nothing was rebuilt, so it ends the loading shown by
        // a delete or reload.
        hideLoading()

        //select correct tab number
        if (deletedFolderPosition != null &&
                deletedFolderPosition < previousTabNumber &&
                previousTabNumber - 1 < binding.fragmentTabs.tabCount) {
            // Deleting tab 1 while tab 3 was selected selects tab 2, which is the same folder
            // after the shift.
            gotoTab(previousTabNumber - 1)
        } else if (previousTabNumber < binding.fragmentTabs.tabCount) {
            // Otherwise the old index is kept if it still exists; if it does not, the selection is
            // left to the tab layout.
            gotoTab(previousTabNumber)
        }
    }

    override fun bookmarkDelete() {
        // A folder page reported a removed bookmark, so articles and suggestions are refreshed
        // while the tabs stay as they are.
        refreshDataset()
    }

    //move a paper to a different folder
    override fun moveBookmark(paperId: Int, currFoldersPosition: Int, papersPosition: Int) {
        // Opens the folder picker over the pager; its choice comes back through
        // onFragmentInteraction with these paper and position values.
        val bookmarksFoldersFragment = BookmarksFoldersFragment.newInstance(paperId, papersPosition, currFoldersPosition,
                this)
        val fm = fragmentManager
        fm?.let {
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.add(R.id.folders_container, bookmarksFoldersFragment)
            fragmentTransaction.commit()

            // Raises the container above its sibling views so that the picker draws over the
            // pager.
            binding.foldersContainer.bringToFront()
        }

        // onFragmentInteraction hides this overlay again, whatever type it gets.
        binding.overlayLayout.visibility = View.VISIBLE
    }

    //create a new folder
    //if paperId not null then move bookmark
    fun createFolder(folderName: String?, paperId: Int?, papersPosition: Int?, currentFolderPosition: Int?) {
        // Null or empty names return without any request.
        if (folderName.isNullOrEmpty()){
            return
        }

        // The current folder count goes into the request; with three folders the new one is sent
        // with 3.
        val folderCount = BookmarksFolderQueries.getBookmarksFoldersCount()
        val bookmarksFolderRequest = BookmarksFolderRequest(null, folderName, folderCount)

        // create new folder first before moving
        // since moving requires a new folder
        ResearcherAPI.addBookmarksFolder(bookmarksFolderRequest, object : ResearcherApiListener {
            override fun onComplete(succeeded: Boolean, message: String?) {
                if (succeeded) {
                    // Once the API reports success, the new folder is looked up locally by the
                    // requested name.
                    val bookmarksFolder: BookmarksFolder? =
                            BookmarksFolderQueries.getBookmarksFolderByName(bookmarksFolderRequest.name)

                    AloomaEvents.logAddNewFolder(context, bookmarksFolder, "bookmarks")

                    if (bookmarksFolder != null) {
                        val newFolderId = bookmarksFolder.id
                        // The last tab index, for example 3 with four tabs; it goes in as
                        // selectedFoldersPosition, which the isNewFolder path does not read, since
                        // it reloads the whole pager instead.
                        val holdFolderPosition = if (bookmarksFolderAdapter == null)
                            0
                        else if (bookmarksFolderAdapter!!.count > 0)
                            bookmarksFolderAdapter!!.count - 1
                        else
                            0

                        // With a null paperId, from a folder created without a paper to move,
                        // moveBookmarkToFolder only hides the loading indicator.
                        moveBookmarkToFolder(
                                newFolderId, paperId, papersPosition, currentFolderPosition,
                                holdFolderPosition,
                                true)
                    } else {
                        // If the folder is not found locally, the tabs are reloaded without moving
                        // anything.
                        reloadAdapter()
                    }
                }
            }
        })
    }

    /**
     * Builds the folder-name dialog; confirming passes the trimmed name and the same paper and
     * position values to createFolder.
     */
    private fun showAddItemDialog(c: Context, paperId: Int?, papersPosition: Int?, currentFolderPosition: Int?) {
        AloomaEvents.logSelectAddNewFolder(c)

        val inputEditText = EditText(c)
        taskEditText = inputEditText
        // Folder names are capped at 30 characters.
        inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))

        if (taskEditText == null) {
            return
        }

        taskEditText?.setPadding(50, 50, 50, 50)
        taskEditText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT

        // Posted so that focus and the keyboard are requested after the EditText is attached to
        // the dialog.
        inputEditText.post {
            inputEditText.isFocusableInTouchMode = true
            showKeyboard()
            inputEditText.requestFocus()
        }

        var alert: AlertDialog? = null
        taskEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        }

        //create confirm or cancel buttons
        if (context == null) {
            return
        }

        alert = AlertDialog.Builder(c)
                .setTitle(requireContext().resources.getString(R.string.name_folder))
                .setView(taskEditText as EditText)
                .setPositiveButton(resources.getString(R.string.confirm), { _, _ ->
                    val folderName = inputEditText.text.toString().trim { it <= ' ' }
                    if (folderName.isNotEmpty()) {
                        createFolder(folderName, paperId, papersPosition, currentFolderPosition)
                    }
                    closeKeyboard()
                })
                .setNegativeButton(resources.getString(R.string.cancel), { _, _ -> closeKeyboard() })
                .setCancelable(true)
                .setOnCancelListener {
                    closeKeyboard()
                }
                .create()

        alert.show()
        // The watcher enables the confirm button only when the trimmed text is non-empty, so a
        // name made only of spaces cannot be confirmed.
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // only allow confirming a non-blank folder name
                alert?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled =
                        inputEditText.text.toString().trim { it <= ' ' }.isNotEmpty()
            }
        })
        inputEditText.setOnKeyListener { _, keyCode, event ->
            // confirm with the enter key when the folder name is valid
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val positiveButton = alert?.getButton(DialogInterface.BUTTON_POSITIVE)
                if (positiveButton != null && positiveButton.isEnabled) {
                    positiveButton.performClick()
                }
                // Only the key-up of Enter is consumed, so the click fires once per press; the
                // key-down is passed through to the EditText.
                true
            } else {
                false
            }
        }

        // AlertDialog.getButton returns a button only once the dialog has been created, which is
        // why the button is disabled after show(); it starts disabled because the field starts
        // empty.
        val alertButton = alert?.getButton(DialogInterface.BUTTON_POSITIVE)
        alertButton?.isEnabled = false

        Utils.changeFontForAlertDialog(alert)
    }

    //callback for find folder fragment
    //when results are listed the onclick event is handled by this function
    override fun onFragmentInteraction(folderId: Long?, paperId: Int?, name: String?, papersPosition: Int?,
                                       currentFolderPosition: Int?, selectedFolderPosition: Int?, type: Int?) {

        // Type codes: 0 reloads and jumps to the current folder, 1 moves to an existing folder, 2
        // deletes a folder, 3 asks for a new folder name; any other value only hides the overlay.
        when (type) {
            //add a new folder
            3 -> context?.let { showAddItemDialog(it, paperId, papersPosition, currentFolderPosition) }

            //move article to a folder
            1 -> {
                showLoading()
                moveBookmarkToFolder(folderId, paperId, papersPosition, currentFolderPosition, selectedFolderPosition, false)
            }

            //delete folder
            2 -> {
                if (folderId != null) {
                    val folderIdVal = folderId
                    showLoading()
                    ResearcherAPI.deleteBookmarkFolder(folderIdVal, object : ResearcherApiListener {
                        override fun onComplete(success: Boolean, message: String?) {
                            if (success) {
                                // Passing the deleted tab position lets reloadAdapter move the
                                // selection left when it was to the right of the deleted tab.
                                reloadAdapter(selectedFolderPosition)
                            } else {
                                hideLoading()
                                Toast.makeText(context, "Unable to delete folder", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            }

            //reload and go to the current folder's tab
            0 -> {
                showLoading()
                reloadAdapter()
                // reloadAdapter runs synchronously, so any rebuilt tabs exist when gotoTab selects
                // one.
                gotoTab(currentFolderPosition)
            }
        }

        // Runs for every type and hides the overlay that moveBookmark showed; the name dialog of
        // type 3 stays open on its own.
        binding.overlayLayout.visibility = View.INVISIBLE
    }

    /**
     * Moves a paper through the API and then updates the folder pages: for a new folder the whole
     * pager is rebuilt; otherwise the paper's row is removed from the source page and the target
     * page reloads its list.
     */
    private fun moveBookmarkToFolder(newFolderId: Long?, paperId: Int?, papersPosition: Int?, currentFoldersPosition: Int?,
                                     selectedFoldersPosition: Int?, isNewFolder: Boolean) {

        // With no paper there is nothing to move, and the loading shown for type 1 is cleared.
        if (paperId == null) {
            hideLoading()
            return
        }

        // move bookmark to new folder
        ResearcherAPI.moveBookmark(newFolderId, paperId, object : ResearcherApiListener {
            override fun onComplete(success: Boolean, message: String?) {
                if (success) {
                    if (isNewFolder) {
                        reloadAdapter()
                    } else {
                        if (currentFoldersPosition != null && selectedFoldersPosition != null) {
                            // Both positions are tab indices into the folder adapter's pages.
                            val foldersFragment = bookmarksFolderAdapter?.getItem(currentFoldersPosition)
                            val selectedFoldersFragment = bookmarksFolderAdapter?.getItem(selectedFoldersPosition)
                            if (foldersFragment != null &&
                                    foldersFragment is BookmarksFolderFragment &&
                                    selectedFoldersFragment != null &&
                                    selectedFoldersFragment is BookmarksFolderFragment) {
                                val currentFoldersFragment = bookmarksFolderAdapter?.getItem(currentFoldersPosition)
                                        as BookmarksFolderFragment
                                val newFoldersFragment = bookmarksFolderAdapter?.getItem(selectedFoldersPosition)
                                        as BookmarksFolderFragment

                                // papersPosition is the paper's row in the source page;
                                // checkEmptyList runs after the removal, so the page sees whether
                                // that was its last row.
                                if (papersPosition != null) {
                                    currentFoldersFragment.itemRemoved(papersPosition)
                                }
                                currentFoldersFragment.checkEmptyList()
                                newFoldersFragment.updateFolderList()
                            }
                        }
                        // Loading is hidden here only on the existing-folder path; the new-folder
                        // path relies on the hideLoading call inside reloadAdapter.
                        hideLoading()
                    }
                } else {
                    hideLoading()
                }
            }
        })
    }

    /**
     * Chooses between the sync error banner and the sync prompt using the current user's tools and
     * the stored prefs, and binds the click handlers of both views.
     */
    private fun setupRefManagers() {
        binding.refManagersErrorLayout.visibility = View.GONE

        // With the syncTools pref set, every tool whose auth is invalid is reported again;
        // otherwise only tools not yet in syncToolsList are reported.
        val retry = UserPrefs.instance.syncTools
        val syncFailedTools = UserPrefs.instance.syncToolsList
        val errorSyncArray = ArrayList<String>()

        val currentUser = Database.getCurrentUser()
        if (currentUser != null && currentUser.tools != null) {
            val tools1: RealmList<Tool>? = currentUser.tools
            // Tools named "orcid" are left out of the check.
            val tools: RealmResults<Tool>? = tools1?.where()?.notEqualTo(Tool.Cols.name, "orcid")?.findAll()

            tools?.let {
                val tools = it

                // check if tool is expired and there was an error sending it for sync
                tools.forEach {
                    val tool = it

                    // valid_auth has to be explicitly false; a null value counts as valid.
                    if (tool.valid_auth != null && !tool.valid_auth!!) {
                        if (retry) {
                            if (tool.name != null) {
                                errorSyncArray.add(tool.name!!)
                            }
                        } else if (tool.name != null && !syncFailedTools.contains(tool.name!!)) {
                            // With retry off and syncToolsList holding one name, a second expired
                            // tool is added here and syncTools is set, so the next check reports
                            // every expired tool.
                            errorSyncArray.add(tool.name!!)
                            // update pref to true so you get option to retry later
                            UserPrefs.instance.syncTools = true
                        }
                    }
                }
            }

            if (errorSyncArray.size > 0) {
                // convert to string and place in pref
                val commaDelimitedToolList = Utils.getStringFromArray(errorSyncArray)
                UserPrefs.instance.syncToolsList = commaDelimitedToolList
                showErrorMessage(errorSyncArray)
            }
        }

        // Dismissing the error clears syncTools, so later checks report only tools that are not in
        // the stored list.
        binding.closeError.setOnClickListener{
            UserPrefs.instance.syncTools = false
            binding.refManagersErrorLayout.visibility = View.GONE
        }

        binding.refManagersErrorLayout.setOnClickListener{
            goToSettings()
        }

        binding.refManagersError.setOnClickListener{
            goToSettings()
        }

        // show refManagersLayout
        if (UserPrefs.instance.showRefManagersView) {
            binding.refManagersLayout.visibility = View.VISIBLE

            // Without a context the prompt layout stays visible but its text and handlers are not
            // set.
            if (context == null) {
                return
            }

            binding.closeButton.setOnClickListener{
                hideRefManagersMessage()
            }

            val syncNowText = requireContext().resources.getString(R.string.sync_now_to_ref_managers)
            val spanSyncText = SpannableString(syncNowText)
            // set mendeley link
            val mendeleyStr = requireContext().resources.getString(R.string.mendeley)
            // set zotero link
            val zoteroStr = requireContext().resources.getString(R.string.zotero)

            // Styles each service name inside the prompt text with the accent colour.
            Utils.setSpan(spanSyncText, syncNowText, mendeleyStr, 1, resources.getColor(R.color.colorAccent), 0.0f)
            Utils.setSpan(spanSyncText, syncNowText, zoteroStr, 1, resources.getColor(R.color.colorAccent), 0.0f)

            binding.refManagersTextView.text = spanSyncText

            binding.refManagersTextView.setOnClickListener {
                goToSettings()
            }
        } else {
            binding.refManagersLayout.visibility = View.GONE
        }
    }

    /**
     * Picks one message: the combined text when both known tool names are present, otherwise the
     * message for the one that is present; other tool names give no message.
     */
    private fun showErrorMessage(syncFailedTools: ArrayList<String>) {
        var textView = ""

        if (syncFailedTools.contains("mendeley")) {
            textView = resources.getString(R.string.mendeley_error)

            if (syncFailedTools.contains("zotero")) {
                textView = resources.getString(R.string.mendeley_and_zotero_error)
            }
        } else if (syncFailedTools.contains("zotero")) {
            textView = resources.getString(R.string.zotero_error)
        }

        if (!Utils.isStringNullOrEmpty(textView)) {
            binding.refManagersErrorLayout.visibility = View.VISIBLE
            binding.refManagersError.text = textView

            // hide the ref managers prompt while the error is shown
            hideRefManagersMessage()
        } else {
            // With no message, the error banner hides and the prompt returns only if the user has
            // not dismissed it.
            binding.refManagersErrorLayout.visibility = View.GONE

            if (UserPrefs.instance.showRefManagersView) {
                binding.refManagersLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun goToSettings() {
        val intent = Intent(activity, SettingActivity::class.java)
        intent.putExtra("show_reference_managers", true)
        startActivity(intent)

        // When the host is the main tabbed activity, it also switches that activity to tab 4
        // behind the settings screen.
        if (activity is MainTabbedActivity) {
            (activity as MainTabbedActivity).gotoTab(4)
        }
    }

    private fun hideRefManagersMessage() {
        binding.refManagersLayout.visibility = View.GONE
        // The dismissal is stored, so setupRefManagers keeps the prompt hidden on later visits.
        UserPrefs.instance.showRefManagersView = false
    }

    /**
     * Builds a new suggestion cursor: for each bookmark, its title, its journal and each author
     * become rows when every query word occurs in that text. A row's _ID is the bookmark's index,
     * which maps a click back to bookmarkSuggestions, and temp keeps the same text from appearing
     * twice.
     */
    fun populateAdapter(query: String) {
        val c = MatrixCursor(arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2))
        val temp = ArrayList<String?>()
        Realm.getDefaultInstance()
        for (i in bookmarkSuggestions.indices) {
            val text = bookmarkSuggestions[i].title?.toLowerCase(Locale.UK)
            val text2 = bookmarkSuggestions[i].journal?.toLowerCase(Locale.UK)
            val authors = bookmarkSuggestions[i].authors

            if (text == null) {
                return
            }

            if (text2 == null) {
                return
            }

            // Splits on single spaces after folding case with the UK locale; "Deep Net" gives
            // "deep" and "net", and both must occur, in any order, for a row to be added. An empty
            // query gives no words, so the method returns before changeCursor and the previous
            // rows remain.
            val words = query.toLowerCase(Locale.UK).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (words.isEmpty()) {
                return
            }

            var hit = 0
            for (word in words) {
                if (text.contains(word)) {
                    hit++
                }
            }
            // The title "Deep nets for vision" matches "net deep", since both words are
            // substrings.
            if (hit == words.size && !temp.contains(bookmarkSuggestions[i].title)) {
                val v = bookmarkSuggestions[i].title
                temp.add(v)
                c.addRow(arrayOf<Any>(i, bookmarkSuggestions[i].title!!, "Paper"))
            }

            hit = 0
            for (word in words) {
                if (text2.contains(word)) {
                    hit++
                }
            }

            // temp is shared by all three kinds of row, so a journal name equal to an earlier
            // title is not listed again.
            if (hit == words.size && !temp.contains(bookmarkSuggestions[i].journal)) {
                val v = bookmarkSuggestions[i].journal
                temp.add(v)
                c.addRow(arrayOf<Any>(i, bookmarkSuggestions[i].journal!!, "Journal"))
            }

            if (authors != null && authors.isNotEmpty()) {
                for (searchAuthor in authors) {
                    val authorText = searchAuthor.toLowerCase(Locale.UK)

                    hit = 0
                    for (word in words) {
                        if (authorText.contains(word)) {
                            hit++
                        }
                    }

                    // Authors are compared and deduplicated by their lower-cased text, but the row
                    // shows the original name with HTML entities decoded.
                    if (hit == words.size && !temp.contains(authorText)) {
                        temp.add(authorText)
                        c.addRow(arrayOf<Any>(i, Utils.decodeHtmlSpecialChars(searchAuthor), "Author"))
                    }
                }
            }
        }

        // changeCursor closes the previous cursor when it swaps in the new one.
        suggestionAdapter?.changeCursor(c)
    }

    /**
     * Rebuilds the search entries from the article adapter's current data set and keeps its order.
     */
    private fun populateBookmarkSuggestions() {
        bookmarkSuggestions.clear()

        adapter?.let {
            for (paper in it.dataSet) {
                try {
                    val bookmark = BookmarkSuggestion()
                    bookmark.title = paper.title
                    bookmark.authors = paper.authors

                    val journal = Database.getJournal(paper.journal_id)
                    // When no journal is found, the !! throws, the catch skips that paper, and the
                    // paper gets no search entry.
                    bookmark.journal = journal!!.name
                    bookmark.articleID = paper.id

                    bookmarkSuggestions.add(bookmark)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Both jobs go through the scheduler, and the suggestion rebuild is queued after the adapter
     * refresh.
     */
    private fun refreshDataset() {
        if (adapter != null) {
            UIJobScheduler.submitJob {
                adapter?.let {
                    it.refreshDataset()
                }
            }
        }

        UIJobScheduler.submitJob {
            populateBookmarkSuggestions()
        }
    }

    fun showLoading() {
        // The main overlay is shown together with the spinner.
        UIJobScheduler.submitJob {
            binding.progressBar.visibility = View.VISIBLE
            binding.mainOverlay.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        UIJobScheduler.submitJob {
            binding.progressBar.visibility = View.GONE
            binding.mainOverlay.visibility = View.GONE
        }
    }

    fun showKeyboard() {
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun closeKeyboard() {
        inputMethodManager?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
    }

    /**
     * A null tab number is ignored, and so is an out-of-range one, because getTabAt returns null
     * for it.
     */
    fun gotoTab(tabNo: Int?) {
        if (tabNo != null) {
            binding.fragmentTabs.getTabAt(tabNo)?.select()
        }
    }

    fun dismissContextMenu() {
        if (ResearcherContextMenuManager.isContextMenuShowing()) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    //logs a view event for the article at the given position
    private fun logAloomaEvent(pos: Int) {
        // Positions at or past the item count are skipped; a null article is logged with id -1.
        if (adapter != null) {
            val adapter = this.adapter as SmallArticleAdapter
            if (adapter.itemCount <= pos) {
                return
            }

            val paper: Paper? = adapter.getArticle(pos)
            val paperId = paper?.id ?: -1

            AloomaEvents.logArticleView(context, "feed", paperId, null, null, null, null,
                    adapter.query, UserPrefs.instance.viewChoice, "view", null, null, null)
        }
    }

    /**
     * Holds one bookmark's searchable texts and the paper id that finds the paper again in the
     * article adapter.
     */
    inner class BookmarkSuggestion {
        var title: String? = null
        var journal: String? = null
        var authors: List<String>? = null
        var articleID: Int = 0
    }

    /**
     * Logs view events only for positions that came into view since the previous call: if the
     * previous call saw 0..3 and this one sees 2..5, only 4 and 5 are logged, and 2..5 is stored
     * for the next call.
     */
    fun logArticlesInView(layoutManager: LinearLayoutManager?) {

        if (layoutManager == null) {
            SimpleLogger.logError("BookmarkFragment", "layoutManager cannot be null")
            return
        }

        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()

        // A negative first position means no rows are laid out, so nothing is logged and the
        // previous set is kept.
        if (firstVisiblePos < 0) {
            return
        }

        currentListItems = HashSet()

        for (i in firstVisiblePos..lastVisiblePos) {
            currentListItems.add(i)
        }

        // only log items that were not visible last time
        val currentListCopy = HashSet(currentListItems)
        currentListItems.removeAll(previousListItems)

        // The copy taken before removeAll holds every visible position, so the next call compares
        // against all rows shown now, not only the new ones.
        previousListItems = currentListCopy
        for (pos in currentListItems) {
            logAloomaEvent(pos)
        }
    }

    companion object {

        /**
         * Takes no arguments bundle; the fragment fetches its own folders in onCreate.
         */
        fun newInstance(): BookmarkFragment {
            return BookmarkFragment()
        }
    }
}
