/*
 * Describes one comparison table as text for the top and left headers plus the table body in an
 * MResQueryTextTableData.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 比较信息
 */
public class MResQueryCompareData  implements Serializable{
    
    private static final long serialVersionUID = 1L;

    private String topHead;//表第一行的文本
    private String leftHead;//表第一列的文本
    /**
     * Held by reference; the header strings are kept apart from this object and nothing ties their
     * content to its rows or columns.
     */
    private MResQueryTextTableData compareContent;

    public String getTopHead() {
        return topHead;
    }

    public void setTopHead(String topHead) {
        this.topHead = topHead;
    }

    public String getLeftHead() {
        return leftHead;
    }

    public void setLeftHead(String leftHead) {
        this.leftHead = leftHead;
    }

    public MResQueryTextTableData getCompareContent() {
        return compareContent;
    }

    public void setCompareContent(MResQueryTextTableData compareContent) {
        this.compareContent = compareContent;
    }
}
