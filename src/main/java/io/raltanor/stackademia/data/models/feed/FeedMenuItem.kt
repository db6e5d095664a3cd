/*
 * Menu entry with a title, two flags, a filter id and a publication id that defaults to null.
 */
package io.raltanor.stackademia.data.models.feed

class FeedMenuItem(var title: CharSequence, var indicator: Boolean, var filterID: String, var editable: Boolean, var publicationId: Long? = null);
