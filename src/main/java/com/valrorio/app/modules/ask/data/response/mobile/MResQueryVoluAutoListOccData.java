/*
 * Represents one node of an occupation tree for automatic 志愿 list generation. Each node holds its
 * id, name, a parent flag and a list of child nodes of the same type, so the whole tree nests
 * through children.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 自动生成志愿单 - 职业列表
 * 
 */
public class MResQueryVoluAutoListOccData implements Serializable {


    private static final long serialVersionUID = 1L;

    private long occId;
    
    /**
     * Stored as the int the server sends; nothing here ties it to whether children is empty.
     */
    private int isParent;
    
    private String occName;
    
    /** 下一级职业列表 */
    private List<MResQueryVoluAutoListOccData> children;

    public long getOccId() {
        return occId;
    }


    public void setOccId(long mOccId) {
        this.occId = mOccId;
    }


    public int getIsParent() {
        return isParent;
    }


    public void setIsParent(int mIsParent) {
        this.isParent = mIsParent;
    }


    public String getOccName() {
        return occName;
    }


    public void setOccName(String mOccName) {
        this.occName = mOccName;
    }


    /**
     * Recursive list of the same type; null or empty at a leaf, so traversal must check both.
     */
    public List<MResQueryVoluAutoListOccData> getChildren() {
        return children;
    }


    public void setChildren(List<MResQueryVoluAutoListOccData> mChildren) {
        this.children = mChildren;
    }

}
