// Stand-in for android-pdf-viewer's PDFView (native pdfium renderer not rebuilt): draws nothing; load() reports 0 pages, or an error without bytes.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.IOException;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public final class Configurator {
        private final byte[] bytes;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * In this stub this option and the other display options are ignored, unlike the library,
         * where each one changes how pages are shown.
         */
        public Configurator swipeHorizontal(boolean on) { return this; }

        public Configurator enableDoubletap(boolean on) { return this; }

        public Configurator defaultPage(int page) { return this; }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean on) { return this; }

        public Configurator enableAntialiasing(boolean on) { return this; }

        public Configurator nightMode(boolean on) { return this; }

        public Configurator autoSpacing(boolean on) { return this; }

        public Configurator pageFitPolicy(FitPolicy policy) { return this; }

        public Configurator fitEachPage(boolean on) { return this; }

        public Configurator spacing(int spacing) { return this; }

        /** No page is drawn, so no link is ever tapped. */
        public Configurator linkHandler(LinkHandler handler) { return this; }

        /** No page is shown, so the page never changes. */
        public Configurator onPageChange(OnPageChangeListener listener) { return this; }

        public void load() {
            OnLoadCompleteListener loaded = onLoad;
            OnErrorListener failed = onError;
            boolean noDocument = bytes == null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (noDocument) {
                    if (failed != null) failed.onError(new IOException("no PDF document"));
                } else if (loaded != null) {
                    loaded.loadComplete(0);
                }
            });
        }
    }
}
