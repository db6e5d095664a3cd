package io.raltanor.stackademia.util

/**
 * Intent and argument keys shared between screens, and the paging and ad-placing numbers.
 */
object Globals {
    // Intent extras
    const val SHOW_ClOSE_BUTTON = "showCloseButton"
    const val LOGIN_MODEL = "loginModel"
    /** Set on a result to close every login screen on the way back. */
    const val ClOSE_ALL = "closeAll"

    // Bookmarks folder fragment arguments
    const val FOLDER_ID = "folderId"
    const val FOLDER_NAME = "folderName"
    const val FOLDER_POSITION = "folderPosition"

    // Papers asked for on a list's first load and on each page after it
    const val paginationInitialSize = 20
    const val paginationNextSize = 10

    // Feed ads: the first goes at FEED_START_INDEX, then one every FEED_AD_INTERVAL items
    const val FEED_START_INDEX = 3
    const val FEED_AD_INTERVAL = 5
}
