/*
 * Extends the album entry with a list of child albums of the same type, so albums can nest to any
 * depth.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryAlbumTreeData extends MResQueryAlbumData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null by default, so traversal code must check for null before recursing.
     */
    private List<MResQueryAlbumTreeData> children;

    public List<MResQueryAlbumTreeData> getChildren() {
        return children;
    }
}
