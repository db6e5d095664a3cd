// Stand-in for android-pdf-viewer's LinkTapEvent: the tapped link.
package com.github.barteksc.pdfviewer.model;

import com.shockwave.pdfium.PdfDocument;

public final class LinkTapEvent {
    private final PdfDocument.Link link;

    public LinkTapEvent(PdfDocument.Link link) {
        this.link = link;
    }

    public PdfDocument.Link getLink() {
        return link;
    }
}
