/*
 * Serializable record of an image id and url, both readable and writable through accessors; id is
 * 0 and url null until set.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberImageData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long imageId;

    private String imageUrl;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
