/*
 * Runs the app under Robolectric along the path a user takes: the launcher entry, Splash, the
 * section list in MainActivity, and the pages in BookClass. Each test checks the Intents that
 * activities start, with their extras, and the views they show. The launch helper resolves the
 * launcher activity from the package manager. The row helper scrolls and idles the main looper so
 * a list row exists before it is clicked.
 */
package ahsan.khilji.maths5oxfordkeybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** J1, J6: the launcher entry opens Splash, with its worded button and its banner. */
    @Test
    public void launcherOpensSplash() throws Exception {
        // Goes through the launcher intent instead of building Splash directly, so the test also
        // checks which activity the manifest launches.
        Splash splash = launch().get();
        Button button = splash.findViewById(R.id.click_imageBtn);
        assertTrue(button.isShown());
        assertEquals(splash.getString(R.string.open_book), button.getText().toString());
        AdView banner = splash.findViewById(R.id.adView);
        assertEquals(AdSize.BANNER, banner.getAdSize());
    }

    /** J2: the button waits out the interstitial try behind the dialog, then opens MainActivity, unless Splash is gone. */
    @Test
    public void splashButtonOpensSections() throws Exception {
        ActivityController<Splash> controller = launch();
        Splash splash = controller.get();
        Button button = splash.findViewById(R.id.click_imageBtn);
        button.performClick();
        assertFalse(button.isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Polls up to 100 times with 100 ms sleeps, about 10 s of real time, idling the main
        // looper each round so posted work runs. It stops at the first started Intent; if none
        // arrives, started stays null and the next line fails the test.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A full stop and restart cycle brings Splash back to the foreground, which must re-enable
        // the button.
        controller.pause().stop().restart().start().resume();
        assertTrue(button.isEnabled());

        button.performClick();
        // Destroys Splash while the second click's wait is still pending. The 5.5 s sleep and idle
        // then let any late callback run, and nothing may be started.
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** J3: 23 rows, each with its icon and the title of the section that it opens. */
    @Test
    public void eachRowShowsTheSectionItOpens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerview_content);
        // Matches the 23 entries of MainActivity's titles.
        assertEquals(23, list.getAdapter().getItemCount());
        for (int position = 0; position < 23; position++) {
            View row = row(list, position);
            assertNotNull(((ImageView) row.findViewById(R.id.icon_id)).getDrawable());
            String title = ((TextView) row.findViewById(R.id.content_text)).getText().toString();
            row.performClick();
            assertEquals(title, shadowOf(controller.get()).getNextStartedActivity().getStringExtra("book_name"));
            // The pause and resume runs onResume, which re-arms the rows; without it the next
            // row's click would start nothing, as rowOpensSectionOncePerVisit shows.
            controller.pause().resume();
        }
    }

    /** J4: a row opens its section once, and again after MainActivity comes back. */
    @Test
    public void rowOpensSectionOncePerVisit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerview_content);
        row(list, 2).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BookClass.class.getName(), started.getComponent().getClassName());
        // Row 2 is "HCF and LCM", and its starting page travels as the string "17", not as an int.
        assertEquals("17", started.getStringExtra("book_id"));
        assertEquals("HCF and LCM", started.getStringExtra("book_name"));

        row(list, 2).performClick();
        // A second click in the same visit starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.pause().stop().restart().start().resume();
        row(list, 2).performClick();
        assertEquals("17", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("book_id"));
    }

    /** J5: BookClass opens at the section's page, pages swipe and zoom, up goes back. */
    @Test
    public void bookOpensAtSectionPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookClass.class)
                .putExtra("book_id", "26").putExtra("book_name", "Fractions");
        BookClass book = Robolectric.buildActivity(BookClass.class, intent).setup().get();
        // Idles the main looper so the pager's work posted during setup runs before the pager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = book.findViewById(R.id.ghusa_viewpagerid);
        assertEquals(149, pager.getAdapter().getCount());
        // The current item is book_id parsed as a page index: "26" gives item 26 of 149.
        assertEquals(26, pager.getCurrentItem());

        TextView title = (TextView) book.getSupportActionBar().getCustomView();
        assertEquals("Fractions", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        PhotoView page = pager.getChildAt(0).findViewById(R.id.photoview_id_ghusa);
        assertNotNull(page.getDrawable());
        // The page layout itself holds no adView.
        assertNull(pager.getChildAt(0).findViewById(R.id.adView));
        page.setScale(2f);
        assertEquals(2f, page.getScale(), 0.01f);

        pager.setCurrentItem(27);
        assertEquals(27, pager.getCurrentItem());

        // The up arrow arrives as android.R.id.home and must finish the activity.
        shadowOf(book).clickMenuItem(android.R.id.home);
        assertTrue(book.isFinishing());
    }

    /**
     * The cast is unchecked because the launcher class is only known at run time; the result is
     * typed as Splash on the assumption that the launcher is Splash.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<Splash> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Splash>) Robolectric.buildActivity(launcher, intent).setup();
    }

    /**
     * findViewHolderForAdapterPosition gives null until a layout pass has bound that position, so
     * the helper scrolls to it and idles the looper first.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
