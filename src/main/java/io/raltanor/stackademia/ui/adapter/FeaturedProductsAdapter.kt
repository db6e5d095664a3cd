package io.raltanor.stackademia.ui.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs
import com.novoda.simplechromecustomtabs.navigation.IntentCustomizer
import com.novoda.simplechromecustomtabs.navigation.NavigationFallback
import com.novoda.simplechromecustomtabs.navigation.SimpleChromeCustomTabsIntentBuilder

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.util.Utils

/**
 * Sponsored products shown in a section of the paper page. Each product is a campaign
 * (GuidanceContent) whose button element carries the product's name, picture and link; the
 * campaign's header image is the supplier's logo. The screen records which products were seen;
 * this adapter records the first click of each and opens the link.
 */
class FeaturedProductsAdapter(
    contentModels: List<GuidanceContent?>?,
    private val activity: Activity,
    private val paperId: Int?,
    val type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Campaigns without content are left out. */
    private val products: List<GuidanceContent> = contentModels?.filterNotNull() ?: emptyList()

    /**
     * There is one flag per product, indexed by adapter position. The size is fixed because
     * products never changes after construction.
     */
    private val clicked = BooleanArray(products.size)
    private val viewed = BooleanArray(products.size)

    /**
     * Used when no custom tab can be opened: the link opens in the app's web view instead.
     */
    private val navigationFallback = object : NavigationFallback {
        override fun onFallbackNavigateTo(uri: Uri) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(activity.resources.getString(R.string.web_view_url), uri.toString())
            activity.startActivity(intent)
        }
    }
    private val intentCustomizer = object : IntentCustomizer {
        override fun onCustomiseIntent(builder: SimpleChromeCustomTabsIntentBuilder): SimpleChromeCustomTabsIntentBuilder {
            return builder
                .withToolbarColor(ContextCompat.getColor(activity, R.color.toolbar_white))
                .showingTitle()
                .withUrlBarHiding()
                .withStartAnimations(activity, R.anim.slide_from_right, R.anim.slide_to_left)
                .withExitAnimations(activity, R.anim.slide_from_left, R.anim.slide_to_right)
                .withDefaultShareMenuItem()
        }
    }

    fun getItem(index: Int): GuidanceContent = products[index]

    /**
     * The screen checks and sets this flag, so each product's view is recorded only once.
     */
    fun getProductAlreadyViewed(position: Int): Boolean = viewed[position]

    fun setProductViewed(position: Int) {
        viewed[position] = true
    }

    /**
     * View type 0 is a product with a picture, 1 one without.
     */
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder uses this same test, so the picture layout appears only when the
        // button element has a non-empty image_url.
        val image = PaperViewerActivity.getElementFromGuidanceContent(products[position])?.image_url
        return if (image.isNullOrEmpty()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_featured_product_image else R.layout.item_featured_product_no_image
        return ProductViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = products[position]
        val element = PaperViewerActivity.getElementFromGuidanceContent(item)
        holder as ProductViewHolder

        Utils.applyFont(holder.itemView)
        // The campaign's header image is shown as the supplier's logo.
        Utils.loadImageFromURL(item.header_img_url, holder.logo)
        holder.image?.let { Utils.loadImageFromURL(element?.image_url, it) }
        // The title falls back from the element's description to the campaign title, then to
        // empty.
        holder.title.text = element?.content_description ?: item.title ?: ""
        // OR-ing in the flag keeps it unchanged when a recycled view is bound again.
        holder.title.paintFlags = holder.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        holder.itemView.setOnClickListener {
            // Without an element or a link, a tap does nothing and records no event.
            val url = element?.url ?: return@setOnClickListener
            // Only web links are opened; a custom tab is used when there is one, else the web view.
            if (!url.startsWith("http", true)) return@setOnClickListener
            SimpleChromeCustomTabs.getInstance()
                .withFallback(navigationFallback)
                .withIntentCustomizer(intentCustomizer)
                .navigateTo(Uri.parse(url), activity)

            // The campaign click (event type 2) is saved once per product; the analytics click on
            // every tap.
            if (!clicked[position]) {
                clicked[position] = true
                PaperViewerActivity.sendCampaignEvent(item, 2, activity)
            }
            PaperViewerActivity.logContentClick(activity, item, element, type, paperId)
        }
    }

    override fun getItemCount(): Int = products.size

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.logo)
        val title: TextView = itemView.findViewById(R.id.title)
        /** Only the layout with a picture has one. */
        val image: ImageView? = itemView.findViewById(R.id.image)
    }
}
