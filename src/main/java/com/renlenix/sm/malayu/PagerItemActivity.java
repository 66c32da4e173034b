/*
 * Pages through the entries of the chosen category, one per screen, and lets the user share the
 * entry on screen. All its data comes from ClassGetSet: the stored Main gives the toolbar title,
 * and the data list and current position come from CategoryListActivity. CustomPagerAdapter
 * inflates one page per entry, showing a 1-based number and the entry text. A page-change listener
 * rebuilds shareText on every selection, so the share menu item sends the visible entry.
 */
package com.renlenix.sm.malayu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenix.sm.malayu.base.AdsLoadActivity;
import com.renlenix.sm.malayu.entity.Data;
import com.renlenix.sm.malayu.entity.Main;
import com.renlenix.sm.malayu.util.ClassGetSet;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class PagerItemActivity extends AdsLoadActivity {

    /**
     * Format: category, newline, "Hadith no : N", newline, entry text. For position 4 it reads
     * "Hadith no : 5".
     */
    private String shareText;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pager_item;
    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        Main main = ClassGetSet.getMain();
        String title = main.getCategory();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBarWithTitle(toolbar, title);
        // get action bar
        final ActionBar actionbar = getSupportActionBar();
        // enabling action bar app icon and behaving it as toggle button
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter is set before setCurrentItem so the requested page exists when the pager
        // jumps to it.
        viewPager.setAdapter(new CustomPagerAdapter(this, ClassGetSet.getDataList()));
        viewPager.setCurrentItem(ClassGetSet.getCurrentItem());
        // Built here for the starting page because the listener is added afterwards and so does
        // not fire for the initial setCurrentItem.
        shareText = ClassGetSet.getMain().getCategory() + "\nHadith no : " + (ClassGetSet.getCurrentItem() + 1) + "\n" + ClassGetSet.getDataList().get(ClassGetSet.getCurrentItem()).getText();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, hence the +1, so the first page is numbered 1, the same as
                // the page label.
                shareText = ClassGetSet.getMain().getCategory() + "\nHadith no : " + (position + 1) + "\n" + ClassGetSet.getDataList().get(position).getText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void attachListeners() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share menu supplies action_share, which is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // Sends whatever shareText holds for the page last selected.
            shareTextUrl(this, shareText);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class CustomPagerAdapter extends PagerAdapter {

        private LayoutInflater mLayoutInflater;
        private ArrayList<Data> mList;

        /**
         * Keeps the list reference passed in; getCount and instantiateItem read it directly.
         */
        CustomPagerAdapter(Context context, ArrayList<Data> mList) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.mList = mList;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added explicitly. The view itself is
            // returned as the page key, which isViewFromObject compares by identity and
            // destroyItem removes.
            View view = mLayoutInflater.inflate(R.layout.item_pager_data, container, false);
            TextView tvIndex = view.findViewById(R.id.tvIndex);
            tvIndex.setText("Hadith no : " + (position + 1));
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(mList.get(position).getText());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
