/*
 * Shows the entries of one category as a vertical list and opens a pager on the entry the user
 * taps. initializeControls reads the category chosen on the home screen from ClassGetSet. It uses
 * that category's title for the toolbar and its index for the database query, then attaches an
 * empty adapter and starts LoadData. LoadData shows the spinner, waits a second, fetches the rows
 * for that index off the main thread, then hides the spinner and hands the rows to the adapter. A
 * tap stores the position and the loaded list in ClassGetSet before starting PagerItemActivity,
 * which reads both back.
 */
package com.renlenix.sm.malayu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.renlenix.sm.malayu.adapter.CategoryListAdapter;
import com.renlenix.sm.malayu.base.AdsLoadActivity;
import com.renlenix.sm.malayu.database.DatabaseAccess;
import com.renlenix.sm.malayu.entity.Data;
import com.renlenix.sm.malayu.entity.Main;
import com.renlenix.sm.malayu.intfc.Interfaces;
import com.renlenix.sm.malayu.util.ClassGetSet;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class CategoryListActivity extends AdsLoadActivity implements Interfaces.OnViewClickListener {

    /**
     * Category index taken from the Main stored upstream and passed to getDataList in the
     * background task.
     */
    private int index;

    /**
     * Replaced as a whole by the background query; this same list object is later handed to
     * PagerItemActivity through ClassGetSet.
     */
    private ArrayList<Data> mList;
    private CategoryListAdapter adapter;
    private AVLoadingIndicatorView loadingView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        // get data from previous activity
        Main main = ClassGetSet.getMain();
        // Relies on MainActivity.onViewClick having stored the tapped Main before it started this
        // screen.
        index = main.getIndex();

        String title = main.getCategory();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBarWithTitle(toolbar, title);
        // get action bar
        final ActionBar actionbar = getSupportActionBar();
        // enabling action bar app icon and behaving it as toggle button
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with an empty list so the RecyclerView can be attached at once; rows
        // arrive later through updateList.
        mList = new ArrayList<>();
        adapter = new CategoryListAdapter(mList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(this);

        loadingView = findViewById(R.id.loadingView);

        // Started only after loadingView and adapter are bound, because onPreExecute and
        // onPostExecute use both.
        new LoadData().execute();
    }

    @Override
    protected void attachListeners() {
    }


    @SuppressLint("StaticFieldLeak")
    private class LoadData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A fixed 1000 ms pause keeps the loading indicator on screen for at least a
                // second before the query runs.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                // On SQLException the stack trace is printed and mList keeps its earlier value,
                // the empty list from initializeControls, so the list stays empty.
                DatabaseAccess access = DatabaseAccess.getInstance(CategoryListActivity.this);
                access.open();
                mList = access.getDataList(index);
                access.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingView.setVisibility(View.GONE);
            // onPostExecute runs on the main thread, where the views can be changed.
            adapter.updateList(mList);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in initializeControls arrives as android.R.id.home; finish()
        // returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onViewClick(View v, int adapterPosition) {
        // The position and the full list are stored together so the pager can open on the same
        // entry. For example, tapping the third row stores 2, and the pager labels it number 3.
        ClassGetSet.setCurrentItem(adapterPosition);
        ClassGetSet.setDataList(mList);
        startActivity(new Intent(this, PagerItemActivity.class));
    }


}
