/*
 * Mutable, recursive directory node for rankings. Each node holds an id, a name, a display name, a
 * level, a column count and children of the same type. Every field except rankShowName has a
 * setter, so client code can build or adjust a tree, but the display name comes only from received
 * data.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryProfRankDirData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long rankId;
    private String rankName;
    private String rankShowName;
    private int level;
    /**
     * Number of columns the children are laid out in.
     */
    private int colums;
    /**
     * Null by default. The setter stores the given list itself, and the getter returns that same
     * list.
     */
    private List<MResQueryProfRankDirData> children;

    public long getRankId() {
        return rankId;
    }

    public void setRankId(long rankId) {
        this.rankId = rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankShowName() {
        return rankShowName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getColums() {
        return colums;
    }

    public void setColums(int colums) {
        this.colums = colums;
    }

    public List<MResQueryProfRankDirData> getChildren() {
        return children;
    }

    public void setChildren(List<MResQueryProfRankDirData> children) {
        this.children = children;
    }
}
