/*
 * Describes a side-menu element whose id may be any type or null, with mutable collapsed state.
 */
package io.raltanor.stackademia.data.models.sidemenu

import android.graphics.drawable.Drawable

data class SideMenuUIComponent(val id: Any?, val name: String, val type: Int, val editable: Boolean, val image: Drawable? = null, var collapsed: Boolean = false) {
    /**
     * selected is a body property, so equals, hashCode and copy skip it.
     */
    var selected = false
}
