/*
 * Prepares paper titles and abstracts for display, either as a styled NonCutOffTextView or as a
 * WebView holding a generated HTML document, chosen by whether the content contains LaTeX. Search
 * terms and their Porter stems are highlighted first; the public setupPaperView then hands off to
 * setupView, which inflates or finds the right view and styles it for the card type ("abstract",
 * "related", "large", "medium", "small"). Colours follow Utils.isNightMode on every call. The
 * object also sets up media WebViews, measures view positions, and merges promoted guidance
 * content into publication lists.
 */
package io.raltanor.stackademia.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Media
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.views.NonCutOffTextView
import io.raltanor.stackademia.util.guidance.GuidanceUtils

import java.util.ArrayList
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import opennlp.tools.stemmer.PorterStemmer

import unnamed.UIJobScheduler

private const val DEFAULT_FULL_ABSTRACT_FONT_SIZE = 18f

object ContentUtils {
    /**
     * Matches a whole svg element with its body; the inner group is non-greedy, and the DOTALL
     * flag lets the body span several lines.
     */
    private const val regex = "<\\s*svg[^>]*>(.*?)<\\s*/\\s*svg>"
    @JvmField
    val svgPattern:Pattern = Pattern.compile(regex,
            Pattern.MULTILINE or Pattern.DOTALL)
    /**
     * Codes for the contentType/type arguments: 0 selects title handling and 1 abstract handling;
     * any other value matches neither branch.
     */
    @JvmField
    var TYPE_TITLE = 0
    @JvmField
    var TYPE_ABSTRACT = 1

    private fun getHighlightColor(): String {
        return if(Utils.isNightMode()) "#C37900" else "#F8E71C"
    }

    private fun getFontColor(): String {
        return if(Utils.isNightMode()) "#FFFFFF" else "#323232"
    }

    /**
     * "none" as the CSS background leaves the page transparent in day mode; night mode uses black
     * on the full abstract card and dark grey elsewhere.
     */
    private fun getBackgroundColor(cardType: String): String {
        return if (cardType == "abstract") {
            if (Utils.isNightMode()) "#000000" else "none"
        } else {
            if (Utils.isNightMode()) "#333333" else "none"
        }
    }

    @JvmStatic
    fun setupTextViewForAbstract(textView: NonCutOffTextView, cardType: String) {
        UIJobScheduler.submitJob{
            textView.enableCleanup = cardType != "abstract"
            if(cardType != "abstract") {
                textView.textSize = 16.0f
            }else {
                textView.textSize = 18 * UserPrefs.getInstance().fontSizeMulti
            }
            textView.typeface = FontManager.getFontManager().avenirRomanFont
            textView.maxLines = Int.MAX_VALUE
            textView.setTextColor(Color.parseColor(getFontColor()))
            textView.setLineSpacing(1.0f, 1.5f)
        }
        if(cardType == "abstract") {
            textView.setTextIsSelectable(true)
        }
    }


    @JvmStatic
    fun setupTextViewForTitle(textView: NonCutOffTextView, cardType: String, bold: Boolean = true) {
        UIJobScheduler.submitJob{
            if (bold)
                textView.typeface = FontManager.getFontManager().boldFont
            else
                textView.typeface = FontManager.getFontManager().avenirBookFont
        }

        textView.enableCleanup = false

        when(cardType) {
            "medium", "small" -> { textView.textSize = 14.0f }
            "abstract" -> { textView.textSize = 30.0f }
            else -> { textView.textSize = 20.0f }
        }

        textView.setTextColor(Color.parseColor(getFontColor()))
        textView.ellipsize = TextUtils.TruncateAt.END

        if(cardType == "abstract") {
            textView.setTextIsSelectable(true)
            textView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }else {
            if(cardType != "related")
                textView.maxLines = 3
        }
    }


    @JvmStatic
    fun setupTextViewSeen(mainView: NonCutOffTextView) {
        mainView.apply {
            // Replaces the current text with the Utils.getIndentedText version, so it must run
            // after the title text has been set.
            text = Utils.getIndentedText(text)
        }
    }

    @JvmStatic
    fun generateHighlightedHTML(input_: String, queries: List<String>?): String {
        var html = input_
        queries?.forEach { query ->
            if(!Utils.isStringNullOrEmpty(query) && query?.length ?: 0 > 1) {
                val stemmer = PorterStemmer()
                var stemmedQuery: String? = null
                try {
                    stemmedQuery = stemmer.stem(query).toString()
                } catch (e: Exception) {
                    // A stemmer failure leaves stemmedQuery null, and only the literal query is
                    // highlighted.
                    e.printStackTrace()
                }

                val color = getHighlightColor()
                val start_span = "<span style=\"background-color: $color;\">"

                // Pattern.quote makes the query match literally, so regex characters typed by the
                // user have no special meaning.
                html = Regex("(?!$start_span)("+ Pattern.quote(query)+")(?![^<]*?</span>)",
                        setOf(RegexOption.IGNORE_CASE,
                    RegexOption.DOT_MATCHES_ALL)).replace(html) {
                    matchResult ->
                    start_span + matchResult.value + "</span>"
                }

                // The second pass runs only for a non-empty stem that differs from the query when
                // case is ignored; this avoids wrapping the same text twice.
                if(!Utils.isStringNullOrEmpty(stemmedQuery) && stemmedQuery!= null && !stemmedQuery.equals(query, ignoreCase = true)) {
                    html = Regex("(?!$start_span)("+ Pattern.quote(stemmedQuery)+")(?![^<]*?</span>)",
                            setOf(RegexOption.IGNORE_CASE,
                            RegexOption.DOT_MATCHES_ALL)).replace(html) {
                        matchResult ->
                        start_span + matchResult.value + "</span>"
                    }
                }
            }
        }

        return html
    }

    @JvmStatic
    fun styleWebViewHtml(input:String, type: Int, cardType: String, seen: Boolean): String {

        var html = input

        if(type == TYPE_ABSTRACT) {
            // An empty string on the abstract card lets the full text show; other cards clip
            // whatever overflows.
            val overflow = if(cardType == "abstract") ""
                                else """
                            overflow: hidden;
                            """

            html = "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<style>" +
                    """html, body {
                          padding: 0;
                          margin: 0;
                        }
                        html{ 
                            height: 100%;
                            width: 100%;
                        }
                        body{
                            min-height: 100%;
                            min-width: 100%;
                            background: ${getBackgroundColor(cardType)};
                        }
                        @font-face {
                          font-family: AbstractFont;
                          src: url('file:///android_asset/fonts/AvenirLTStd-Roman.otf');
                        }
                        #abstract {
                            font-family: AbstractFont;
                            line-height: 1.5;
                            font-size: ${getAbstractFontSize(cardType)};
                            color: ${getFontColor()};
                            $overflow;
                        }
                        #rsh {
                            color: ${if(Utils.isNightMode()) "#EFEFEF" else "#323232"} !important;
                        }
                        #rshHeader {
                            background-color: ${if(Utils.isNightMode()) "#3E3E3E" else "none"} !important; 
                            color: ${if(Utils.isNightMode()) "#EFEFEF" else "#323232"} !important;
                        }
                        .rshDivider {
                            background-color: ${if(Utils.isNightMode()) "#EFEFEF" else "none"};
                        }
                        """ +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    "<div id=\"abstract\">$html</div>" +
                    "</body>" +
                    "</html>"
        }

        if(type == TYPE_TITLE) {
            val maxLines = if(cardType == "abstract" || cardType == "related") ""
                            else "-webkit-line-clamp: 3;"
            html = "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<style>" +
                    """
                html, body {
                  padding: 0; 
                  margin: 0;
                } 
                @font-face {
                  font-family: TitleFont;
                  src: url('file:///android_asset/fonts/Replica-Bold.otf');
                  font-weight: bold;
                }
                .seen { 
                  margin-right: 8px; 
                }
                #title {
                  font-family: TitleFont;
                  font-size: ${titleTextSize(cardType)};
                  display: -webkit-box;
                  -webkit-box-orient: vertical;
                  overflow: hidden;
                  background: ${getBackgroundColor(cardType)};
                  color: ${getFontColor()};
                  $maxLines
            """ +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    "<div id=\"title\">${ if(seen) getSeenIcon() else "" }$html</div>" +
                    "</body>" +
                    "</html>"
        }

        return html
    }

    /**
     * CSS sizes that match the text-view title sizes: 30px for abstract, 14px for medium and
     * small, and 20px otherwise.
     */
    private fun titleTextSize(cardType: String): String {
        return when(cardType) {
            "abstract" -> "30px"
            "large", "related" -> "20px"
            "medium", "small" -> "14px"
            else -> "20px"
        }
    }
    
    private fun getAbstractFontSize(cardType:String): String{
        // The size is truncated to whole pixels: a multiplier of 1.25 gives 22.5, written as 22px.
        // Only the abstract card uses it; every other card gets 16px.
        val pixels = (18 * UserPrefs.getInstance().fontSizeMulti).toInt()


        return when(cardType) {
            "abstract" -> "${pixels}px"
            else -> "16px"
        }
    }

    @JvmStatic
    fun modifyAbstractFontSize(webView:WebView, multi:Float) {
        if(!webView.settings.javaScriptEnabled)
            webView.settings.javaScriptEnabled = true

        val pixels = (18 * multi).toInt()
        webView.evaluateJavascript("document.getElementById(\"abstract\").style.fontSize=\"${pixels}px\" ") {
        }
    }

    @JvmStatic
    fun setupPaperView(paper:Paper, rootView:ViewGroup, queries: List<String>?,
                                                       cardType: String, dateOverride: String?,
                               containsLatex:Boolean, contentType:Int, bold: Boolean = true) {

        val mTitleHtml = generateHighlightedHTML(paper.title!!, queries)

        val mAbstractHtml = (generateHighlightedHTML(paper.abstract_text!!, queries))

        val seenEnabled = !(cardType == "small" || cardType == "related" || cardType == "abstract")  &&
                                (paper.pendingSeen || paper.isFullySeen)

        val licenseUrl = cardType == "abstract" && paper.getftr_available

        when(contentType) {
            TYPE_TITLE -> {
                setupView(mTitleHtml , rootView, containsLatex, contentType,
                          cardType, getFTRSupport = licenseUrl, seen = seenEnabled, bold = bold)
            }
            TYPE_ABSTRACT -> {
                setupView(mAbstractHtml , rootView, containsLatex, contentType,
                          cardType, getFTRSupport = licenseUrl, seen = seenEnabled, bold = bold)
            }
        }
    }

    @JvmStatic
    fun setupView(text:String, rootView:ViewGroup,
                                     containsLatex:Boolean, contentType:Int, cardType: String,
                                     getFTRSupport:Boolean? = null, seen:Boolean = false,
                                     bold: Boolean = true) {
        val textStub: View? = rootView.findViewById(R.id.textViewStub)
        val webStub: View? = rootView.findViewById(R.id.webViewStub)

        val element: View? =
            if (containsLatex) {
                if(webStub is ViewStub) {
                    val ele = webStub.inflate()
                    // A stub that was never inflated takes no space, so only an inflated view
                    // needs hiding.
                    if(textStub is ViewStub || textStub == null); else {textStub.visibility = View.GONE}
                    ele
                }else {
                    val ele =  webStub!! as WebView
                    if(textStub is ViewStub || textStub == null); else {textStub.visibility = View.GONE}
                    ele
                }
            } else {
                if(textStub is ViewStub) {
                    val ele =  textStub.inflate()
                    if(webStub is ViewStub || webStub == null); else {webStub.visibility = View.GONE}
                    ele
                }else {
                    val ele = textStub!! as NonCutOffTextView
                    if(webStub is ViewStub || webStub == null); else {webStub.visibility = View.GONE}
                    ele
                }
            }


        if(element != null) {
            element.visibility = View.VISIBLE
        }


        // The title size is set directly before the text is parsed, so the tag handler reads the
        // card's size. The seen indentation applies only when getFTRSupport was passed and is
        // true, or when seen is true on a card other than small or abstract.
        if(element is NonCutOffTextView) {
            if (contentType == TYPE_TITLE) {
                setupTextViewForTitle(element, cardType, bold)
                setupPaperView(text, element as TextView)

                if(getFTRSupport != null)
                    if (getFTRSupport || (seen &&
                                    cardType != "small" && cardType != "abstract"))
                        setupTextViewSeen(element)
            } else if (contentType == TYPE_ABSTRACT) {
                setupTextViewForAbstract(element, cardType)
                setupPaperView(text, element as TextView)
            }
        }else {
            // Any element that is not a NonCutOffTextView is treated as a WebView here.
            setupWebView(element as WebView, text, contentType, cardType, seen)
        }
    }

    @JvmStatic
    fun setupWebView(webView: WebView, text: String,
                     contentType: Int, cardType:String, seen:Boolean) {
        with(webView.settings) {
            javaScriptEnabled = false
            setGeolocationEnabled(false)
            allowFileAccess = false
            databaseEnabled = false
            useWideViewPort = false
            setSupportZoom(false)
            builtInZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = false
            setSupportMultipleWindows(false)
        }

        webView.loadUrl("about:blank")

        if(contentType == TYPE_TITLE) {
            webView.loadDataWithBaseURL(null,
                    styleWebViewHtml(text, contentType, cardType, seen),
                    "text/html; charset=utf-8", "UTF-8", null)
        }else if(contentType == TYPE_ABSTRACT) {
            with(webView.settings) {
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                javaScriptEnabled = true
            }


            // Links inside the abstract open in an external viewer instead of the WebView
            webView.webViewClient = object: WebViewClient () {

                // Both overloads open valid, non-about URLs in another app through ACTION_VIEW and
                // always return true, so the WebView itself never navigates. An exception from
                // startActivity, such as no app to handle the link, is swallowed.
                override fun shouldOverrideUrlLoading(view: WebView,
                                                      url: String?): Boolean {
                    url?.let {
                        try {
                            if(URLUtil.isValidUrl(it) && !URLUtil.isAboutUrl(it))
                                view.context.startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse(it)))

                        }catch(e:Exception){}
                    }

                    return true
                }


                // Overload taking a WebResourceRequest; it follows the same rule as the string
                // version.
                override fun shouldOverrideUrlLoading(view: WebView?,
                                                      request: WebResourceRequest?): Boolean {
                    try {
                        if(request?.url != null && URLUtil.isValidUrl(request.url.toString())
                                && !URLUtil.isAboutUrl(request.url.toString())) {
                            val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(request.url.toString()))
                            view?.context?.startActivity(intent)
                        }
                    } catch (e: Exception) {

                    }


                    return true
                }
            }


            if (cardType != "abstract") {
                val webViewLayoutParams = webView.layoutParams
                // In view choice 2, a large card's WebView is a third of the screen height; a 2400
                // px screen gives 792 px. Other non-abstract cards get their layout params
                // reassigned unchanged.
                if (cardType == "large" && UserPrefs.getInstance().viewChoice == 2) {
                    val screenSize = Utils.getScreenHeight(webView.context)!!
                    webViewLayoutParams.height = (screenSize * 0.33).toInt()
                }
                webView.layoutParams = webViewLayoutParams
            }


            webView.loadDataWithBaseURL(null,
                    styleWebViewHtml(text, contentType, cardType, seen),
                    "text/html; charset=utf-8", "UTF-8", null)
        }
    }


    private fun setupPaperView(html:String, textView:TextView) {
        // The tag handler receives the view's current size and line spacing before parsing.
        // Utils.customizeListTags rewrites the HTML first, and images are fetched through Picasso
        // into the same TextView.
        val handler = TextViewTagHandler()
        handler.setTextExtras(textView.textSize, textView.lineSpacingExtra)

        val spanned = Html.fromHtml(
                      Utils.customizeListTags(html),
                              Html.FROM_HTML_MODE_LEGACY,
                              ImageGetter(PicassoHandler.getSharedInstance(textView.context),
                                            textView), handler)

        textView.text = spanned

    }

    @JvmStatic
    fun setupWebViewMedia(activity: BaseActivity, webView: WebView, media:Media,
                          parentLayout: RelativeLayout, contentLayout: ConstraintLayout) {
        with(webView.settings) {
            javaScriptEnabled = true
            setGeolocationEnabled(false)
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            allowFileAccess = false
            databaseEnabled = false
            useWideViewPort = false
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            setSupportMultipleWindows(false)
            loadsImagesAutomatically = true
        }

        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        webView.settings.mediaPlaybackRequiresUserGesture = true

        webView.requestFocus(View.FOCUS_DOWN)

        val clientMimeType: String? = media.mime_type
        webView.webChromeClient = object: FullScreenClient (parentLayout, contentLayout) {
            override fun getDefaultVideoPoster(): Bitmap? {
                return if(clientMimeType?.contains("video", ignoreCase = true) == true) {
                    Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                }else super.getDefaultVideoPoster()
            }
        }


        val displayMetrics = activity.resources.displayMetrics
        // Pixels are divided by density to get CSS pixels. A 1080×2400 screen at density 3 gives
        // 360×800, so the iframe height is 288 by default, 266.67 for video and 120 for audio.
        val height = displayMetrics.heightPixels / displayMetrics.density
        val width = (displayMetrics.widthPixels / displayMetrics.density).toDouble()
        var styleDimen = 0.8 * width
        if (clientMimeType != null) {
            if (clientMimeType.contains("video", ignoreCase = true)) {
                styleDimen = height / 3.0
            } else if (clientMimeType.contains("audio", true)) {
                styleDimen = width / 3.0
            }
        }

        webView.loadDataWithBaseURL(null, "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<style>" +
                """html, body {
                          padding: 0;
                          margin: 0;
                        }
                        html{
                            height: 100%;
                            width: 100%;
                        }
                        body{
                            min-height: 100%;
                            min-width: 100%;
                        }
                        iframe {
                            width: 100vw;
                            height: ${styleDimen}px;
                            background-image: none;
                        }
                        """ +
                "</style>" +
                "</head>" +
                "<body>" + media.html + "</body>" +
                "</html>",
                "text/html; charset=utf-8", "UTF-8", null)
    }


    @JvmStatic
    fun getYPos(childView:View, parentViewGroup:ViewGroup):Int {
        val rect = Rect()
        childView.getDrawingRect(rect)
        parentViewGroup.offsetDescendantRectToMyCoords(childView, rect)

        return rect.top
    }

    @JvmStatic
    fun getRelativeTop(myView: View): Int {
        val top: Int = myView.top
        return if (myView.parent === myView.rootView) top
            else top + (getRelativeTop(myView.parent as View))
    }

    @JvmStatic
    fun getRelativeBottom(myView: View): Int {
        val bottom: Int = myView.bottom
        return if (myView.parent === myView.rootView) bottom
        else bottom + (getRelativeTop(myView.parent as View))
    }

    @JvmStatic
    fun getItemsWithPromotedContent(publications:List<PublicationModel>,
                                     promotedContentModel:PromotedContentModel?,
                                     researchAreaId:Long?, limit:Int? = null):List<Any> {
        val list = ArrayList<Any>()

        list.addAll(publications)

        if(promotedContentModel?.start_index == null || promotedContentModel.interval == null)
            return list

        if(promotedContentModel.research_areas == null || promotedContentModel.research_areas!!.isEmpty())
            return list

        // start_index is 1-based: a value of 3 puts the first promoted item at list index 2.
        var promotedIndex = promotedContentModel.start_index!! - 1
        val promotedInterval = promotedContentModel.interval!!

        var listCommand : List<GuidanceContent>? = null
        for(researchAreaModel in promotedContentModel.research_areas!!) {
            if(researchAreaId == null)
                continue

            if(researchAreaId!! == researchAreaModel.id) {
                if(researchAreaModel.content == null || researchAreaModel.content!!.isEmpty())
                    continue
                else {
                    listCommand = researchAreaModel.content as List<GuidanceContent>?
                    break
                }
            }
        }

        if(listCommand == null || listCommand.isEmpty())
            return list


        val publicationsSizeDynamic = publications.size
        // Slots are checked against the original publication count, not the growing list. With 10
        // publications, start 3 and interval 4, items go to indices 2 and 6, and then 10 fails 10
        // > 10 and ends the loop.
        if(publications.size > promotedIndex) {
            for (content in listCommand) {
                if (publicationsSizeDynamic > promotedIndex) {
                    val promotedJournalId = GuidanceUtils.getJournalIdFromGuidanceContent(content)

                    if(promotedJournalId == null) {
                        continue
                    } else {
                        SimpleLogger.log("Guidance, journal id" + promotedJournalId)
                        val journalFromGuidance = JournalQueries.getJournal(promotedJournalId)
                        // Content whose journal id is missing, or whose journal is not found by
                        // JournalQueries, is skipped without using up a slot, so the next item
                        // takes that index.
                        if (journalFromGuidance != null) {
                            list.add(promotedIndex, content)
                            promotedIndex += promotedInterval
                        }
                    }
                } else
                    break
            }
        }

        if(limit != null && list.size > limit) {
            return list.take(limit)
        }

        return list

    }


    @JvmStatic
    fun getItemsWithPromotedContent(publications:List<PublicationModel>,
                                    promotedContentModel:PromotedContentModel?):List<Any> {
        val list = ArrayList<Any>()

        list.addAll(publications)

        if(promotedContentModel?.start_index == null || promotedContentModel.interval == null)
            return list

        if(promotedContentModel.content == null || promotedContentModel.content!!.isEmpty())
            return list

        var promotedIndex = promotedContentModel.start_index!! - 1
        val promotedInterval = promotedContentModel.interval!!

        var listCommand : List<GuidanceContent>? = null
        if(promotedContentModel.content == null || promotedContentModel.content!!.isEmpty())
            return list
        else {
            listCommand = promotedContentModel.content as List<GuidanceContent>?
        }


        // With 5 publications, start 2 and interval 3, items go to indices 1 and 4; index 7 then
        // fails 7 > 7. return@forEach skips only that item, but later items fail the same check,
        // because neither the size nor the index changes.
        listCommand?.forEach { content ->
            if (list.size > promotedIndex) {
                list.add(promotedIndex, content)
                promotedIndex += promotedInterval
            } else
                return@forEach
        }

        return list
    }

    /**
     * Inline SVG placed before a seen title; its "seen" class gets the 8px right margin from the
     * title CSS.
     */
    private fun getSeenIcon(): String {
        return "<svg width=\"17\" class=\"seen\" height=\"12\" version=\"1.1\" viewBox=\"0 0 17 10\" xmlns=\"http://www.w3.org/2000/svg\">\n" +
        "                    <title>Group 3</title>\n" +
        "                    <desc>Created with Sketch.</desc>\n" +
        "                    <g fill=\"none\" fill-rule=\"evenodd\">\n" +
        "                    <g fill=\"#CBCBCB\">\n" +
        "                    <polygon points=\"11.387 1.3103e-4 5.0333 6.9879 1.1019 3.4129 -9.8276e-5 4.6247 5.1437 9.3016 12.599 1.1018\"/>\n" +
        "                    <polygon points=\"15.812 1.3103e-4 9.4495 6.998 8.7822 6.4113 7.7008 7.6421 9.5779 9.2915 17.024 1.1018\"/>\n" +
        "                    </g>\n" +
        "                    </g>\n" +
        "                    </svg>"
    }
}
