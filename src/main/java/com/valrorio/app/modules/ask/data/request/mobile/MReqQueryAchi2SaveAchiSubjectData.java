/*
 * One subject entry for MReqQueryAchi2SaveAchiData: ids, a score string, a level and a chosen
 * flag, all write-only through setters.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqQueryAchi2SaveAchiSubjectData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long subjectId;
    /**
     * Text, so an empty or non-numeric score is stored as is.
     */
    private String score;
    private int level;
    /**
     * 1 when the subject is chosen, 0 otherwise.
     */
    private int isChoose;
    /**
     * Foreign language type id.
     */
    private long foreignId;

    public void setSubjectId(long subjectId)
    {
        this.subjectId = subjectId;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    /**
     * level and isChoose default to 0 when their setters are not called.
     */
    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setIsChoose(int isChoose)
    {
        this.isChoose = isChoose;
    }

    public void setForeignId(long foreignId)
    {
        this.foreignId = foreignId;
    }
}
