/*
 * Request body wrapping one connected tool with its name and settings.
 */
package io.raltanor.stackademia.network.request

class UserToolRequest {
    var tool: ToolRequest? = null
}
