package io.raltanor.stackademia.util

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * The one Picasso the app loads images with, built on first use from the application context.
 */
object PicassoHandler {

    private var picasso: Picasso? = null

    /**
     * The context may be null only once the instance exists.
     */
    @JvmStatic
    @Synchronized
    fun getSharedInstance(context: Context?): Picasso =
        picasso ?: Picasso.Builder(context!!.applicationContext).build().also { picasso = it }
}
