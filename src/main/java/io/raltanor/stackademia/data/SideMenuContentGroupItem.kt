/*
 * Items implementing this expose a type, a name and a nullable editable flag.
 */
package io.raltanor.stackademia.data

interface SideMenuContentGroupItem {
    var type: String
    var name: String
    var editable: Boolean?
}
