/*
 * Empty class with no members; unlike its neighbours it does not extend RealmObject.
 */
package io.raltanor.stackademia.data.realm.objects

class Contact
