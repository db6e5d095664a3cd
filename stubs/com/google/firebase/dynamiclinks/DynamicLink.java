// Stand-in for Firebase Dynamic Links' DynamicLink.Builder: no shortening service, so the "short" link is the long form (prefix?link=target).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        Builder() {}

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("link and domain prefix are required"));
            }
            Uri longLink = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString()).build();
            // The preview adds d=1 to the unshortened link, so it is as long as the link itself.
            Uri previewLink = longLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink(longLink, previewLink));
        }
    }
}
