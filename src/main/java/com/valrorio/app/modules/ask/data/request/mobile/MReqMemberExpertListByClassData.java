/*
 * Serializable request of three ints, classId plus a start and size window, each with a getter and
 * setter and each 0 until set.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberExpertListByClassData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int classId;
    private int start;
    private int size;

    public int getClassId()
    {
        return classId;
    }

    public void setClassId(int classId)
    {
        this.classId = classId;
    }

    public int getStart()
    {
        return start;
    }

    /**
     * start and size are stored unchecked, so zero or negative values pass through as given.
     */
    public void setStart(int start)
    {
        this.start = start;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }
}
