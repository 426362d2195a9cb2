/*
 * Read-only activity entry holding an id, the activity URL and an image URL, all returned as
 * received.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryHomeActiveListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long activeId;
    private String activeUrl;
    private String imgUrl;

    public long getActiveId() {
        return activeId;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
