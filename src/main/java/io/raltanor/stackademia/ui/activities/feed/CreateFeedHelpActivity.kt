/*
 * Runs a three-step help screen whose images follow the pages of a segmented progress bar. The
 * bar's listener swaps the image for each page and records the current page and whether the
 * sequence has finished. The image's touch handler reads that shared state: pressing pauses the
 * bar and releasing resumes it. A short tap on the left or right half steps back or forward, and a
 * long press does neither.
 */
package io.raltanor.stackademia.ui.activities.feed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ActivityCreateFeedHelpBinding
import pt.mivonia.segmentedprogressbar.SegmentedProgressBarListener

class CreateFeedHelpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateFeedHelpBinding
    /**
     * Becomes true when the bar reports it has finished, and false again on any later page change;
     * while true, touches no longer pause, resume or advance the bar.
     */
    private var sbpFinished: Boolean = false
    /**
     * Holds the last page index reported by onPage, so the left-tap branch can tell whether it is
     * on the first page.
     */
    var currentSegment = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_feed_help)

        binding.spb.start()
        binding.spb.setListener(object : SegmentedProgressBarListener {
            override fun onPage(oldPageIndex: Int, newPageIndex: Int) {
                sbpFinished = false
                // Any index other than 0, 1 or 2 leaves the previous image in place.
                when (newPageIndex) {
                    0 -> binding.helpImage.setImageResource(R.drawable.keyword_or_topic)
                    1 -> binding.helpImage.setImageResource(R.drawable.what_keyword)
                    2 -> binding.helpImage.setImageResource(R.drawable.what_topic)
                }
                currentSegment = newPageIndex
            }

            override fun onFinished() {
                sbpFinished = true
            }

        })


        // Cleared on each press and set only if the detector sees a long press, so a release after
        // holding resumes the bar without stepping.
        var isLongPress = false

        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                isLongPress = true
            }

        })


        binding.helpImage.setOnTouchListener { view, event ->
            when (event.action) {
                ACTION_DOWN -> {
                    isLongPress = false
                    if (!sbpFinished)
                        binding.spb.pause()
                }
                ACTION_UP -> {
                    view?.performClick()
                    if (!sbpFinished)
                        binding.spb.start()
                    if (!isLongPress) {
                        // Half the image width, the boundary between back and forward: for a
                        // 1080-pixel-wide image it is 540, so a tap at x = 300 goes back.
                        val screenWidth = binding.helpImage.width / 2

                        // Tapping the left half goes back, the right half goes forward
                        if (event.x < screenWidth) {
                            if (currentSegment == 0)
                                binding.spb.restartSegment()
                            else if (sbpFinished) {
                                binding.spb.reset()
                                binding.spb.position = 1
                            } else
                                binding.spb.previous()
                        } else {
                            if (!sbpFinished) {
                                binding.spb.next()
                            }
                        }
                    }
                }
            }
            // Fed after the switch, so on a press the flag is already reset before the detector
            // can report a new long press.
            gestureDetector.onTouchEvent(event)
            // Consuming every event keeps the release arriving at this listener.
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

    }

}
