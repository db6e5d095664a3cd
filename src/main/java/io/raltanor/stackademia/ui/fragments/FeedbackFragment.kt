/*
 * Shows a full-screen dialog where the user ticks which parts of a paper's metadata are wrong,
 * optionally adds free text, and sends the result to the hosting PaperViewerActivity as JSON.
 * onCreateView inflates the binding, wires each row to toggle its checkbox, shows the extra-info
 * field only while the "other" box is checked, and notifies the activity through
 * startFeedbackFeedback. The OK button reads reasonsJson at tap time, passes it to submitFeedback
 * and dismisses. The window animation style moves between DialogAnimation and DialogAnimation2
 * across onActivityCreated, onResume and the end of the fragment animation.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.FragmentFeedbackBinding
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.util.Utils
import org.json.JSONException
import org.json.JSONObject

class FeedbackFragment : DialogFragment() {
    /**
     * Null until onCreateView runs; every getter and listener dereferences it with !!, so they may
     * only run while the view exists.
     */
    private var binding: FragmentFeedbackBinding? = null
    /**
     * Holds the same keys and values as reasonsJson, but in a plain map of booleans plus an
     * optional string.
     */
    private val reasonsMap: Map<String, Any>
        get() {
            val map = HashMap<String, Any>()
            map["abstract_problem"] = binding!!.abstractProblemCheckbox.isChecked
            map["authors_problem"] =
                binding!!.authorsProblemCheckbox.isChecked
            map["title_problem"] = binding!!.titleProblemCheckbox.isChecked
            map["url_problem"] = binding!!.urlProblemsCheckbox.isChecked
            map["doi_problem"] = binding!!.doiProblemCheckbox.isChecked
            map["other_problem"] =
                binding!!.otherProblemsCheckbox.isChecked
            // other_details is added whenever the text is non-null, even if the "other" box is
            // unchecked, so leftover text in the hidden field is still included.
            if (binding!!.extraInfo.text != null) map["other_details"] =
                binding!!.extraInfo.text.toString()
            return map
        }

    /**
     * Rebuilt on every read, so it reflects the checkbox states at the moment OK is tapped; on a
     * JSONException the trace is printed and the object built so far is returned.
     */
    private val reasonsJson: JSONObject
        get() {
            val json = JSONObject()
            try {
                json.put("abstract_problem", binding!!.abstractProblemCheckbox.isChecked)
                json.put("authors_problem", binding!!.authorsProblemCheckbox.isChecked)
                json.put("title_problem", binding!!.titleProblemCheckbox.isChecked)
                json.put("url_problem", binding!!.urlProblemsCheckbox.isChecked)
                json.put("doi_problem", binding!!.doiProblemCheckbox.isChecked)
                json.put("other_problem", binding!!.otherProblemsCheckbox.isChecked)
                if (binding!!.extraInfo.text != null) json.put(
                    "other_details",
                    binding!!.extraInfo.text.toString()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json
        }

    override fun onResume() {
        super.onResume()
        if (dialog != null && dialog!!.window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen;
            // DialogAnimation2 is applied again on each resume.
            dialog?.window?.setLayout(-1, -1)
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation2
        }
    }

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feedback,
            container,
            false
        )
        // Tapping anywhere on a row toggles its checkbox; for the "other" option the listener sits
        // on its text view instead.
        binding!!.abstractProblemLayout.setOnClickListener { binding!!.abstractProblemCheckbox.toggle() }
        binding!!.authorsProblemLayout.setOnClickListener { binding!!.authorsProblemCheckbox.toggle() }
        binding!!.titleProblemLayout.setOnClickListener { binding!!.titleProblemCheckbox.toggle() }
        binding!!.urlProblemLayout.setOnClickListener { binding!!.urlProblemsCheckbox.toggle() }
        binding!!.doiProblemLayout.setOnClickListener { binding!!.doiProblemCheckbox.toggle() }
        binding!!.otherProblemsText.setOnClickListener { binding!!.otherProblemsCheckbox.toggle() }
        // The field stays hidden until the "other" box is checked; the listener below shows and
        // enables it on check and hides and disables it on uncheck.
        binding!!.extraInfo.visibility = View.GONE
        binding!!.otherProblemsCheckbox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            binding!!.extraInfo.isEnabled = isChecked
            if (!isChecked) {
                binding!!.extraInfo.visibility = View.GONE
            } else {
                binding!!.extraInfo.visibility = View.VISIBLE
            }
        }
        binding!!.toolbar.setNavigationOnClickListener { dismiss() }

        // The host activity is cast without a check, so a host other than PaperViewerActivity
        // throws here.
        binding!!.okButton.setOnClickListener {
            (activity as PaperViewerActivity).submitFeedback(reasonsJson)
            dismiss()
        }

        if (activity != null) (activity as PaperViewerActivity?)!!.startFeedbackFeedback()
        Utils.applyFont(binding!!.root)
        return binding!!.root
    }

    /**
     * Loads the animation the fragment manager supplies and, once it ends, swaps a window style
     * still set to DialogAnimation2 back to DialogAnimation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val anim =
            AnimationUtils.loadAnimation(activity as Context, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (dialog != null && dialog!!.window != null) if (dialog!!
                        .window!!.attributes.windowAnimations == R.style.DialogAnimation2
                ) {
                    dialog!!.window!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        return anim
    }

    /**
     * Sets DialogAnimation before the dialog first appears; onResume then replaces it with
     * DialogAnimation2, and the animation listener restores it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (dialog!!.window != null) dialog!!.window!!.attributes.windowAnimations =
            R.style.DialogAnimation
    }
}
