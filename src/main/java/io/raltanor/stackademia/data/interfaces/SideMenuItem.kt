/*
 * Lets one object supply both its side-menu UI component and its side-menu feed item.
 */
package io.raltanor.stackademia.data.interfaces

import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent

interface SideMenuItem {
    fun getSideMenuUIComponent(): SideMenuUIComponent
    fun getSideMenuFeedItem(): SideMenuFeedItem
}
