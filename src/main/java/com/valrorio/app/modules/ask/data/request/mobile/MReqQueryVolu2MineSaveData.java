/*
 * Write-only holder of a long id and two strings, name and remark, set through setters the class
 * never reads back.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryVolu2MineSaveData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long voluId;
    private String name;
    /**
     * Stays null when setRemark is never called.
     */
    private String remark;

    public void setVoluId(long voluId)
    {
        this.voluId = voluId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }
}
