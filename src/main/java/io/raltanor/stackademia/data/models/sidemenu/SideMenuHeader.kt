/*
 * Immutable side-menu section header holding a title plus an editIcon flag.
 */
package io.raltanor.stackademia.data.models.sidemenu

data class SideMenuHeader(val title:String, val editIcon:Boolean)
