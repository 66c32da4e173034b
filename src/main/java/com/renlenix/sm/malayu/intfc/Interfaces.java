/*
 * Callback through which a list row reports a tap with its adapter position.
 */
package com.renlenix.sm.malayu.intfc;

import android.view.View;

public interface Interfaces {

    interface OnViewClickListener {
        void onViewClick(View v, int adapterPosition);
    }
}
