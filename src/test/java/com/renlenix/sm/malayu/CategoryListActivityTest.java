/*
 * Runs the category screen against the bundled database, follows a tapped hadith into the pager
 * screen, checks the shown page and its share text, then closes both screens with the home button.
 */
package com.renlenix.sm.malayu;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.renlenix.sm.malayu.entity.Main;
import com.renlenix.sm.malayu.util.ClassGetSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static com.renlenix.sm.malayu.MainActivityTest.launch;
import static com.renlenix.sm.malayu.MainActivityTest.rowText;
import static com.renlenix.sm.malayu.MainActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @Test
    public void listsOnlyTheCategorysHadithsAndPagesThroughThem() throws Exception {
        // The activity takes its category from ClassGetSet, so it is stored before the activity
        // starts.
        ClassGetSet.setMain(new Main(2, "Solat"));
        CategoryListActivity activity = Robolectric.setupActivity(CategoryListActivity.class);
        assertEquals("Solat", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = launch(activity);
        // The bundled data has three hadiths whose main_index is 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Teks contoh hadis pertama bab Solat.", rowText(list, 0));
        assertEquals("Teks contoh hadis ketiga bab Solat.", rowText(list, 2));

        tapRow(list, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagerItemActivity.class.getName(), next.getComponent().getClassName());
        // Building the pager from the captured intent shows that everything it needs comes from
        // that intent and ClassGetSet.
        PagerItemActivity pager = Robolectric.buildActivity(PagerItemActivity.class, next).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        // The pager opens on the tapped position, and the shown number is that position plus one,
        // so position 2 shows 3.
        assertEquals(2, viewPager.getCurrentItem());
        // The pager adds the current page first, then its neighbours.
        TextView index = viewPager.getChildAt(0).findViewById(R.id.tvIndex);
        TextView text = viewPager.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Hadith no : 3", index.getText().toString());
        assertEquals("Teks contoh hadis ketiga bab Solat.", text.getText().toString());

        viewPager.setCurrentItem(1);
        // Sharing uses the page now shown, so position 1 gives number 2; the text joins the
        // category, the number line and the hadith with newlines.
        assertTrue(pager.onOptionsItemSelected(new RoboMenuItem(R.id.action_share)));
        // The started intent is the chooser, and the actual send intent is inside it under
        // EXTRA_INTENT.
        Intent sent = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Solat\nHadith no : 2\nTeks contoh hadis kedua bab Solat.", sent.getStringExtra(Intent.EXTRA_TEXT));

        pager.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(pager.isFinishing() && activity.isFinishing());
    }
}
