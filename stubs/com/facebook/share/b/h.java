// Stand-in for the Facebook SDK's photo content, under the names the game calls: h.a_2 is its
// builder, a(photo) and a(url) set it, a() builds.
package com.facebook.share.b;

import android.net.Uri;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;

public final class h extends ShareContent {
    private final SharePhoto photo;

    private h(Uri contentUrl, SharePhoto photo) {
        super(contentUrl);
        this.photo = photo;
    }

    public static final class a_2 {
        private SharePhoto photo;

        private Uri contentUrl;

        public a_2 a(SharePhoto photo) {
            this.photo = photo;
            return this;
        }

        public a_2 a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public h a() {
            return new h(contentUrl, photo);
        }
    }
}
