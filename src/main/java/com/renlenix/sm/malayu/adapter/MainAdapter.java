/*
 * Shows each category's name as a row, with layout and tap handling from BaseListAdapter.
 */
package com.renlenix.sm.malayu.adapter;

import com.renlenix.sm.malayu.entity.Main;

import java.util.ArrayList;

/**
 * A row a category, showing its name.
 */
public class MainAdapter extends BaseListAdapter<Main> {

    public MainAdapter(ArrayList<Main> mList) {
        super(mList);
    }

    @Override
    protected String getText(Main item) {
        return item.getCategory();
    }
}
