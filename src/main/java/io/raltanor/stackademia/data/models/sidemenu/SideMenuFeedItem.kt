/*
 * Describes one side-menu row with a type code, label, optional image string, optional header
 * drawable, and mutable editable and indicator flags.
 */
package io.raltanor.stackademia.data.models.sidemenu

import android.graphics.drawable.Drawable

data class SideMenuFeedItem(val type:Int, val name:String, val image:String?, var editable:Boolean, val id:Int? = null, var indicator : Boolean = false, val all : Boolean? = null, val headerImage: Drawable? = null) {
    /**
     * Because selected is declared in the body, equality leaves it out and every copy starts at
     * false.
     */
    var selected = false
}
