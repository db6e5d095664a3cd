package io.raltanor.stackademia.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Loads the images of Html.fromHtml text with Picasso. Each image starts empty and is drawn, as
 * wide as the text view at most, once its bitmap arrives; the text is then set again so the lines
 * make room for it.
 */
class ImageGetter(private val picasso: Picasso, private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val drawable = BitmapDrawablePlaceholder()
        if (!source.isNullOrEmpty()) {
            picasso.load(source).into(drawable)
        }
        return drawable
    }

    /**
     * The span keeps this drawable, and so the Picasso target, alive while the text is shown.
     */
    private inner class BitmapDrawablePlaceholder : BitmapDrawable(textView.resources, null as Bitmap?), Target {

        private var drawable: Drawable? = null

        override fun draw(canvas: android.graphics.Canvas) {
            drawable?.draw(canvas)
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            val image = BitmapDrawable(textView.resources, bitmap)
            val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
            var width = image.intrinsicWidth
            var height = image.intrinsicHeight
            if (maxWidth in 1 until width) {
                height = height * maxWidth / width
                width = maxWidth
            }
            image.setBounds(0, 0, width, height)
            setBounds(0, 0, width, height)
            drawable = image
            textView.text = textView.text
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
}
