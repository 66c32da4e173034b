/*
 * Shows each hadith's full text as a row, with layout and tap handling from BaseListAdapter.
 */
package com.renlenix.sm.malayu.adapter;

import com.renlenix.sm.malayu.entity.Data;

import java.util.ArrayList;

/**
 * A row a hadith, showing its text.
 */
public class CategoryListAdapter extends BaseListAdapter<Data> {

    public CategoryListAdapter(ArrayList<Data> mList) {
        super(mList);
    }

    @Override
    protected String getText(Data item) {
        return item.getText();
    }
}
