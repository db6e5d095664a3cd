package pt.mivonia.segmentedprogressbar

/**
 * One bar of a [SegmentedProgressBar]: idle before its turn, animating while its time runs, then
 * animated (full).
 */
class Segment {

    enum class AnimationState { IDLE, ANIMATING, ANIMATED }

    var animationState = AnimationState.IDLE

    /**
     * The filled share of the segment while it is animating, from 0 to 1 (Utils.kt multiplies the
     * segment width by it).
     */
    var progressPercentage = 0f
}
