// Stand-in for pdfium-android's PdfDocument, only its Link (the URI a tapped link points to).
package com.shockwave.pdfium;

public final class PdfDocument {
    private PdfDocument() {}

    public static final class Link {
        private final String uri;

        public Link(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
