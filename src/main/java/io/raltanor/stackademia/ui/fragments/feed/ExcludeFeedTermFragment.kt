/*
 * A full-screen dialog lets the user enter one feed term of a given kind (abstract keyword, topic,
 * author or journal) and hands it to an ExcludeTermListener, either as a new excluded term or, in
 * the non-exclude mode, for adding or deleting. newInstance packs the filter, position, flags and
 * match field into the arguments. onCreateView reads them back, builds the autocomplete adapter,
 * lays out the inputs for the match field and then attaches the text watchers. Each edit, dropdown
 * pick or chip toggle runs the check method for the current match field, which sets the error text
 * and turns the buttons on or off through enableButtons and disableButtons. Journal terms are
 * saved through JournalQueries and passed on only after that save completes, while the other kinds
 * are passed on at once.
 */
package io.raltanor.stackademia.ui.fragments.feed

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.adroitandroid.chipcloud.Chip
import com.adroitandroid.chipcloud.ChipListener
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.JournalLight
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.FragmentFilterDialogBinding
import io.raltanor.stackademia.ui.activities.feed.CreateFeedHelpActivity
import io.raltanor.stackademia.ui.adapter.feed.AutoCompleteAdapter
import io.raltanor.stackademia.ui.listeners.feed.AutoCompleteListener
import io.raltanor.stackademia.ui.listeners.feed.ExcludeTermListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.StringUtils
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList
import java.util.Locale

class ExcludeFeedTermFragment : DialogFragment(), AutoCompleteListener {

    /**
     * Dismisses only while the fragment is attached to an activity that is not finishing, so late
     * callbacks such as the journal save result do not dismiss a detached dialog.
     */
    fun onBack() {
        if (this.activity != null && !requireActivity().isFinishing) {
            dismiss()
        }
    }

    private val createFeedTermTag = "Create Feed Term Tag"
    /**
     * Receives the finished term, and the delete request with its position; it is set by
     * newInstance or, failing that, taken from the host context in onAttach.
     */
    var listener: ExcludeTermListener? = null
    /**
     * Deserialized from the "paper_filter" argument; here only its id is used, for the help-icon
     * analytics event.
     */
    private var paperFilter: PaperFilter = PaperFilter()
    /**
     * Stays a fresh Terms() unless the arguments carry a "term" entry; it is the object handed to
     * onDeleteButtonClick.
     */
    private var term: Terms = Terms()
    /**
     * Index passed back unchanged with a delete request so the listener knows which entry to
     * remove.
     */
    private var position: Int = 0
    private var isUpdate = false
    /**
     * True shows only the exclude button; false shows add and delete. enableButtons and
     * disableButtons follow the same split.
     */
    private var isExclude: Boolean = false
    /**
     * One of "abstract", "topic", "author" or "journal_id"; it chooses the layout in setupUI, the
     * check method in every listener and the shape of the term that is built.
     */
    private var matchFiled: String = "abstract"
    /**
     * Filled by addJournals from the autocomplete adapter; the exclude button looks the typed name
     * up here, and while it is null no journal term can be built.
     */
    var journals: ArrayList<PublicationModel>? = null
    /**
     * Set true only by a dropdown pick or a chip selection and reset to false on every text
     * change, so typed topic text alone never enables the buttons.
     */
    private var isTopicSelected = false
    private var autoCompleteAdapter: AutoCompleteAdapter? = null

    /**
     * The adapter's NLP suggestions and topics are not used by this dialog; only journals are
     * kept.
     */
    override fun addNLPSuggestions(nlpSuggestions: Map<String, List<String>>) {
    }

    override fun addTopics(topics: List<String>) {
    }

    override fun addJournals(journals: ArrayList<PublicationModel>) {
        // Each call replaces the earlier list, so the lookup uses the most recent results.
        this.journals = journals
    }

    /**
     * Must run after the arguments are read, because the adapter is built with the matchFiled and
     * isExclude values loaded in onCreateView.
     */
    private fun setupAutoCompleteAdapter() {

        // The adapter gets type 3 when the field is journal_id and 0 otherwise.
        var type: Int = 0
        if (this.matchFiled == "journal_id")
            type = 3

        // The anonymous subclass restyles each dropdown row after the adapter has filled it.
        autoCompleteAdapter = object: AutoCompleteAdapter(context, android.R.layout.simple_list_item_1, type, this@ExcludeFeedTermFragment, matchFiled,isExclude) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View = super.getView(position, convertView, parent)

                // The cast assumes the adapter's row layout has both android.R.id.text1 and
                // R.id.image; a layout without them would throw here.
                val text1 = view.findViewById(android.R.id.text1) as TextView
                val image = view.findViewById(R.id.image) as AppCompatImageView

                val fontSize = 15F
                text1.maxLines = 2
                text1.textSize = fontSize
                text1.ellipsize = TextUtils.TruncateAt.END

                //Upper case the Text Field
                val text = text1.text.toString().uppercase()
                text1.text = text
                Utils.applyFont(view)

                // matchField here resolves to the adapter's own member, since this fragment's
                // field is named matchFiled. For abstract keywords the first row gets the primary
                // colour and a grey border, and every other row is reset, because convertView rows
                // are reused.
                if (position == 0 && matchField == "abstract")
                {
                    text1.setTextColor(resources.getColor(R.color.colorPrimary))
                    text1.setBackgroundResource(R.drawable.simple_border_grey)
                }
                else
                {
                    text1.setTextColor(resources.getColor(R.color.default_text))
                    text1.background = null
                }

                return view
            }
        }

        autoCompleteAdapter!!.setNotifyOnChange(true)

        // Chips in the keywords cloud act like dropdown picks: selecting one re-validates a
        // keyword, or marks a topic as chosen and enables the buttons.
        binding.keywords.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                val chip = binding.keywords.getChildAt(index) as Chip
                var text = chip.text.toString()
                text = text.uppercase()

                if (matchFiled == "abstract") {
                    checkKeywordValid()
                } else if (matchFiled == "topic") {
                    isTopicSelected = true
                    checkTopicValid(true)
                }
                chip.post {

                }
            }

            // Deselecting a topic chip clears the chosen flag and disables the buttons again; for
            // keywords the text is simply re-checked.
            override fun chipDeselected(index: Int) {
                val chip = binding.keywords.getChildAt(index) as Chip
                var text = chip.text.toString()
                text = text.uppercase()
                if (matchFiled == "abstract") {
                    checkKeywordValid()
                } else if (matchFiled == "topic") {
                    isTopicSelected = false
                    checkTopicValid(false)
                }

                chip.post {

                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog the system re-creates (a rotation) hands its term to the screen that opened it.
        listener = listener ?: context as? ExcludeTermListener
    }

    private lateinit var binding: FragmentFilterDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_dialog, container, false)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.filterToolbar.setNavigationOnClickListener { onBack() }

        // Keys match those written by newInstance; match_field falls back to "abstract" when
        // absent, and without arguments the field defaults are kept.
        val extras = arguments
        if (extras != null) {
            paperFilter = Gson().fromJson(extras.getString("paper_filter"), PaperFilter::class.java)
            position = extras.getInt("POSITION")
            isUpdate = extras.getBoolean("is_update")
            isExclude = extras.getBoolean("is_exclude")
            matchFiled = extras.getString("match_field", "abstract")
            if (extras.containsKey("term")) {
                term = Gson().fromJson(extras.getString("term"), Terms::class.java)
            }
        }

        // setupUI runs before attachListeners, so the setText("") resets inside setupUI do not yet
        // fire the watchers; setupUI calls the check methods itself to set the first button state.
        setupAutoCompleteAdapter()
        binding.filterNameA.setAdapter(autoCompleteAdapter)

        setupUI()

        attachListeners()

        // Builds a Terms object whose match_field is the current field and fills it in a way that
        // depends on that field.
        binding.excludeButton.setOnClickListener { v: View? ->
            val terms = Terms()
            terms.match_field = matchFiled

            // Journal terms carry ids, not text. The typed name is trimmed and matched
            // case-insensitively against the journal names from addJournals. For example, "
            // Nature " matches a model named "NATURE".
            if (matchFiled == "journal_id")
            {
                val castedList: RealmList<Long> = RealmList()
                val journalToAdd = binding.filterNameA.text.toString().trim().lowercase(Locale.ROOT)
                val model = journals?.find { it.name.equals(journalToAdd,true) }

                // With no match, or no journal list yet, the user sees a toast and the dialog
                // closes without calling the listener.
                if (model == null)
                {
                    Toast.makeText(context, "Unable to add term", Toast.LENGTH_SHORT).show()
                    onBack()
                    return@setOnClickListener
                }

                val jLight = JournalLight()
                jLight.id = model.id
                jLight.name = model.name
                jLight.cover_image_url = model.cover_image_url


                // The loader stays visible until the save reports back; the term is handed on only
                // in onComplete, so the listener never gets an id whose journal failed to save.
                binding.loader.visibility = View.VISIBLE
                JournalQueries.saveJournalLight(jLight, object: RealmCallbackListener {
                    override fun onComplete(message: String?) {
                        binding.loader.visibility = View.GONE
                        castedList.add(model.id)
                        terms.ids = castedList
                        listener?.onAddExcludedTermClick(terms)
                        onBack()
                    }

                    override fun onFailure(message: String?) {
                        binding.loader.visibility = View.GONE
                        Toast.makeText(context, "Unable to add term", Toast.LENGTH_SHORT).show()
                        onBack()
                    }

                })



                // Ends the click here, so the text-based branch below never runs for journals.
                return@setOnClickListener
            }

            when (matchFiled) {
                "abstract" -> {
                    // Starts as "default"; the two checkboxes exclude each other, so at most one
                    // of "exact" or "phrase" replaces it. updateMatchType checks phrase on its own
                    // accord for multi-word text, so such a keyword is sent as "phrase" unless the
                    // user changes it.
                    terms.match_type = "default"
                    if (binding.exactMatch.isChecked) {
                        terms.match_type = "exact"
                    } else if (binding.phraseMatch.isChecked) {
                        terms.match_type = "phrase"
                    }
                    val list = RealmList<String>()
                    list.add(binding.filterNameA.text.toString().trim())
                    terms.terms!!.addAll(list)
                }
                "topic" -> {
                    val list = RealmList<String>()
                    list.add(binding.filterNameA.text.toString().trim())
                    terms.terms!!.addAll(list)
                }
                "author" -> {
                    // Author terms hold two entries in order: the first name from field A, then
                    // the last name from field B, each trimmed.
                    val list = RealmList<String>()
                    list.add(binding.filterNameA.text.toString().trim())
                    list.add(binding.filterNameB.text.toString().trim())
                    terms.terms!!.addAll(list)
                }
            }
            // Topic and abstract terms hold the single trimmed text of field A. With any other
            // match field the term is still passed on, with only match_field set.
            listener?.onAddExcludedTermClick(terms)
            onBack()
        }

        // In add mode the add button hands on the term as the exclude button does, and delete
        // hands on the dialog's term for removal.
        binding.addButton.setOnClickListener { binding.excludeButton.performClick() }
        // Sends the dialog's own term, not the text now in the inputs, together with the original
        // position.
        binding.deleteButton.setOnClickListener {
            listener?.onDeleteButtonClick(term, position)
            onBack()
        }

        // The position here is the row in the dropdown, not the fragment's position field. A null
        // or empty item is ignored; otherwise the pick counts as a selection for topic and
        // journal, and for keywords the text is re-checked.
        binding.filterNameA.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val item = autoCompleteAdapter?.getItem(position)

            if (Utils.isStringNullOrEmpty(item)) {
                return@OnItemClickListener
            }
            if (matchFiled == "abstract") {
                checkKeywordValid()
            } else if (matchFiled == "topic") {
                isTopicSelected = true
                checkTopicValid(true)
            } else if (matchFiled == "journal_id") {
                checkJournalValid(isSelected = true)
            }
        }

        // The analytics event is logged only while a context exists, and the help screen is opened
        // either way.
        binding.questionMarkIcon.setOnClickListener {
            if (context != null) {
                SegmentEvents.getInstance(requireContext()).logFilter("click","question_mark","filter_editor",paperFilter.id)
            }
            startActivity(Intent(requireActivity(), CreateFeedHelpActivity::class.java))
        }
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The dialog window is sized to fill the screen when it resumes, when the window exists,
        // overriding the default dialog size.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the dialog window the DialogAnimation style.
        if (dialog!!.window != null) {
            dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }


    private fun setupUI() {

        // Exclude mode clears the title; otherwise the update title is shown only when is_update
        // was passed, and the layout's title is kept in other cases.
        if (isExclude)
        {
            binding.excludeButton.visibility = View.VISIBLE
            binding.deleteButton.visibility = View.GONE
            binding.addButton.visibility = View.GONE
            binding.title.text = ""
        }
        else
        {
            binding.excludeButton.visibility = View.GONE
            binding.deleteButton.visibility = View.VISIBLE
            binding.addButton.visibility = View.VISIBLE
            if (this.isUpdate) {
                binding.title.text = this.getString(R.string.update_feed_term)
            }
        }

        // Each branch clears both inputs and the adapter, shows the field B layout only for
        // author, and then runs the matching check so the buttons start in the right state.
        when (matchFiled) {
            "author" -> {
                binding.textInputLayoutA.error = null
                binding.textInputLayoutB.visibility = View.VISIBLE
                binding.filterNameA.hint = "First Name"
                binding.filterNameB.hint = "Last Name"

                binding.filterNameA.setText("")
                binding.filterNameB.setText("")
                binding.keywords.visibility = View.GONE
                autoCompleteAdapter?.clear()
                binding.keywords.removeAllViews()
                toggleNLPLayout(false)
                // INVISIBLE rather than GONE keeps the match-type row's space in the layout.
                binding.matchType.visibility = View.INVISIBLE
                binding.questionMarkIcon.visibility = View.GONE
                // Both fields are empty here, so checkAuthorValid disables the buttons.
                checkAuthorValid()
            }

            "topic" -> {
                binding.textInputLayoutA.error = null
                binding.textInputLayoutB.visibility = View.GONE

                binding.filterNameA.hint = "Enter a topic"

                binding.filterNameA.setText("")
                binding.filterNameB.setText("")
                autoCompleteAdapter?.clear()
                binding.keywords.removeAllViews()
                toggleNLPLayout(false)
                binding.matchType.visibility = View.INVISIBLE
                binding.questionMarkIcon.visibility = View.VISIBLE
                checkTopicValid(false)
            }


            "journal_id" -> {
                binding.textInputLayoutA.error = null
                binding.textInputLayoutB.visibility = View.GONE

                val hintText = resources.getString(R.string.enter_a_journal_name)
                binding.filterNameA.hint = hintText

                binding.filterNameA.setText("")
                binding.filterNameB.setText("")
                autoCompleteAdapter?.clear()
                binding.keywords.removeAllViews()
                toggleNLPLayout(false)
                binding.matchType.visibility = View.INVISIBLE
                binding.questionMarkIcon.visibility = View.GONE
                checkJournalValid(false)
            }

            "abstract" -> {
                binding.textInputLayoutB.visibility = View.GONE
                binding.filterNameA.hint = "Enter a keyword"

                binding.filterNameA.setText("")
                binding.filterNameB.setText("")
                autoCompleteAdapter?.clear()
                binding.matchType.visibility = View.VISIBLE
                binding.questionMarkIcon.visibility = View.VISIBLE
                checkKeywordValid()

            }
        }


        // On the click listener for the edit text to detect the right drawable click to clear the text field
        binding.filterNameA.setOnTouchListener { v, event ->
            try {
                // A release whose raw x lies within the end drawable's width of the field's right
                // edge clears the text. For example, with right at 1000 and a drawable 48 wide,
                // rawX of 952 or more clears it. Returning false in every case lets the field
                // still handle the touch as usual.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.filterNameA.compoundDrawables[2] != null) {
                        if (event.rawX >= binding.filterNameA.right - binding.filterNameA.compoundDrawables[2].bounds.width()) {
                            binding.filterNameA.setText("")
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError(createFeedTermTag, e.toString())
            }
            false
        }
        // On the click listener for the edit text to detect the right drawable click to clear the text field
        binding.filterNameB.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.filterNameB.compoundDrawables[2] != null) {
                        if (event.rawX >= binding.filterNameB.right - binding.filterNameB.compoundDrawables[2].bounds.width()) {
                            binding.filterNameB.setText("")
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError(createFeedTermTag, e.toString())
            }
            false
        }
    }


    /**
     * Watchers run on every character. For journal and topic they drop chips and treat the text as
     * not yet picked; for author they re-check; for keywords they hide the suggestion area,
     * re-check and refresh the match-type boxes.
     */
    private fun attachListeners() {

        binding.filterNameA.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (matchFiled == "journal_id")
                {
                    binding.keywords.removeAllViews()
                    checkJournalValid(isSelected = false)
                    return
                }

                if (matchFiled == "topic") {
                    binding.keywords.removeAllViews()
                    isTopicSelected = false
                    checkTopicValid(false)
                }  else if (matchFiled == "author") {
                    checkAuthorValid()
                } else {
                    binding.keywords.removeAllViews()
                    toggleNLPLayout(false)
                    checkKeywordValid()
                    updateMatchType()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Field B is only visible for authors, and its edits re-run the author check.
        binding.filterNameB.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAuthorValid()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Checking one box unchecks the other, so exact and phrase are never both sent.
        binding.exactMatch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.phraseMatch.setChecked(false)
            }
        }

        binding.phraseMatch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.exactMatch.setChecked(false)
            }
        }
    }

    /**
     * Exact is usable for any non-empty text and is unchecked when the field is empty. Phrase is
     * enabled and checked when StringUtils.stringHasMultipleWords returns true, and disabled and
     * unchecked otherwise.
     */
    private fun updateMatchType() {
        val textLenght = binding.filterNameA.text.length
        if (textLenght > 0) {
            binding.exactMatch.setEnabled(true)
            binding.exactMatch.setClickable(true)
        } else {
            binding.exactMatch.setEnabled(false)
            binding.exactMatch.setClickable(false)
            binding.exactMatch.setChecked(false)
        }

        if (StringUtils.stringHasMultipleWords(binding.filterNameA.text.toString())) {
            binding.phraseMatch.setEnabled(true)
            binding.phraseMatch.setClickable(true)
            binding.phraseMatch.setChecked(true)
        } else {
            binding.phraseMatch.setEnabled(false)
            binding.phraseMatch.setClickable(false)
            binding.phraseMatch.setChecked(false)
        }
    }


    /**
     * Text of fewer than 2 characters disables the buttons; for example "a" fails and "ab" passes.
     * Text flagged by Utils.containsInvalidFilterLogic shows the error and returns false, even
     * when it is long enough.
     */
    private fun checkKeywordValid(): Boolean {
        val text1 = binding.filterNameA.text.toString()
        val isTextValid = text1.length >= 2

        if (!isTextValid) {
            disableButtons()
        } else {
            enableButtons()
            binding.textInputLayoutA.error = null
        }

        if (Utils.containsInvalidFilterLogic(text1)) {
            binding.textInputLayoutA.error = "Feed terms cannot contain logical expressions, such as NOT/OR/AND. You can use the dropdown in the next page"
            disableButtons()
            return false
        }  else {

            binding.textInputLayoutA.error = null
            return isTextValid
        }

    }

    /**
     * When not selected the buttons are always disabled, and the unavailable error appears only
     * above 2 characters. For example, "gen" (3) shows it and "ge" (2) does not. When selected,
     * any non-empty text enables them.
     */
    private fun checkTopicValid(isSelected: Boolean) {

        if (!isSelected) {
            if (binding.filterNameA.text.toString().length > 2)
                binding.textInputLayoutA.error = "This topic is currently unavailable, please try another term"
            else
                binding.textInputLayoutA.error = null

            disableButtons()
            return
        } else {
            if (binding.filterNameA.text.toString().isNotEmpty())
            {
                enableButtons()
                binding.textInputLayoutA.error = null
                return
            }



            if (binding.filterNameA.text.toString().length > 2)
                binding.textInputLayoutA.error = "This topic is currently unavailable, please try another term"
            else
                binding.textInputLayoutA.error = null

            disableButtons()
            return
        }

    }

    /**
     * For authors only the last name in field B decides validity; for other fields, field A must
     * be non-empty. The error text is cleared only on field B.
     */
    private fun checkAuthorValid(): Boolean {
        val text1 = binding.filterNameA.text.toString()
        val text2 = binding.filterNameB.text.toString()
        val isTextValid = if (matchFiled != "author") text1.isNotEmpty() else text2.isNotEmpty()
        if (!isTextValid) {
            disableButtons()
        } else {
            enableButtons()
            binding.textInputLayoutB.error = null
        }
        return isTextValid
    }

    /**
     * Typed text never enables the buttons; only a pick does. Above 2 characters, the error asks
     * for a list choice when the adapter currently holds rows and says the name was not found when
     * it holds none.
     */
    private fun checkJournalValid(isSelected : Boolean) {
        if (!isSelected)
        {

            if (binding.filterNameA.text.toString().length > 2)
            {
                if (autoCompleteAdapter!=null)
                {
                    if (autoCompleteAdapter!!.count > 0)
                    {
                        binding.textInputLayoutA.error = "Please select a publication from the list"
                    }
                    else
                        binding.textInputLayoutA.error = "The publication cannot be found, please try another name"
                }
            }

            else
                binding.textInputLayoutA.error = null

            disableButtons()
            return;
        }
        else
        {
            if (binding.filterNameA.text.toString().isNotEmpty())
            {
                enableButtons()
                binding.textInputLayoutA.error = null
                return
            }

            binding.textInputLayoutA.error = null

            disableButtons()
            return
        }

    }

    /**
     * In the non-exclude mode, delete is enabled and disabled together with add, so delete also
     * depends on the current input being valid.
     */
    private fun enableButtons() {

        if (!isExclude)
        {
            binding.addButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
            binding.addButton.isEnabled = true
            binding.deleteButton.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.colorAccent)))
            binding.deleteButton.isEnabled = true
        }
        else
        {
            binding.excludeButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
            binding.excludeButton.isEnabled = true
        }

    }

    private fun disableButtons() {
        if (!isExclude)
        {
            binding.addButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorSecondary))
            binding.addButton.isEnabled = false
            binding.deleteButton.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.colorSecondary)))
            binding.deleteButton.isEnabled = false
        }
        else
        {
            binding.excludeButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorSecondary))
            binding.excludeButton.isEnabled = false
        }
    }


    /**
     * Shows or hides the keyword chips together with their caption.
     */
    private fun toggleNLPLayout(show: Boolean) {
        if (!show) {
            binding.keywords.visibility = View.GONE
            binding.includeText.visibility = View.GONE
        } else {
            binding.keywords.visibility = View.VISIBLE
            binding.includeText.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * The title is stored as PAGE_TITLE, and the filter is serialized with Gson because a
         * Bundle cannot hold it directly; onCreateView reads the other keys back.
         */
        fun newInstance(
            title: String, position: Int, paperFilter: PaperFilter, isUpdate: Boolean,
            isExclude:Boolean, matchField: String, excludeTermListener: ExcludeTermListener
        ): ExcludeFeedTermFragment {

            val fragment = ExcludeFeedTermFragment()
            val args = Bundle()
            args.putString("PAGE_TITLE", title)
            args.putInt("POSITION", position)
            args.putString("paper_filter", Gson().toJson(paperFilter))
            args.putBoolean("is_update", isUpdate)
            args.putBoolean("is_exclude", isExclude)
            args.putString("match_field", matchField)
            fragment.arguments = args
            // The listener is set on the instance and not in the arguments; a fragment that the
            // system recreates takes the screen it is attached to (onAttach).
            fragment.listener = excludeTermListener
            return fragment
        }
    }
}
