package com.valrorio.app.util;

import android.text.Html;
import android.text.TextUtils;

/**
 * 拼接多种颜色的文本，create() 得到可直接给 TextView 的带样式文本。
 * The colours are those of R.color.text_black / text_gray / text_orange / text_red.
 */
public class HtmlBuilder {

    private static final String COLOR_NORMAL = "#333333";
    private static final String COLOR_GRAY = "#999999";
    private static final String COLOR_ORANGE = "#FF8A00";
    private static final String COLOR_RED = "#F44336";

    private final StringBuilder mBuilder = new StringBuilder();

    public static HtmlBuilder newInstance() {
        return new HtmlBuilder();
    }

    /** Text in the view's own colour. */
    public HtmlBuilder append(String text) {
        mBuilder.append(encode(text));
        return this;
    }

    public HtmlBuilder appendNormal(String text) {
        return appendColor(text, COLOR_NORMAL);
    }

    public HtmlBuilder appendGray(String text) {
        return appendColor(text, COLOR_GRAY);
    }

    public HtmlBuilder appendOrange(String text) {
        return appendColor(text, COLOR_ORANGE);
    }

    public HtmlBuilder appendRed(String text) {
        return appendColor(text, COLOR_RED);
    }

    /** 换行 */
    public HtmlBuilder appendNextLine() {
        mBuilder.append("<br/>");
        return this;
    }

    /** The styled text of everything appended so far. */
    public CharSequence create() {
        return Html.fromHtml(mBuilder.toString());
    }

    private HtmlBuilder appendColor(String text, String color) {
        mBuilder.append("<font color=\"").append(color).append("\">")
                .append(encode(text))
                .append("</font>");
        return this;
    }

    /** Null counts as empty; markup characters are escaped so they show as typed. */
    private static String encode(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }
}
