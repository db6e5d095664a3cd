/*
 * Inflates the tabbed filters layout, applies the app font and sets an upper-cased title. It also
 * registers itself as an observer of its own lifecycle. The saved view choice is read once in
 * onCreate. Flags record whether a view has been created and whether the hide-seen toggle was
 * clicked.
 */
package io.raltanor.stackademia.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.databinding.FragmentTabbedFiltersBinding
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

import java.util.Locale

class TestTabbedFragment : Fragment(), LifecycleObserver {
    lateinit var binding: FragmentTabbedFiltersBinding
    private var viewCreated: Boolean = false
    /**
     * Stays -1 until onCreate reads the stored view choice.
     */
    private var userViewChoice = -1
    private var hideSeenPapersToggleClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleLogger.logDebug("Tessa","oncreate - tabbed")
        userViewChoice = UserPrefs.getInstance().viewChoice

        lifecycle.addObserver(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SimpleLogger.logDebug("Tessa","oncreateview - tabbed")
        // This is reset each time a view is created, so a click recorded for an earlier view does
        // not carry over.
        hideSeenPapersToggleClicked = false
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tabbed_filters,
            container,
            false
        )

        Utils.applyFont(binding.root)

        viewCreated = true


        // Locale.ROOT keeps the upper-casing the same on every device locale, so, for example, a
        // Turkish locale does not turn i into a dotted capital.
        binding.title.text = Utils.applyFontToString(getString(R.string.my_publications).toUpperCase(Locale.ROOT))

        return binding.root

    }


}
