package io.raltanor.stackademia.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import io.raltanor.stackademia.util.Utils

/**
 * Shows the image whose address comes in the "IMAGE_URI" extra on its own, full screen; a tap
 * closes it.
 */
class MyImageViewer : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        // FIT_CENTER keeps the aspect ratio, so the black shows in the margins left around the
        // image.
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        Utils.loadImageFromURL(intent.getStringExtra("IMAGE_URI"), imageView)
    }
}
