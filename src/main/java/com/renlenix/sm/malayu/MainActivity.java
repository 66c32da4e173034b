/*
 * Home screen that lists the top-level categories from the database and has a navigation drawer
 * with store, rating, sharing, report and more-apps actions. initializeControls sets the
 * full-screen flag before the base setup. It builds the drawer toggle, routes the five drawer
 * entries to onClick, attaches an empty MainAdapter, starts LoadData and then sets up in-app
 * billing. LoadData shows the spinner, waits a second, loads the category list off the main thread
 * and passes it to the adapter. Tapping a row stores that Main in ClassGetSet, where
 * CategoryListActivity and PagerItemActivity read it, then opens the category list and shows a
 * full-screen ad.
 */
package com.renlenix.sm.malayu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renlenix.sm.malayu.adapter.MainAdapter;
import com.renlenix.sm.malayu.base.AdsLoadActivity;
import com.renlenix.sm.malayu.database.DatabaseAccess;
import com.renlenix.sm.malayu.entity.Main;
import com.renlenix.sm.malayu.intfc.Interfaces;
import com.renlenix.sm.malayu.util.ClassGetSet;
import com.renlenix.sm.malayu.util.DividerItemDecoration;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MainActivity extends AdsLoadActivity implements Interfaces.OnViewClickListener, View.OnClickListener {

    private MainAdapter adapter;
    /**
     * Starts empty so the adapter has a list at construction; LoadData replaces it with the rows
     * from getMainList.
     */
    private ArrayList<Main> mList = new ArrayList<>();
    private AVLoadingIndicatorView loadingView;
    private DrawerLayout mDrawerLayout;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initializeControls() {
        // Assigned before super.initializeControls, so any use of this inherited flag during the
        // base setup sees true.
        shouldLoadFullScreen = true;
        super.initializeControls();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBarWithTitle(toolbar, getString(R.string.app_name));

        mDrawerLayout = findViewById(R.id.mDrawerLayout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.open, R.string.close);
        // syncState makes the toolbar icon match the drawer's current open or closed state, and
        // the listener lets the toggle follow later drawer moves.
        mDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        NavigationView mNavigationView = findViewById(R.id.mNavigationView);

        // These entries live inside the NavigationView header or body; all five are sent to
        // onClick below, which branches on the view id.
        TextView tvRemoveAds = mNavigationView.findViewById(R.id.tvRemoveAds);
        TextView tvRate = mNavigationView.findViewById(R.id.tvRate);
        TextView tvShare = mNavigationView.findViewById(R.id.tvShare);
        TextView tvReport = mNavigationView.findViewById(R.id.tvReport);
        TextView tvMore = mNavigationView.findViewById(R.id.tvMore);

        tvRemoveAds.setOnClickListener(this);
        tvRate.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new MainAdapter(mList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(this);

        loadingView = findViewById(R.id.loadingView);

        // The data task starts once the adapter and loading view are bound, and in-app billing is
        // set up after it is started.
        new LoadData().execute();
        initializeInApp();
    }

    @Override
    protected void attachListeners() {

    }


    @Override
    public void onViewClick(View v, int adapterPosition) {
        // adapterPosition indexes mList, which by then holds the list from getMainList;
        // ClassGetSet keeps the chosen Main for the following screens.
        ClassGetSet.setMain(mList.get(adapterPosition));
        startCategoryListActivity();
    }

    private void startCategoryListActivity() {
        startActivity(new Intent(this, CategoryListActivity.class));
        // The full-screen ad is requested right after the category screen has been launched.
        showFullScreenAd();
    }


    @Override
    public void onClick(View view) {
        // The drawer is closed first, whichever entry was tapped.
        mDrawerLayout.closeDrawer(Gravity.START);
        switch (view.getId()) {
            case R.id.tvRemoveAds:
                startSingleCategoryInApp();
                break;
            case R.id.tvRate:
                openRateUs(this);
                break;
            case R.id.tvShare:
                // The share text is a fixed caption followed by a store listing address built from
                // this app's package name.
                String shareText = "Al-Quran Karim With English Translation Free Download" + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                shareTextUrl(this, shareText);
                break;
            case R.id.tvReport:
                sendEmail(this, "developer@mail.example");
                break;
            case R.id.tvMore:
                openWebsite(this, "https://play.google.com/store/apps/developer?id=Example+Developer");
                break;
        }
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
                try {
                    // An interrupted sleep is only printed, and the query still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                DatabaseAccess access = DatabaseAccess.getInstance(MainActivity.this);
                access.open();
                // On SQLException mList keeps the empty initial list, so the screen shows no rows.
                mList = access.getMainList();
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
            // Back on the main thread, the spinner is hidden and the loaded list is passed to the
            // adapter.
            adapter.updateList(mList);
        }
    }


}
