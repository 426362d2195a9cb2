/*
 * Serializable holder for one follow-state change that may cover several users at once, with a
 * getter and setter per field.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberExpertConcernData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Comma-separated user ids.
     */
    private String userIds;
    /**
     * 1 to follow, 0 to unfollow.
     */
    private int isConcern;

    public String getUserIds()
    {
        return userIds;
    }

    /**
     * Stored as given: nothing here splits or checks the string, so callers join the ids
     * themselves, e.g. "12,34".
     */
    public void setUserIds(String userIds)
    {
        this.userIds = userIds;
    }

    public int getIsConcern()
    {
        return isConcern;
    }

    public void setIsConcern(int isConcern)
    {
        this.isConcern = isConcern;
    }
}
