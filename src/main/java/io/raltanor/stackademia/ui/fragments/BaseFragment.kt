package io.raltanor.stackademia.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the fragments that fill their views in loadData.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Fills the fragment's views. Runs once the view has been created.
     */
    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the view exists when loadData fills it.
        loadData()
    }
}
