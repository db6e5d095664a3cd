/*
 * Shows products in a RecyclerView, picking a layout with or without a product image for each
 * item, and opens a product's link when its row is tapped. Links open in a custom tab styled by
 * intentCustomizer, and navigationFallback sends them to WebViewActivity instead when the library
 * cannot use a custom tab. Per-position clicked flags let the campaign click event go out once per
 * product for this adapter, while the content-click log is written on every tap, tagged with type
 * and paperId.
 */
package io.raltanor.stackademia.ui.adapter

import android.app.Activity
import android.content.Context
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
import io.raltanor.stackademia.network.response.nano.Product
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.util.Utils

class FeaturedProductAdapter(
        private var products: List<Product>,
        private var activity: Activity,
        val type: String,
        private val paperId: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One flag per product, sized from the list given at construction; null and false both read as
     * not clicked.
     */
    private var clicked = arrayOfNulls<Boolean>(products.size)
    /**
     * Same scheme for views, written through setProductViewed and read through
     * getProductAlreadyViewed.
     */
    private var viewed = arrayOfNulls<Boolean>(products.size)
    /**
     * Passes the tapped URL to WebViewActivity under the extra key held in the web_view_url string
     * resource.
     */
    private val navigationFallback = object : NavigationFallback {
        override fun onFallbackNavigateTo(uri: Uri) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(activity.resources.getString(R.string.web_view_url), uri.toString())
            activity.startActivity(intent)
        }
    }
    /**
     * Styling applied to every custom tab opened from this adapter: white toolbar, page title,
     * hiding URL bar, slide animations and a share item.
     */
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
    /**
     * viewType comes from getItemViewType: 0 inflates the image layout, any other value the
     * no-image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ProductViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_featured_product_image, parent, false))
        } else {
            BasicProductViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_featured_product_no_image, parent, false))
        }
    }

    fun getItem(index: Int): Product {
        return products[index]
    }

    /**
     * Returns true only for a position whose flag was set; unset (null) positions give false.
     */
    fun getProductAlreadyViewed(position: Int): Boolean {
        if(viewed[position] != null) {
            val alreadyViewed = viewed[position]
            if(alreadyViewed == null) {
                throw NullPointerException()
            } else if(alreadyViewed) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule as getProductAlreadyViewed, applied to the clicked flags.
     */
    fun getProductAlreadyClicked(position: Int): Boolean {
        if(clicked[position] != null) {
            val alreadyClicked = clicked[position]
            if(alreadyClicked == null) {
                throw NullPointerException()
            } else if(alreadyClicked) {
                return true
            }
        }
        return false
    }

    fun setProductViewed(position: Int) {
        viewed[position] = true
    }

    fun setProductClicked(position: Int) {
        clicked[position] = true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = products[position]

        Utils.applyFont(holder.itemView)
        // The holder type follows getItemViewType, so only items with an image_url load a product
        // image; both kinds load the supplier logo and get the same click listener.
        if (holder is ProductViewHolder) {
            Utils.loadImageFromURL(item.image_url, holder.image)
            Utils.loadImageFromURL(item.supplier_image_url, holder.logo)
            holder.title.text = item.name
            holder.title.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            holder.itemView.setOnClickListener(getClickListener(holder.itemView.context, item, position))
        } else if (holder is BasicProductViewHolder) {
            Utils.loadImageFromURL(item.supplier_image_url, holder.logo)
            holder.title.text = item.name
            holder.title.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            holder.itemView.setOnClickListener(getClickListener(holder.itemView.context, item, position))
        }
    }

    /**
     * The listener keeps the position it was bound with, and that position is the index used for
     * the clicked flag.
     */
    private fun getClickListener(context: Context, item: Product, position: Int): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Matches http in any letter case, which also covers https; for any other URL the
                // tap does nothing.
                if (item.url.startsWith("http", true)) {
                    val uri = Uri.parse(item.url)
                    val simpleChromeCustomTabs = SimpleChromeCustomTabs.getInstance()
                            .withFallback(navigationFallback)
                            .withIntentCustomizer(intentCustomizer)
                    simpleChromeCustomTabs.navigateTo(uri, activity)

                    // Example: the first tap on position 3 finds clicked[3] null, sets it true and
                    // sends campaign event 2; later taps skip that event but still reach
                    // logContentClick.
                    if(!getProductAlreadyClicked(position)) {
                        setProductClicked(position)
                        PaperViewerActivity.sendCampaignEvent(item, 2, context)
                    }
                    PaperViewerActivity.logContentClick(context, item, type, paperId)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = products[position]

        // A null or empty image_url gives type 1 (no-image layout); anything else gives 0.
        return if(item.image_url.isNullOrEmpty()) {
            1
        }
        else {
            0
        }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.logo)
        val title: TextView = itemView.findViewById(R.id.title)
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    class BasicProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.logo)
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
