/*
 * Read-only wrapper around a single image URL string, null unless it is filled by deserialization
 * or reflection.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryAlbumImgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
