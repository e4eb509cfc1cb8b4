/*
 * Turns HTML strings into plain or styled text, and maps null input to an empty string before any
 * parsing.
 */
package com.rentarex.sat.util;

import android.text.Html;

/**
 * html处理
 */
public class HtmlUtil {

    /**
     * 去掉所有标签
     */
    public static String delHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        // Drops anything between angle brackets, then decodes only the &nbsp; entity into a space;
        // other entities stay as written, e.g. &amp; is kept.
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * 去掉标签,段落和换行保留为换行
     */
    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        // Breaks and paragraph ends become newlines, which are then turned back into <br>, because
        // Html.fromHtml collapses plain newlines into spaces.
        String text = html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("(?i)</p>", "\n");
        return Html.fromHtml(text.replace("\n", "<br>")).toString().trim();
    }

    /**
     * 去掉标签,不保留段落
     */
    public static String stripHtml2(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }
}
