/*
 * Shows a list of occupations that the user can pick one from, and reports the choice to a
 * listener. When the view is created, occupations are fetched from the network. Each top-level
 * group's children are flattened into one set and saved to the local database. The list is then
 * filled from the database once the save completes. The cancel and confirm buttons both report to
 * the listener and then remove this fragment with its own transaction. The listener comes from
 * newInstance, or else from the parent fragment or host in onAttach, and it is cleared in
 * onDetach.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationParentModel
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationsModel
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.databinding.FragmentOccupationsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.OccupationsAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils

/**
 * A simple [Fragment] subclass.
 * Use the [OccupationsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OccupationsFragment : Fragment() {

    /**
     * The contract through which the chosen occupation is passed back to whoever opened this
     * fragment.
     */
    interface OnFragmentInteractionListener {
        /**
         * Receives the selected occupation ID, or null when the user cancelled.
         */
        fun onFragmentInteraction(occupationID: Int?)
    }

    /**
     * The listener belongs to this instance; when the system recreates the fragment it is
     * taken from the parent fragment or host if either implements the interface.
     */
    private var fragmentInteractionListener: OnFragmentInteractionListener? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment OccupationsFragment.
         */
        fun newInstance(listener: OnFragmentInteractionListener?) =
                OccupationsFragment().apply {
                    // Inside apply this assignment targets the new instance's field.
                    fragmentInteractionListener = listener
                    // An empty arguments bundle is attached; nothing is read back from it in this
                    // class.
                    arguments = Bundle()
                }
    }
    private lateinit var binding:FragmentOccupationsBinding
    /**
     * The layout manager and adapter stay null until loadData runs, so the confirm button sees no
     * selection before the list is shown.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var occupationsAdapter: OccupationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_occupations, container, false)
        // The loader stays visible until one of the callback branches below hides it.
        binding.loader.visibility = View.VISIBLE
        // fetch occupations from API
        ResearcherAPI.getOccupations(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success) {
                    // A success whose data is not an OccupationsModel falls through to hiding the
                    // loader, with no message.
                    if(data is OccupationsModel) {
                        val occupationsModel: OccupationsModel = data
                        // This is true only when the occupations list exists and has at least one
                        // element; otherwise the loader is hidden silently.
                        if (!occupationsModel.data?.occupations.isNullOrEmpty()) {
                            val occupationsParentModels = occupationsModel.data!!.occupations
                            // take them out from the nested array so that it can be added
                            // to the db
                            val occupations: HashSet<Occupation> = HashSet<Occupation>()
                            // map is used only for its side effect. Each parent's children go into
                            // the set, and entries that are equal by equals/hashCode are stored
                            // once.
                            occupationsParentModels
                                    ?.map{ occupations.addAll(it.children)}
                            // save them to db
                            GeneralQueries.saveOccupations(occupations, object: RealmCallbackListener{
                                override fun onComplete(message: String?) {
                                    binding.loader.visibility = View.GONE
                                    // The list shows what the database query returns, not the set
                                    // that was just saved.
                                    loadData(GeneralQueries.getOccupations())
                                }

                                override fun onFailure(message: String?) {
                                    binding.loader.visibility = View.GONE
                                }

                            })
                            // Returning here leaves the loader visible, because the save callback
                            // hides it.
                            return
                        }
                    }
                    binding.loader.visibility = View.GONE
                } else {
                    binding.loader.visibility = View.GONE
                    // Only a failed request shows a message to the user, and only while the
                    // fragment still has a context.
                    if (context != null) Utils.showUserMessage(context, binding.root, resources.getString(R.string.unable_to_load_occupations))
                }
            }

        })

        binding.cancelButton.setOnClickListener{
            // Cancel always reports null, whatever is selected in the list.
            fragmentInteractionListener?.onFragmentInteraction(null)
                // remove the fragment from the stack
                val ft = fragmentManager?.beginTransaction()
                fragmentManager?.backStackEntryCount
                ft?.remove(this)
                ft?.commit()
        }

        binding.confirmButton.setOnClickListener {
            if (fragmentInteractionListener != null) {
                // The listener is called only when the adapter exists and has a selection. The
                // fragment is removed in every case.
                occupationsAdapter?.selectedOccupation?.let { occupationId ->
                    run {
                        fragmentInteractionListener?.onFragmentInteraction(occupationId)
                    }
                }
            }
                // remove the fragment from the stack
                val ft = fragmentManager?.beginTransaction()
                fragmentManager?.backStackEntryCount
                ft?.remove(this)
                ft?.commit()
            }
        Utils.applyFont(binding.root)

        return binding.root
    }

    /**
     * Each call builds a new layout manager and adapter for the given occupations and adds another
     * divider decoration.
     */
    fun loadData(occupationsParent : List<Occupation>) {
        layoutManager = LinearLayoutManager(context)
        binding.occupationsList.layoutManager = layoutManager
        occupationsAdapter = OccupationsAdapter(context, occupationsParent)
        binding.occupationsList.adapter = occupationsAdapter
        context?.let {
            binding.occupationsList.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.HORIZONTAL))
        }
        binding.occupationsList.setHasFixedSize(true)
    }

    fun createOccupationFromParent(occupationParentModel: OccupationParentModel) {
        val occupationsList: MutableList<Occupation> = ArrayList()
        occupationParentModel.children
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The null check lets a listener passed to newInstance win. Otherwise the parent fragment
        // is tried before the host context.
        if (fragmentInteractionListener == null) {
            fragmentInteractionListener = parentFragment as? OnFragmentInteractionListener
                    ?: context as? OnFragmentInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears this instance's listener only.
        fragmentInteractionListener = null
    }
}
