/*
 * Read-only album entry with an id, a name and an image URL. It is also the base class of
 * MResQueryAlbumTreeData, which adds nested children.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryAlbumData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long albumId;
    private String albumName;
    private String imgUrl;

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
