/*
 * Write-only pair of ints, theId and likeLevel, both 0 until set; the class has setters only and
 * never reads them.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryLikeLevelData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int theId;
    private int likeLevel;

    public void setTheId(int theId)
    {
        this.theId = theId;
    }

    public void setLikeLevel(int likeLevel)
    {
        this.likeLevel = likeLevel;
    }
}
