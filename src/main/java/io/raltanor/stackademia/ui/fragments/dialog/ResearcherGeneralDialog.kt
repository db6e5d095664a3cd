/*
 * Shows a yes/no confirmation whose caption and action depend on an integer type passed through
 * the arguments. A negative type asks whether to continue, type 0 asks whether to leave an event,
 * and any other type keeps the layout's caption. Only type 0 notifies the listener, calling
 * onEventClosed when the user confirms. The listener lives in the companion object, so it is
 * shared by all instances, and each newInstance call replaces it.
 */
package io.raltanor.stackademia.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.FragmentGeneralDialogBinding
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralDialogListener
import io.raltanor.stackademia.util.Utils

class ResearcherGeneralDialog : DialogFragment() {

    // Views
    private lateinit var binding: FragmentGeneralDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_dialog, container, false)

        // If there are no arguments, type stays -1 but no caption is set, so the layout's text
        // shows.
        var type = -1

        val bundle = arguments
        bundle?.let {
            type = it.getInt("TYPE", -1)
            if (type < 0)
                binding.caption.text = resources.getString(R.string.are_you_sure_you_want_to_continue)
            else if (type == 0)
                binding.caption.text = resources.getString(R.string.are_you_sure_you_want_to_leave_this_event)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.yesButton.setOnClickListener {
            // Confirming with any other type only dismisses the dialog.
            if (type == 0)
                listener?.onEventClosed()
            dismiss()
        }

        Utils.applyFont(binding.root)

        return binding.root
    }

    /**
     * The attached animation listener has empty callbacks.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val anim = AnimationUtils.loadAnimation(activity, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
        })
        return anim
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)

        if (dialog?.window != null) {
            dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    override fun onResume() {
        super.onResume()
        // Full width and content height, applied once the window exists.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        /**
         * A single static slot: the latest newInstance call sets it for every dialog of this
         * class.
         */
        var listener: ResearcherGeneralDialogListener? = null

        fun newInstance(type: Int, listener: ResearcherGeneralDialogListener): ResearcherGeneralDialog {
            this.listener = listener
            val dialog = ResearcherGeneralDialog()
            val args = Bundle()
            args.putInt("TYPE", type)
            dialog.arguments = args
            return dialog
        }
    }

}
