/*
 * Holds one category from the main table: its _id, which hadith rows point to through main_index,
 * and its shown name.
 */
package com.renlenix.sm.malayu.entity;

/**
 * A category row: its index, which its hadiths refer to, and its name.
 */
public class Main {

    private int index;
    private String category;

    public Main(int index, String category) {
        this.index = index;
        this.category = category;
    }

    public int getIndex() {
        return index;
    }

    public String getCategory() {
        return category;
    }
}
