/*
 * Lists the stored bookmark folders so the user can pick, create, rename or delete one, and
 * reports each choice to a shared interaction listener. newInstance fills companion fields, and
 * loadData reads them to build the adapter. The adapter then calls back into create, select,
 * rename and delete. Each outcome goes to onFragmentInteraction with a numeric action code, and
 * then the fragment removes itself.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.databinding.FragmentBookmarksFoldersListBinding
import io.raltanor.stackademia.ui.adapter.ResearcherFoldersListAdapter
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentInteraction
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Utils

class BookmarksFoldersFragment : androidx.fragment.app.Fragment(), BookmarksFoldersFragmentListener {

    /**
     * These values belong to the class, not the instance, so every instance sees the arguments of
     * the latest newInstance call.
     */
    companion object {

        var fragmentInteractionListener: BookmarksFoldersFragmentInteraction? = null
        var paperId: Int? = null
        var papersPosition: Int? = null
        var currentFoldersPosition: Int? = null

        /**
         * Passes the values through the companion fields rather than a Bundle, so nothing is
         * stored on the returned fragment.
         */
        fun newInstance(paperID: Int?, papersPos: Int?, currentFoldersPos: Int?,
                        listener: BookmarksFoldersFragmentInteraction?): BookmarksFoldersFragment {
            val fragment = BookmarksFoldersFragment()
            paperId = paperID
            papersPosition = papersPos
            currentFoldersPosition = currentFoldersPos
            fragmentInteractionListener = listener
            return fragment
        }
    }

    private lateinit var binding: FragmentBookmarksFoldersListBinding
    /**
     * Stays null until loadData runs; rename force-unwraps it, while select and delete skip work
     * when it is null.
     */
    private var adapter: ResearcherFoldersListAdapter? = null
    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks_folders_list, container, false)
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    fun loadData() {

        // A "New" placeholder with sort_index 0 goes first, but only when the database returns
        // folders. With two stored folders the adapter gets three items, with "New" at position 0.
        // With none it gets an empty list, and handleEmptyList shows the empty-state text.
        val folderList = arrayListOf<BookmarksFolder>()

        val folder = BookmarksFolder()
        folder.name = "New"
        folder.sort_index = 0

        val list = BookmarksFolderQueries.getBookmarksFolders()
        if(!list.isEmpty()){
            folderList.add(folder)
            folderList.addAll(list)
        }
        val context = context
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.foldersList.layoutManager = layoutManager

        adapter = ResearcherFoldersListAdapter(context, papersPosition, currentFoldersPosition,
                folderList, binding.foldersList, this)
        binding.foldersList.adapter = adapter

        handleEmptyList()
        // The divider is added only when the fragment has a context, since requireContext would
        // otherwise throw.
        context?.let {
            val dividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(
                    requireContext(),
                    androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL)
            binding.foldersList.addItemDecoration(dividerItemDecoration)
        }

        // Cancel reports only the current folders position with no action code, then hides any
        // open context menu before removing the fragment.
        binding.cancelButton.setOnClickListener {
            val listener = fragmentInteractionListener
            if (listener != null) {
                listener.onFragmentInteraction(null, null,
                        null, null, currentFoldersPosition, null, null)
            }
            dismissContextMenu()
            removeFragment()
        }

        // Action code 3 asks the host to create a folder for the current paper; the context menu
        // is not dismissed on this path.
        binding.createFolderButton.setOnClickListener {
            val listener = fragmentInteractionListener
            if (listener != null) {
                listener.onFragmentInteraction(
                        null, paperId, null, papersPosition,
                        currentFoldersPosition, null, 3)
            }
            removeFragment()
        }

        binding.foldersList.setOnClickListener {
            dismissContextMenu()
        }

        binding.mainView.setOnClickListener {
            dismissContextMenu()
        }
    }

    /**
     * The list becomes INVISIBLE and keeps its layout space, while the empty-state text is GONE
     * when not needed; nothing changes without an adapter.
     */
    private fun handleEmptyList() {
        binding.foldersList.adapter?.let {
            if (it.itemCount == 0) {
                binding.foldersList.visibility = View.INVISIBLE
                binding.noFoldersText.visibility = View.VISIBLE
            } else {
                binding.foldersList.visibility = View.VISIBLE
                binding.noFoldersText.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing when no manager is attached; otherwise it commits a removal of this fragment
     * without adding it to the back stack.
     */
    private fun removeFragment() {
        val fragmentManager: FragmentManager? = fragmentManager
        if (fragmentManager != null) {
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            val count = fragmentManager.getBackStackEntryCount()
            fragmentTransaction.remove(this)
            fragmentTransaction.commit()
        }
    }

    private fun dismissContextMenu() {
        if (ResearcherContextMenuManager.isContextMenuShowing) {
            ResearcherContextMenuManager.hideContextMenu(true)
        }
    }

    override fun create(position: Int) {
        smoothScrollTo(position)
    }

    fun smoothScrollTo(position: Int) {
        binding.foldersList.smoothScrollToPosition(position)
    }

    /**
     * Code 1 reports a selection. The positions come from the parameters, which shadow the
     * companion fields, but paperId comes from the companion. The fragment is removed only when a
     * listener is set.
     */
    override fun select(folderId: Long?, papersPosition: Int?, currentFoldersPosition: Int?, selectedFoldersPosition: Int?) {
        val listener = fragmentInteractionListener
        if (listener != null) {
            if (adapter != null) {
                listener.onFragmentInteraction(folderId, paperId, null,
                        papersPosition, currentFoldersPosition, selectedFoldersPosition, 1)
            }
            removeFragment()
        }
    }

    /**
     * Reads the folder id from the adapter at the selected position and sends code 0 with the new
     * name; throws if loadData has not yet created the adapter.
     */
    override fun rename(text: String, selectedFoldersPosition: Int) {
        val folderId = adapter!!.getItemId(selectedFoldersPosition)
        val listener = fragmentInteractionListener

        if (listener != null) {
            listener.onFragmentInteraction(
                    folderId, null, text,
                    null, null, selectedFoldersPosition, 0)
        }
        removeFragment()
    }

    /**
     * The confirmation dialog is not cancelable, so back presses and outside taps do not close it;
     * the user must answer yes or no.
     */
    override fun delete(selectedFoldersPosition: Int) {
        val context = context
        if (context != null && adapter != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(resources.getString(R.string.delete_folder))
                    .setCancelable(false)
                    .setPositiveButton(resources.getString(R.string.yes_delete),
                            DialogInterface.OnClickListener { di, i ->
                                val folderId = adapter!!.getItemId(selectedFoldersPosition)
                                // Code 2 asks the host to delete the folder whose id was read from
                                // the adapter when yes was pressed.
                                val listener = fragmentInteractionListener
                                if (listener != null) {
                                    listener.onFragmentInteraction(folderId, null,
                                            null, null, null, selectedFoldersPosition, 2)
                                }
                                removeFragment()
                            })
                    .setNegativeButton(resources.getString(R.string.no_delete),
                            BookmarksFoldersFragmentNoDeleteClickListener)
            // Skips showing the dialog if the fragment has no activity or the activity is
            // finishing.
            val activity = activity
            if (activity != null) {
                if (!activity.isFinishing) {
                    val alert = builder.create()
                    alert.show()
                    Utils.changeFontForAlertDialog(alert)
                }
            }
        }
    }

    private fun closeKeyboard() {
        val context = context
        if (context != null) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the keyboard's state, so this hides the keyboard only if it is
            // currently shown.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    override fun moveBookmark(position: Int) {
    }
}
