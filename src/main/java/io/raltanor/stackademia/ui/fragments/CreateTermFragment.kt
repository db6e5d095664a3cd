/*
 * Shows a full-screen dialog for creating, editing or removing one feed term: an abstract keyword,
 * a topic, or an author given as first and last name. Arguments built by newInstance carry a
 * Gson-serialized FilterCreationContext, an optional list position and an update flag.
 * onCreateView reads them, sets selectedType, and lays out the fields, hints, match-type boxes and
 * validation for that type. A 200 ms delayed task refills the fields from the original terms and
 * only then attaches text watchers, which switch between keyword and topic modes while the user
 * types. Validators enable or disable the add and delete buttons, and results leave through the
 * shared companion listener.
 */
package io.raltanor.stackademia.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.adroitandroid.chipcloud.Chip
import com.adroitandroid.chipcloud.ChipListener
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.FilterCreationContext
import io.raltanor.stackademia.databinding.FragmentFilterDialogBinding
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.StringUtils
import io.raltanor.stackademia.util.Utils
import java.util.Locale

/**
 * State is shared between the view callbacks: selectedType decides which validator and which
 * branch of createNewFilterCreationContext run, and isTopicSelected records whether the topic text
 * came from a chip, a suggestion or a saved topic term.
 */
class CreateTermFragment : DialogFragment() {

    private lateinit var binding: FragmentFilterDialogBinding
    private var adapter: AutoCompleteAdapter? = null
    /**
     * Uppercased text of the currently selected chips, kept free of duplicates; cleared together
     * with the chip views by clearSelectedKeywords.
     */
    private val selected: MutableList<String> = ArrayList()
    val topics: MutableList<String> = ArrayList()

    /**
     * True while the author layout is shown; checkAuthorValid then checks the last name instead of
     * the first field.
     */
    var isAuthor = false
    private var isTopicSelected = false
    private var isUpdate = false
    /**
     * Null when the arguments carry no POSITION; passed unchanged to every listener callback.
     */
    private var position: Int? = null
    /**
     * One of "abstract", "topic" or "author". It starts from the context's match_field and can
     * change while the user types.
     */
    var selectedType = "abstract"
    /**
     * Lowercase marker, 7 characters long. Text is lowercased before comparison, so "Art (TOPIC)"
     * also matches.
     */
    private val topicSuffix = "(topic)"
    /**
     * Type fixed when the view was built. The text watcher uses it to decide whether removing the
     * suffix falls back to "abstract" or keeps the current type.
     */
    private var initialTermType = "abstract"

    /**
     * Stretches the dialog window to match the parent in both directions each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Runs in a fixed order: read arguments, set the type-specific title and validation, restore
     * the match boxes, fill the fields, schedule the delayed refill, then lay out the fields for
     * the type.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_filter_dialog, container, false)

        // On API 30 and above, pads the root's bottom by the keyboard height so the fields and
        // buttons stay above it. The insets are returned unchanged either way.
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeHeight =
                    insets.getInsets(WindowInsets.Type.ime()).bottom
                binding.root.setPadding(
                    0,
                    0,
                    0,
                    imeHeight
                )
                insets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemGestures())
            }
            insets
        }

        // we use a special adapter for the auto-complete list so we can style it properly
        adapter = object : AutoCompleteAdapter(
            context,
            android.R.layout.simple_list_item_1
        ) {
            // Styles each suggestion row as single-line, 15sp, ellipsized and uppercased. In
            // keyword mode the first row gets the primary color and a grey border. Every other row
            // resets its color and background, because row views can be recycled.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val tv = view.findViewById<TextView>(android.R.id.text1)
                tv.maxLines = 1

                tv.textSize = 15f
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.text = tv.text.toString().uppercase(Locale.getDefault())

                Utils.applyFont(view)

                if (position == 0 && selectedType == "abstract") {
                    tv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    tv.setBackgroundResource(R.drawable.simple_border_grey)
                } else {
                    tv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_text
                        )
                    )
                    tv.background = null
                }

                return view
            }
        }.apply {
            // Any add or clear on the adapter redraws the dropdown.
            setNotifyOnChange(true)
        }
        // Suggestions may appear after one typed character.
        binding.filterNameA.setThreshold(1)

        // Stays null when there are no arguments or no serialized context. Gson turns the "null"
        // text stored for a null context back into null.
        var filterCreationContext: FilterCreationContext? = null
        val args = arguments
        if (args != null) {
            if (args.containsKey(POSITION)) {
                position = args.getInt(POSITION, 0)
            }
            if (args.containsKey(FILTER_CREATION_CONTEXT)) {
                filterCreationContext = Gson().fromJson(
                    args.getString(FILTER_CREATION_CONTEXT),
                    FilterCreationContext::class.java
                )
            }
            if (args.containsKey(IS_UPDATE)) {
                isUpdate = args.getBoolean(IS_UPDATE, false)
            }
        }

        binding.filterToolbar.setNavigationOnClickListener {
            if (activity != null
                && !requireActivity().isFinishing
            ) {
                dismiss()
            }
        }

        // Only a saved topic term starts as selected. A new topic must still be picked from a chip
        // or a suggestion before it can be added.
        if (filterCreationContext?.match_field == "topic") {
            // this is an existing term based on topic
            isTopicSelected = true
        }

        // With no context, or no match_field, the dialog behaves as a keyword term.
        selectedType = filterCreationContext?.match_field ?: "abstract"

        // Sets the title and help icon for a known field and runs its validator once. A null
        // match_field matches no branch, so these views are left untouched here.
        when (filterCreationContext?.match_field) {
            "abstract" -> {
                binding.questionMarkIcon.visibility = View.VISIBLE
                if (isUpdate) {
                    binding.title.text = resources.getString(R.string.edit_keyword_topic)
                } else {
                    binding.title.text = resources.getString(R.string.enter_keyword_topic)
                }
                checkKeywordValid()
            }
            "topic" -> {
                binding.questionMarkIcon.visibility = View.VISIBLE
                if (isUpdate) {
                    binding.title.text = resources.getString(R.string.edit_keyword_topic)
                } else {
                    binding.title.text = resources.getString(R.string.enter_keyword_topic)
                }
                checkTopicValid(isTopicSelected)
            }
            "author" -> {
                binding.questionMarkIcon.visibility = View.GONE
                if (isUpdate) {
                    binding.title.text = resources.getString(R.string.edit_author)
                } else {
                    binding.title.text = resources.getString(R.string.enter_author)
                }
                checkAuthorValid()
            }
        }

        // Preliminary value: true for an author context with exactly two terms, e.g. ["ADA",
        // "LOVELACE"]. The layout switch further down overwrites it with true for author and false
        // otherwise.
        isAuthor = (filterCreationContext?.match_field == "author"
                && filterCreationContext!!.terms?.size == 2)

        binding.filterNameA.setAdapter(adapter)

        // Kept so the delayed task can refill the fields after the layout switch below has cleared
        // them.
        val originalTerms = filterCreationContext?.terms

        // Chip text is uppercased before it is tracked. Keyword mode only revalidates. Topic mode
        // marks the topic as picked on select and unpicks it on deselect.
        binding.keywords.setChipListener(object : ChipListener {
            override fun chipSelected(i: Int) {
                val view = binding.keywords.getChildAt(i) as Chip
                insertSelectedKeyword(view.text.toString().uppercase(Locale.getDefault()))
                if (selectedType == "abstract") {
                    checkKeywordValid()
                } else if (selectedType == "topic") {
                    isTopicSelected = true
                    checkTopicValid(isTopicSelected)
                }
                view.post {}
            }

            override fun chipDeselected(i: Int) {
                val view = binding.keywords.getChildAt(i) as Chip
                removeSelectedKeyword(view.text.toString().uppercase(Locale.getDefault()))
                if (selectedType == "abstract") {
                    checkKeywordValid()
                } else if (selectedType == "topic") {
                    isTopicSelected = false
                    checkTopicValid(isTopicSelected)
                }

                view.post {}
            }
        })

        // Exact and phrase act as mutually exclusive boxes: checking one unchecks the other, while
        // unchecking leaves the other alone.
        binding.exactMatch.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.phraseMatch.isChecked = false
            }
        }

        binding.phraseMatch.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.exactMatch.isChecked = false
            }
        }

        // Restores the saved match type. The layout switch and the delayed task may change these
        // boxes again.
        if (filterCreationContext?.match_type == "exact") {
            binding.exactMatch.isChecked = true
        } else if (filterCreationContext?.match_type == "phrase") {
            binding.phraseMatch.isChecked = true
        }

        // Builds a new context from the current fields and reports it with the stored position,
        // then signals that a term was added, then closes.
        binding.addButton.setOnClickListener {
            var topic = binding.filterNameA.text.toString().trim()

            // strip the topic suffix if the term ends with it
            if (topic.lowercase().endsWith(topicSuffix)) {
                topic = topic.substring(
                    0,
                    topic.length - topicSuffix.length
                )
            }

            // onFilterNameChanged receives the new context before onTermAdded is called.
            updateTextFieldsAndContext(position)
            listener?.onTermAdded()

            // Dismisses only while the host activity exists and is not finishing.
            if (activity != null
                && !requireActivity().isFinishing
            ) {
                dismiss()
            }
        }

        // Delete reports only the position; a null position is passed on as null.
        binding.deleteButton.setOnClickListener {
            removeTerm(position)
            if (activity != null
                && !requireActivity().isFinishing
            ) {
                dismiss()
            }
        }

        // This first fill also reports the original context to the listener. The layout switch
        // below then blanks the text fields, so the delayed task fills them again.
        updateEditable(originalTerms, filterCreationContext)

        // pretend a click was sent to the text field so we will listen for state on the view
        // that way it enables exact/phrase as appropriate

        Handler(Looper.getMainLooper()).postDelayed({
            // A down/up pair at (0, 0) is dispatched so the field runs its touch handling as if it
            // had been tapped.
            binding.filterNameA.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0
                )
            )
            binding.filterNameA.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0f, 0f, 0
                )
            )
            // trigger listeners that will add terms
            updateEditable(originalTerms, filterCreationContext)
            // Recomputes the boxes from the refilled text. Multi-word text turns phrase on, which
            // clears exact through the pair listeners, so the following check restores exact for a
            // saved exact keyword.
            updateMatchType()
            if (selectedType == "abstract" && filterCreationContext?.match_type == "exact") {
                binding.exactMatch.isChecked = true
            }

            // Revalidates against the refilled text so the buttons match the restored term.
            when (selectedType) {
                "abstract" -> {
                    checkKeywordValid()
                }
                "topic" -> {
                    checkTopicValid(isTopicSelected)
                }
                "author" -> {
                    checkAuthorValid()
                }
            }

            // Watchers are added only after the programmatic fills, so restoring saved text does
            // not flip the type or clear chips. This runs once per created view.
            attachListeners()
            binding.filterNameA.requestFocus()
        }, 200)

        // a suggestion picked from the auto-complete list marks a topic as selected
        binding.filterNameA.setOnItemClickListener { adapterView, view, position, l ->
            val item = adapter?.getItem(position)
            // Picking a suggestion in topic mode counts as choosing a real topic, which
            // checkTopicValid needs before it enables the buttons.
            if (selectedType == "topic") {
                // user selected topic from auto-complete, nice!  mark it as such
                isTopicSelected = true
                checkTopicValid(isTopicSelected)
            }
        }

        // Configures the fields for the chosen type and fixes initialTermType. Each branch blanks
        // both text fields, which is why the delayed task restores them.
        when (selectedType) {
            "abstract" -> {
                initialTermType = "abstract"

                binding.textInputLayoutB.visibility = View.GONE
                val hint = resources.getString(R.string.enter_term)

                binding.filterNameA.hint = hint
                binding.filterNameA.setText("")
                binding.filterNameB.setText("")

                binding.keywords.visibility = View.VISIBLE

                isAuthor = false
                binding.matchType.visibility = View.VISIBLE
            }
            "topic" -> {
                initialTermType = "topic"

                binding.textInputLayoutA.error = null
                binding.textInputLayoutB.visibility = View.GONE
                val hint = resources.getString(R.string.enter_term)
                binding.filterNameA.hint = hint
                binding.filterNameA.setText("")
                binding.filterNameB.setText("")

                // Topic mode drops old suggestions and selected chips. The chip cloud's visibility
                // is not changed here, unlike in author mode.
                adapter?.clear()
                clearSelectedKeywords()

                isAuthor = false
                binding.matchType.visibility = View.GONE
            }
            "author" -> {
                initialTermType = "author"

                binding.textInputLayoutA.error = null
                binding.textInputLayoutB.visibility = View.VISIBLE
                val hint1 = resources.getString(R.string.first_name)
                val hint2 = resources.getString(R.string.last_name)
                binding.filterNameA.hint = hint1
                binding.filterNameB.hint = hint2
                binding.filterNameA.setText("")
                binding.filterNameB.setText("")

                binding.keywords.visibility = View.GONE

                // From here on, isAuthor equals selectedType == "author".
                isAuthor = true

                adapter?.clear()
                clearSelectedKeywords()
                binding.matchType.visibility = View.GONE
            }
        }

        // Treats an up event whose raw x lies within the end drawable's width of the field's right
        // edge as a tap on a clear icon. It performs a click, empties the field and consumes the
        // event. Index 2 of compoundDrawables is the right drawable. With no such drawable, or
        // after a logged exception, the event falls through to normal handling.
        binding.filterNameA.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.filterNameA.compoundDrawables[2] != null) {
                        if (event.rawX >= binding.filterNameA.right - binding.filterNameA.compoundDrawables[2].bounds.width()) {
                            v?.performClick()
                            binding.filterNameA.setText("")
                            return@setOnTouchListener true
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError("", e.toString())
            }
            return@setOnTouchListener false
        }

        // Same clear behavior for the last-name field, except that the event is not consumed after
        // clearing, so the field still handles it.
        binding.filterNameB.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.filterNameB.compoundDrawables[2] != null) {
                        if (event.rawX >= binding.filterNameB.right - binding.filterNameB.compoundDrawables[2].bounds.width()) {
                            v?.performClick()
                            binding.filterNameB.setText("")
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError("", e.toString())
            }
            return@setOnTouchListener false
        }
        binding.questionMarkIcon.setOnClickListener {
            listener?.openHelpScreen()
        }

        Utils.applyFont(binding.root)

        return binding.root
    }

    /**
     * Loads the animation resource passed in nextAnim and attaches a listener whose callbacks do
     * nothing, then returns that animation for the transition.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val rotateAnimation = AnimationUtils.loadAnimation(activity, nextAnim)
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // not used
            }

            override fun onAnimationEnd(animation: Animation?) {
                // not used
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // not used
            }
        })
        return rotateAnimation
    }

    /**
     * Exact is offered for any non-empty text and unchecked when the field is empty. Phrase is
     * enabled and checked whenever StringUtils.stringHasMultipleWords accepts the text; otherwise
     * it is disabled and unchecked. Phrase is handled second and checking it clears exact, so
     * multi-word text ends with only phrase checked.
     */
    private fun updateMatchType() {
        if (binding.filterNameA.text.isNotEmpty()) {
            binding.exactMatch.isEnabled = true
            binding.exactMatch.isClickable = true
        } else {
            binding.exactMatch.isEnabled = false
            binding.exactMatch.isClickable = false
            binding.exactMatch.isChecked = false
        }
        if (StringUtils.stringHasMultipleWords(binding.filterNameA.text.toString())) {
            binding.phraseMatch.isEnabled = true
            binding.phraseMatch.isClickable = true
            binding.phraseMatch.isChecked = true
        } else {
            binding.phraseMatch.isEnabled = false
            binding.phraseMatch.isClickable = false
            binding.phraseMatch.isChecked = false
        }
    }

    /**
     * Both watchers act in onTextChanged, so every keystroke reruns type detection and validation.
     */
    private fun attachListeners() {
        // we do this so we can check if the user is putting a single word and for that allow exact match
        // otherwise only show phrase match be default
        binding.filterNameA.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // not used
            }

            // For example, typing "Cells (topic)" switches to topic mode even if the dialog opened
            // as a keyword. Deleting the suffix returns to "abstract" only when the dialog opened
            // as a keyword; otherwise the type stays as it was.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // switch to topic when the text ends with the topic suffix
                val topic = charSequence.toString().trim().lowercase()
                selectedType = if (topic.endsWith(topicSuffix)) {
                    "topic"
                } else if (initialTermType == "abstract") {
                    "abstract"
                } else {
                    selectedType
                }

                when (selectedType) {
                    "author" -> {
                        checkAuthorValid()
                    }
                    "topic" -> {
                        // Any edit invalidates a previously picked topic. Emptying the field falls
                        // back to keyword mode with the keyword layout.
                        isTopicSelected = false
                        if (Utils.isStringNullOrEmpty(charSequence.toString().trim())) {
                            selectedType = "abstract"
                            updateLayoutForKeyword()
                        } else {
                            selectedType = "topic"
                            clearSelectedKeywords()
                            binding.matchType.visibility = View.GONE
                            checkTopicValid(isTopicSelected)
                        }
                    }
                    else -> {
                        // Covers keyword mode: each edit clears the selected chips, then
                        // revalidates and refreshes the match boxes.
                        updateLayoutForKeyword()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // not used
            }
        })

        binding.filterNameB.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // not used
            }

            // Only checkAuthorValid reads the second field. It runs in every mode; outside author
            // mode isAuthor is false, so it checks the first field.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                checkAuthorValid()
            }

            override fun afterTextChanged(s: Editable) {
                // not used
            }
        })
    }

    /**
     * Shows the match boxes, drops chip selections, and then revalidates the keyword and refreshes
     * the boxes from the current text.
     */
    private fun updateLayoutForKeyword() {
        binding.matchType.visibility = View.VISIBLE
        clearSelectedKeywords()
        checkKeywordValid()
        updateMatchType()
    }

    /**
     * Fills the fields from saved terms for the current type. When it fills them, it reports the
     * given context to the listener through updateTextFields. Keyword and topic use terms[0].
     * Author needs at least two terms with a non-empty second one, e.g. ["ADA", "LOVELACE"] fills
     * both fields and focuses the last name. A null or empty list changes nothing.
     */
    private fun updateEditable(
        filterTerms: List<String>?,
        filterCreationContext: FilterCreationContext?
    ) {
        if (filterTerms != null && filterTerms.isNotEmpty()) {
            val isStringEquals = selectedType == "abstract"
            if (isStringEquals) {
                if (!Utils.isStringNullOrEmpty(filterTerms[0])) {
                    binding.filterNameA.setText(filterTerms[0])
                    // Puts the cursor at the end of the restored text.
                    binding.filterNameA.setSelection(binding.filterNameA.length())
                    if (filterCreationContext?.match_type == "exact") {
                        binding.exactMatch.isChecked = true
                    } else if (filterCreationContext?.match_type == "phrase") {
                        binding.phraseMatch.isChecked = true
                    }
                    updateTextFields(position, filterCreationContext)
                }
            } else if (selectedType == "topic") {
                if (filterTerms[0] != null) {
                    if (!Utils.isStringNullOrEmpty(filterTerms[0])) {
                        binding.filterNameA.setText(filterTerms[0])
                        binding.filterNameA.setSelection(binding.filterNameA.length())
                        updateTextFields(position, filterCreationContext)
                    }
                }
            } else if (selectedType == "author") {
                if (filterTerms.size >= 2) {
                    if (!Utils.isStringNullOrEmpty(filterTerms[1])) {
                        binding.filterNameA.setText(filterTerms[0])
                        binding.filterNameB.setText(filterTerms[1])
                        binding.filterNameB.setSelection(binding.filterNameB.length())
                        binding.filterNameB.requestFocus()
                        updateTextFields(position, filterCreationContext)
                    }
                }
            }
        }
    }

    private fun clearChipCloud() {
        binding.keywords.removeAllViews()
    }

    /**
     * Reports a context freshly built from the fields, not the one the dialog opened with.
     */
    private fun updateTextFieldsAndContext(position: Int?) {
        updateTextFields(
            position,
            createNewFilterCreationContext()
        )
    }

    /**
     * Builds the outgoing context from the fields, uppercasing and trimming each term. Keyword
     * mode stores the text with match_type exact or phrase, or with no match_type when neither box
     * is checked. Topic mode strips the suffix, e.g. "Machine Learning (topic)" loses its 7 suffix
     * characters and becomes "MACHINE LEARNING". It does so only when a topic was picked or an
     * existing term is edited; otherwise the context has an empty term list and no match_field.
     */
    private fun createNewFilterCreationContext(): FilterCreationContext {
        val filterCreationContext = FilterCreationContext()
        filterCreationContext.terms = ArrayList()
        val isAbstract = selectedType == "abstract"
        if (isAbstract) {
            if (binding.keywords.visibility == View.VISIBLE) {
                filterCreationContext.terms?.add(binding.filterNameA.text.toString().uppercase(Locale.getDefault()).trim())
                filterCreationContext.match_field = "abstract"
            } else {
                filterCreationContext.match_field = "abstract"
                filterCreationContext.terms?.add(binding.filterNameA.text.toString().uppercase(Locale.getDefault()).trim())
            }
            if (binding.exactMatch.isChecked) {
                filterCreationContext.match_type = "exact"
            } else if (binding.phraseMatch.isChecked) {
                filterCreationContext.match_type = "phrase"
            }
        } else if (selectedType == "author") {
            filterCreationContext.match_field = "author"
            filterCreationContext.terms = ArrayList()
            filterCreationContext.terms!!.add(binding.filterNameA.text.toString().uppercase(Locale.getDefault()).trim())
            // The last name is added whenever the field's Editable is non-null, so an empty last
            // name is stored as an empty string.
            if (binding.filterNameB.text != null) {
                filterCreationContext.terms!!.add(
                    binding.filterNameB.text.toString().uppercase(Locale.getDefault()).trim()
                )
            }
        } else if (selectedType == "topic") {
            if (isTopicSelected) {
                var topic = binding.filterNameA.text.toString().trim()

                // strip the topic suffix if the term ends with it
                if (topic.lowercase().endsWith(topicSuffix)) {
                    topic = topic.substring(
                        0,
                        topic.length - topicSuffix.length
                    )
                }

                filterCreationContext.match_field = "topic"
                filterCreationContext.terms!!.add(topic.uppercase(Locale.getDefault()).trim())
            } else {
                if (isUpdate) {
                    var topic = binding.filterNameA.text.toString().trim()

                    // strip the topic suffix if the term ends with it
                    if (topic.lowercase().endsWith(topicSuffix)) {
                        topic = topic.substring(
                            0,
                            topic.length - topicSuffix.length
                        )
                    }

                    filterCreationContext.match_field = "topic"
                    filterCreationContext.terms!!.add(topic.uppercase(Locale.getDefault()).trim())
                }
            }
        }
        return filterCreationContext
    }

    /**
     * Uppercases again so callers may pass any case; a keyword already present is not added twice.
     */
    private fun insertSelectedKeyword(keyword: String) {
        val uppercaseKeyword = keyword.uppercase(Locale.getDefault())
        if (!selected.contains(uppercaseKeyword)) {
            selected.add(uppercaseKeyword)
        }
    }

    /**
     * Removes one matching uppercased entry; a keyword that is not present is ignored.
     */
    private fun removeSelectedKeyword(keyword: String) {
        val uppercaseKeyword = keyword.uppercase(Locale.getDefault())
        selected.remove(uppercaseKeyword)
    }

    /**
     * Clears both the tracked keywords and the chip views so the two stay in step.
     */
    private fun clearSelectedKeywords() {
        selected.clear()
        clearChipCloud()
    }

    /**
     * All term changes leave through the companion listener; when no listener is set, nothing is
     * reported.
     */
    private fun updateTextFields(position: Int?, filterContext: FilterCreationContext?) {
        listener?.onFilterNameChanged(filterContext, position)
    }

    private fun removeTerm(position: Int?) {
        listener?.onTermRemoved(position)
    }

    /**
     * Gives the dialog window the DialogAnimation style for its enter and exit animations.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog!!.window != null) {
            dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    /**
     * A term is valid with at least two characters after trimming and nothing that
     * Utils.containsInvalidFilterLogic rejects. For example, " a" trims to "a" and disables the
     * buttons, while "AI" enables them. A rejected term shows the error text and returns false
     * even when it is long enough; in every other case the error is cleared.
     */
    private fun checkKeywordValid(): Boolean {
        // the term needs at least two characters
        var isValid = false
        val filterName = binding.filterNameA.text.toString().trim()

        if (filterName.length >= 2) {
            isValid = true
            enableButtons()
            binding.textInputLayoutA.error = null
        } else {
            isValid = false
            disableButtons()
        }

        if (Utils.containsInvalidFilterLogic(filterName)) {
            val invalidInput = resources.getString(R.string.feed_terms_cannot_contain)
            binding.textInputLayoutA.error = invalidInput
            disableButtons()
            return false
        }
        binding.textInputLayoutA.error = null
        return isValid
    }

    /**
     * A picked topic with any non-blank text enables the buttons. Otherwise the buttons are
     * disabled. Untrimmed text longer than two characters, e.g. "gen", shows the no-topic message,
     * while "ge" shows no error.
     */
    private fun checkTopicValid(isTopicSelected: Boolean) {
        if (isTopicSelected && binding.filterNameA.text.toString()
                .trim().isNotEmpty()
        ) {
            enableButtons()
            binding.textInputLayoutA.error = null
            return
        }
        if (binding.filterNameA.text.toString().length > 2) {
            binding.textInputLayoutA.error = resources.getString(R.string.no_topic_message)
        } else {
            binding.textInputLayoutA.error = null
        }
        disableButtons()
    }

    /**
     * In author mode only the last name is checked, and it needs at least two characters after
     * trimming: "Li" passes and "L" fails. In other modes the first field must be non-blank. Only
     * the second field's error is cleared, and no error text is set here.
     */
    private fun checkAuthorValid(): Boolean {
        // with both names the last name must be longer than one character
        var isValid = false
        val filterNameA = binding.filterNameA.text.toString().trim()
        val filterNameB = binding.filterNameB.text.toString().trim()
        if (isAuthor) {
            if (filterNameB.isNotEmpty() && filterNameB.length > 1) {
                isValid = true
                enableButtons()
                binding.textInputLayoutB.error = null
            } else {
                isValid = false
                disableButtons()
            }
        } else {
            // otherwise the first field just must not be empty
            if (filterNameA.isNotEmpty()) {
                isValid = true
                enableButtons()
                binding.textInputLayoutB.error = null
            } else {
                isValid = false
                disableButtons()
            }
        }
        return isValid
    }

    /**
     * Enabled state is shown in the accent color, on the add button's tint and on the delete
     * button's text.
     */
    private fun enableButtons() {
        binding.addButton.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
        binding.addButton.isEnabled = true
        binding.deleteButton.setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.colorAccent
                )
            )
        )
        binding.deleteButton.isEnabled = true
    }

    /**
     * Disabled state uses the secondary color on the same two buttons, mirroring enableButtons.
     */
    private fun disableButtons() {
        binding.addButton.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.colorSecondary))
        binding.addButton.isEnabled = false
        binding.deleteButton.setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.colorSecondary
                )
            )
        )
        binding.deleteButton.isEnabled = false
    }

    /**
     * Keeps its own list, mData, apart from ArrayAdapter's storage. getCount and getItem read only
     * mData, and getFilter returns the custom filter, so the dropdown shows whatever
     * publishResults last stored.
     */
    open inner class AutoCompleteAdapter : ArrayAdapter<String>, Filterable {

        private var mData: ArrayList<String> = ArrayList()

        var newFilter: Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults()
            }

            // Entries containing "(topic)" are lowercased, stripped of it and trimmed, e.g.
            // "Genetics (topic)" becomes "genetics". Each is kept once, unless the plain form is
            // already among the values. Other entries pass through unchanged. Null or empty values
            // leave an empty list, and the dropdown is refreshed in every case.
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val values = results?.values as? List<*>
                if (!values.isNullOrEmpty()) {
                    // trap any terms that come back with "(topic)" as a subtype
                    val myTmpResults: ArrayList<String> = arrayListOf()
                    for (value in values) {
                        val result = value.toString()
                        if (result.contains("(topic)")) {
                            val tmpResult: String = result.lowercase().replace("(topic)", "").trim()
                            if (!values.contains(tmpResult) && !myTmpResults.contains(tmpResult)) {
                                myTmpResults.add(tmpResult)
                            }
                        } else {
                            myTmpResults.add(result)
                        }
                    }
                    mData = myTmpResults
                } else {
                    mData = arrayListOf()
                }
                notifyDataSetChanged()
            }
        }

        /**
         * The context must be non-null; the fragment creates this adapter in onCreateView.
         */
        constructor(context: Context?, textViewResourceId: Int) : super(
            context!!,
            textViewResourceId
        )

        override fun getCount(): Int {
            return mData.size
        }

        /**
         * Reads under a lock on the current list object; an index beyond mData's size throws.
         */
        override fun getItem(index: Int): String {
            synchronized(mData) {
                return mData[index]
            }
        }

        override fun getFilter(): Filter {
            return newFilter
        }
    }


    companion object {

        const val FILTER_CREATION_CONTEXT = "filter_creation_context"
        const val IS_UPDATE = "is_update"
        const val POSITION = "position"
        private const val TITLE = "title"
        /**
         * Shared by every instance. Each newInstance call replaces it, so the most recently
         * created dialog's listener receives all callbacks.
         */
        var listener: FeedCreationListener? = null

        /**
         * Packs the arguments that onCreateView reads. The context is stored as JSON, and a null
         * context as the JSON text null. POSITION is left out when position is null, so the
         * fragment keeps a null position.
         */
        fun newInstance(
            title: String?,
            position: Int?,
            filterCreationContext: FilterCreationContext?,
            isUpdate: Boolean,
            listener: FeedCreationListener
        ): CreateTermFragment {
            val editNameDialogFragment = CreateTermFragment()
            val args = Bundle()
            args.putString(TITLE, title)
            if (position != null) {
                args.putInt(POSITION, position)
            }
            args.putString(
                FILTER_CREATION_CONTEXT,
                Gson().toJson(filterCreationContext)
            )
            args.putBoolean(IS_UPDATE, isUpdate)
            editNameDialogFragment.arguments = args
            Companion.listener = listener
            return editNameDialogFragment
        }
    }
}
