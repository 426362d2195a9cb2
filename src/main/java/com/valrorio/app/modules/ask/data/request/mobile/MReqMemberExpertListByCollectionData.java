/*
 * Same paging shape as the class-based request, keyed by collectionId instead: three ints with
 * getters and setters, all 0 by default.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberExpertListByCollectionData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int collectionId;
    private int start;
    private int size;

    public int getCollectionId()
    {
        return collectionId;
    }

    public void setCollectionId(int collectionId)
    {
        this.collectionId = collectionId;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int start)
    {
        this.start = start;
    }

    public int getSize()
    {
        return size;
    }

    /**
     * No check that size is positive; a size of 0 is stored like any other value.
     */
    public void setSize(int size)
    {
        this.size = size;
    }
}
