/*
 * Carries tourism content for a city detail response, a list of album trees and a history string,
 * stored and returned unchanged by plain accessors.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 旅游信息
 */
public class MResQueryCityDetailTourismData implements Serializable{
    private static final long serialVersionUID = 1L;
    
    /**
     * Null until set; the getter returns this same list, so changes made through it show in this
     * object.
     */
    private List<MResQueryAlbumTreeData> albumTreeList;
    private String history;

    public List<MResQueryAlbumTreeData> getAlbumTreeList() {
        return albumTreeList;
    }

    public void setAlbumTreeList(List<MResQueryAlbumTreeData> albumTreeList) {
        this.albumTreeList = albumTreeList;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
