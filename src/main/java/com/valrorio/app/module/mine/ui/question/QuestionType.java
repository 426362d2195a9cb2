/*
 * Question types, each carrying the string code returned by getVlaue: "1" for an ask and "2" for a
 * follow-up.
 */
package com.valrorio.app.module.mine.ui.question;

/**
 * 问题类型
 */

public enum QuestionType {
    kAsk("1"), //问
    kAppen("2");//追问
    private String vlaue;

    QuestionType(String type) {
        this.vlaue = type;
    }

    public String getVlaue() {
        return vlaue;
    }
}
