/*
 * Shows the stored bookmark folders as a pick list topped by a "New" entry, and reports each
 * choice to the BookmarksFoldersFragmentInteraction listener rather than changing folders itself.
 * Its inputs live in companion fields that newInstance sets before building the fragment. The
 * adapter calls back select, rename, delete and create. Select, delete and the create button tag
 * their reports with action codes 1, 2 and 3, and every report ends by removing the fragment in
 * its own transaction.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.databinding.FragmentBookmarksFoldersListBinding
import io.raltanor.stackademia.ui.adapter.ResearcherFoldersListAdapter
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentInteraction
import io.raltanor.stackademia.ui.listeners.BookmarksFoldersFragmentListener
import io.raltanor.stackademia.ui.views.ResearcherContextMenuManager
import io.raltanor.stackademia.util.Utils

import java.util.ArrayList

class BookmarksFoldersMenuFragment : Fragment(), BookmarksFoldersFragmentListener {
    private lateinit var binding: FragmentBookmarksFoldersListBinding
    private var adapter: ResearcherFoldersListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // root; that root is then passed to Utils.applyFont.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks_folders_list, container, false)
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData reads binding, which onCreateView has set by the time this runs.
        loadData()
    }

    fun loadData(){
        val folders = ArrayList<BookmarksFolder>()
        val allFolders = BookmarksFolderQueries.getBookmarksFolders()
        // The "New" placeholder with id 0 is added only when stored folders exist: three stored
        // folders give the adapter four items with the placeholder first, while none leave the
        // list empty so handleEmptyList shows noFoldersText.
        if(allFolders.isNotEmpty()){
            val headItem = BookmarksFolder()
            headItem.id = 0
            headItem.name = "New"
            folders.add(headItem)
            folders.addAll(allFolders)
        }
        layoutManager = LinearLayoutManager(context)
        binding.foldersList.layoutManager = layoutManager
        // Positions come from the companion fields, and this fragment is passed as the listener
        // that receives select, rename, delete and create.
        adapter = ResearcherFoldersListAdapter(context, papersPosition, currentFoldersPosition, folders, binding.foldersList, this)
        binding.foldersList.adapter = adapter
        handleEmptyList()
        if(context != null)
            // requireContext throws when the fragment is detached, hence the context check first.
            binding.foldersList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL))
        binding.cancelButton.setOnClickListener {
            // Cancel reports only currentFoldersPosition, closes any shown context menu and
            // removes the fragment.
            fragmentInteractionListener?.onFragmentInteraction(null, null, null, null, currentFoldersPosition, null, null)
            dismissContextMenu()
            removeFragment()
        }
        binding.createFolderButton.setOnClickListener {
            // Creating the folder is left to the listener, told through action code 3 together
            // with the paper id and both positions.
            fragmentInteractionListener?.onFragmentInteraction(null, paperId, null, papersPosition, currentFoldersPosition, null, 3)
            removeFragment()
        }
        // Taps on the list or on the background close a context menu shown by
        // ResearcherContextMenuManager.
        binding.foldersList.setOnClickListener {
            dismissContextMenu()
        }
        binding.mainView.setOnClickListener {
             dismissContextMenu()
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its layout space while the empty
     * text shows.
     */
    private fun handleEmptyList(){
        if(binding.foldersList.adapter != null) {
            if (binding.foldersList.adapter?.itemCount == 0) {
                binding.foldersList.visibility = View.INVISIBLE
                binding.noFoldersText.visibility = View.VISIBLE
            } else {
                binding.foldersList.visibility = View.VISIBLE
                binding.noFoldersText.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Companion state is shared by all instances and stays after the fragment is gone, until
         * the next newInstance call overwrites it.
         */
        var fragmentInteractionListener: BookmarksFoldersFragmentInteraction? = null
        var paperId: Int? = null
        var papersPosition: Int? = null
        var currentFoldersPosition: Int? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment BookmarksFoldersMenuFragment.
         */
        fun newInstance(paperID: Int?, papersPos: Int?, currentFoldersPos: Int?, listener: BookmarksFoldersFragmentInteraction?): BookmarksFoldersMenuFragment {
            paperId = paperID
            papersPosition = papersPos
            currentFoldersPosition = currentFoldersPos
            fragmentInteractionListener = listener
            return BookmarksFoldersMenuFragment()
        }
    }

    private fun removeFragment() {
        val fragmentManager = fragmentManager
        // Removes only this fragment; nothing happens when no fragment manager is attached.
        if (fragmentManager != null) {
            val ft = fragmentManager.beginTransaction()
            val count = fragmentManager.backStackEntryCount
            ft.remove(this)
            ft.commit()
        }
    }

    private fun dismissContextMenu(){
        if(ResearcherContextMenuManager.isContextMenuShowing)
            ResearcherContextMenuManager.hideContextMenu(true)
    }

    override fun moveBookmark(position: Int) {

    }

    override fun create(position: Int) {
        smoothScrollTo(position)
    }

    fun smoothScrollTo(position: Int) {
        binding.foldersList.smoothScrollToPosition(position)
    }

    /**
     * papersPosition and currentFoldersPosition here are the parameters, shadowing the companion
     * fields, while paperId comes from the companion. The listener is told only when the adapter
     * exists, but the fragment is removed whenever a listener is set.
     */
    override fun select(folderId: Long?, papersPosition: Int?, currentFoldersPosition: Int?, selectedFoldersPosition: Int?) {
        if(fragmentInteractionListener != null) {
            if(adapter != null)
                fragmentInteractionListener?.onFragmentInteraction(folderId = folderId,paperId = paperId, papersPos = papersPosition, actionCode = 1, currentFoldersListPosition = currentFoldersPosition, selectedFolderListPosition = selectedFoldersPosition)
            removeFragment()
        }
    }

    override fun rename(text: String, selectedFoldersPosition: Int) {
        // adapter!! requires loadData to have run first; the id is read at the given adapter
        // position.
        val folderId = adapter!!.getItemId(selectedFoldersPosition)
        fragmentInteractionListener?.onFragmentInteraction(folderId = folderId, renameText = text, selectedFolderListPosition = selectedFoldersPosition)
        removeFragment()
    }

    override fun delete(selectedFoldersPosition: Int) {
        if(context != null && adapter != null) {
            val builder = AlertDialog.Builder(requireContext())
            // The dialog cannot be dismissed by back or by an outside touch; only the positive
            // button reports action code 2 and removes the fragment, while the negative one does
            // nothing.
            builder.setMessage(resources.getString(R.string.delete_folder))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.yes_delete)) { _, _ ->
                    val folderId = adapter!!.getItemId(selectedFoldersPosition)
                    fragmentInteractionListener?.onFragmentInteraction(
                        folderId = folderId,
                        selectedFolderListPosition = selectedFoldersPosition,
                        actionCode = 2
                    )
                    removeFragment()
                }
                .setNegativeButton(
                    resources.getString(R.string.no_delete)
                ) { _, _ -> }
            val activity = activity
            // The dialog is shown only for an activity that is not finishing, and its font is
            // changed after show(), once the dialog's views exist.
            if (activity != null && !activity.isFinishing) {
                val alertDialog = builder.create()
                alertDialog.show()
                Utils.changeFontForAlertDialog(alertDialog)
            }
        }
    }

    private fun closeKeyboard() {
        if (context != null) {
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        }
    }
}
