// Stand-in for the Facebook SDK's photo content.
package com.facebook.share.model;

import android.net.Uri;

public final class SharePhotoContent extends ShareContent {
    private final SharePhoto photo;

    private SharePhotoContent(Uri contentUrl, SharePhoto photo) {
        super(contentUrl);
        this.photo = photo;
    }

    public static final class Builder {
        private SharePhoto photo;

        private Uri contentUrl;

        /**
         * Keeps only the last photo added; the SDK's builder collects every added photo.
         */
        public Builder addPhoto(SharePhoto photo) {
            this.photo = photo;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(contentUrl, photo);
        }
    }
}
