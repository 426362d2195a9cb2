/*
 * Models one profession node in a tree: an id, a name, an xlcc int, an isParent flag, two status
 * flags and a list of child nodes of the same type. Nesting through children can go to any depth,
 * and nothing here checks that isParent agrees with whether children is empty or null.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 专业数据
 */
public class MResQueryProfData implements Serializable{
    private static final long serialVersionUID = 1L;

    private long profId;
    private String profName;
    private int xlcc;
    private int isParent;
    private int isCollected;//是否收藏
    private int isInCompare;//是否在比较队列
    
    /**
     * Null until set; since elements are the same class, serializing a node also serializes its
     * whole subtree.
     */
    private List<MResQueryProfData> children;
    
    public long getProfId() {
        return profId;
    }
    public void setProfId(long profId) {
        this.profId = profId;
    }
    public String getProfName() {
        return profName;
    }
    public void setProfName(String profName) {
        this.profName = profName;
    }
    public int getXlcc() {
        return xlcc;
    }
    public void setXlcc(int xlcc) {
        this.xlcc = xlcc;
    }
    public int getIsParent() {
        return isParent;
    }
    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }
    public int getIsCollected() {
        return isCollected;
    }
    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }
    public int getIsInCompare() {
        return isInCompare;
    }
    public void setIsInCompare(int isInCompare) {
        this.isInCompare = isInCompare;
    }
    public List<MResQueryProfData> getChildren() {
        return children;
    }
    public void setChildren(List<MResQueryProfData> children) {
        this.children = children;
    }
}
