/*
 * Holds one search history entry: the searched keywords and a date, both plain strings with no
 * parsing or validation.
 */
package com.valrorio.app.module.find.data;

public class SearchHistoryData
{
    private String keyWords;

    private String date;

    public String getKeyWords()
    {
        return keyWords;
    }

    public void setKeyWords(String mKeyWords)
    {
        keyWords = mKeyWords;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String mDate)
    {
        date = mDate;
    }
}
