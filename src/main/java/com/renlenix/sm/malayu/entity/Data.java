/*
 * Holds only a hadith's text, with no id or number.
 */
package com.renlenix.sm.malayu.entity;

/**
 * A hadith row of one category.
 */
public class Data {

    private String text;

    public Data(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
