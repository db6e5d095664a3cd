package io.raltanor.stackademia.network.request

/**
 * A connected tool (for example "orcid") and its settings.
 */
class ToolRequest {
    /**
     * name identifies the tool; settings holds its tokens.
     */
    var name: String? = null
    var settings: ToolSettingsRequest? = null
}
