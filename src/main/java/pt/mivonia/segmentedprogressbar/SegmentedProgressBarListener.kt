package pt.mivonia.segmentedprogressbar

interface SegmentedProgressBarListener {

    /**
     * The bar moved from one segment to another, by its timer or by next/previous/position/reset.
     */
    fun onPage(oldPageIndex: Int, newPageIndex: Int)

    /**
     * The last segment filled up; the bar stops until it is reset or moved back.
     */
    fun onFinished()
}
