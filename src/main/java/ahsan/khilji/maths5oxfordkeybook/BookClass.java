/*
 * Shows a book as a swipeable series of full-page images, opened at the page and under the title
 * passed in the launching intent. onCreate loads a banner ad and attaches BookPagerAdapter to the
 * ViewPager. It then reads the "book_id" and "book_name" extras, parses the id into a start page
 * and jumps there. The name goes into a custom action-bar TextView, and the up arrow acts as back.
 * The inner adapter builds each page on demand from a fixed array of image resources.
 */
package ahsan.khilji.maths5oxfordkeybook;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class BookClass extends AppCompatActivity {
    /**
     * Overwritten by every instantiateItem call, so it holds the most recently created page view,
     * not necessarily the one on screen.
     */
    private PhotoView photoView;
    private ViewPager viewPager;
    /**
     * Raw intent extras: bookId is a decimal page index as text, and bookName is the action-bar
     * title.
     */
    String bookId, bookName;
    private AdView mAdView;

    private InterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.ghusy_viewpager);

        // Initializes the Mobile Ads SDK with the app id before the banner requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the banner fills in whenever the ad arrives and does not block
        // page setup.
        mAdView.loadAd(adRequest);


        viewPager = findViewById(R.id.ghusa_viewpagerid);
        // The adapter has to be set before setCurrentItem, because ViewPager ignores a requested
        // item while it has no adapter or zero pages.
        viewPager.setAdapter(new BookPagerAdapter(this));


        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        // The id is a zero-based index into pageImages; for example, "9" parses to 9 and opens
        // pageImages[9], which is math_010.
        int id = Integer.parseInt(bookId);
        // ViewPager clamps the request to 0..getCount()-1, so with 149 pages any value above 148
        // lands on the last page.
        viewPager.setCurrentItem(id);
        // bookName is a String, so this resolves to the String overload below rather than
        // Activity.setTitle(CharSequence).
        setTitle(bookName);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action-bar up arrow enabled in setTitle; it is routed to back
        // navigation.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, which finishes this activity and returns to the
        // one that launched it.
        super.onBackPressed();
    }

    public void setTitle(String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        // The single-argument setTextSize takes scaled pixels, so this is 20sp.
        textView.setTextSize(20);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(Color.WHITE);

        // Passing only DISPLAY_SHOW_CUSTOM replaces every display flag, which hides the default
        // title and shows the view set next. The two calls after it switch the home/up arrow back
        // on, so the order matters.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Pager adapter with one page per entry in pageImages. A page's position is its index
     * in that array, and the "book_id" values in ContentAdapter point into it.
     */
    public class BookPagerAdapter extends PagerAdapter {
        private int position = 1;
        private Context context;
        private LayoutInflater layoutInflater;

        public BookPagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * There are 149 entries, so index i holds math_(i+1) and valid positions run 0..148.
         */
        private Integer[] pageImages = {
                R.mipmap.math_001, R.mipmap.math_002, R.mipmap.math_003, R.mipmap.math_004, R.mipmap.math_005,
                R.mipmap.math_006, R.mipmap.math_007, R.mipmap.math_008, R.mipmap.math_009, R.mipmap.math_010,
                R.mipmap.math_011, R.mipmap.math_012, R.mipmap.math_013, R.mipmap.math_014, R.mipmap.math_015,
                R.mipmap.math_016, R.mipmap.math_017, R.mipmap.math_018, R.mipmap.math_019, R.mipmap.math_020,
                R.mipmap.math_021, R.mipmap.math_022, R.mipmap.math_023, R.mipmap.math_024, R.mipmap.math_025,
                R.mipmap.math_026, R.mipmap.math_027, R.mipmap.math_028, R.mipmap.math_029, R.mipmap.math_030,
                R.mipmap.math_031, R.mipmap.math_032, R.mipmap.math_033, R.mipmap.math_034, R.mipmap.math_035,
                R.mipmap.math_036, R.mipmap.math_037, R.mipmap.math_038, R.mipmap.math_039, R.mipmap.math_040,
                R.mipmap.math_041, R.mipmap.math_042, R.mipmap.math_043, R.mipmap.math_044, R.mipmap.math_045,
                R.mipmap.math_046, R.mipmap.math_047, R.mipmap.math_048, R.mipmap.math_049, R.mipmap.math_050,
                R.mipmap.math_051, R.mipmap.math_052, R.mipmap.math_053, R.mipmap.math_054, R.mipmap.math_055,
                R.mipmap.math_056, R.mipmap.math_057, R.mipmap.math_058, R.mipmap.math_059, R.mipmap.math_060,
                R.mipmap.math_061, R.mipmap.math_062, R.mipmap.math_063, R.mipmap.math_064, R.mipmap.math_065,
                R.mipmap.math_066, R.mipmap.math_067, R.mipmap.math_068, R.mipmap.math_069, R.mipmap.math_070,
                R.mipmap.math_071, R.mipmap.math_072, R.mipmap.math_073, R.mipmap.math_074, R.mipmap.math_075,
                R.mipmap.math_076, R.mipmap.math_077, R.mipmap.math_078, R.mipmap.math_079, R.mipmap.math_080,
                R.mipmap.math_081, R.mipmap.math_082, R.mipmap.math_083, R.mipmap.math_084, R.mipmap.math_085,
                R.mipmap.math_086, R.mipmap.math_087, R.mipmap.math_088, R.mipmap.math_089, R.mipmap.math_090,
                R.mipmap.math_091, R.mipmap.math_092, R.mipmap.math_093, R.mipmap.math_094, R.mipmap.math_095,
                R.mipmap.math_096, R.mipmap.math_097, R.mipmap.math_098, R.mipmap.math_099, R.mipmap.math_100,
                R.mipmap.math_101, R.mipmap.math_102, R.mipmap.math_103, R.mipmap.math_104, R.mipmap.math_105,
                R.mipmap.math_106, R.mipmap.math_107, R.mipmap.math_108, R.mipmap.math_109, R.mipmap.math_110,
                R.mipmap.math_111, R.mipmap.math_112, R.mipmap.math_113, R.mipmap.math_114, R.mipmap.math_115,
                R.mipmap.math_116, R.mipmap.math_117, R.mipmap.math_118, R.mipmap.math_119, R.mipmap.math_120,
                R.mipmap.math_121, R.mipmap.math_122, R.mipmap.math_123, R.mipmap.math_124, R.mipmap.math_125,
                R.mipmap.math_126, R.mipmap.math_127, R.mipmap.math_128, R.mipmap.math_129, R.mipmap.math_130,
                R.mipmap.math_131, R.mipmap.math_132, R.mipmap.math_133, R.mipmap.math_134, R.mipmap.math_135,
                R.mipmap.math_136, R.mipmap.math_137, R.mipmap.math_138, R.mipmap.math_139, R.mipmap.math_140,
                R.mipmap.math_141, R.mipmap.math_142, R.mipmap.math_143, R.mipmap.math_144, R.mipmap.math_145,
                R.mipmap.math_146, R.mipmap.math_147, R.mipmap.math_148, R.mipmap.math_149,

        };

        @Override
        public int getCount() {
            // The page count is the array length, so adding or removing a resource here shifts the
            // page indices the launcher sends.
            return pageImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The page is inflated with no parent and then added to the container by hand below.
            View view = layoutInflater.inflate(R.layout.book_page, null);
            photoView = view.findViewById(R.id.photoview_id_ghusa);
            // The position ViewPager passes is used directly as the array index.
            photoView.setImageResource(pageImages[position]);
            // The child index given to addView does not decide page placement, because ViewPager
            // lays pages out by their position.
            container.addView(view, 0);
            // The returned view is the key object ViewPager hands back to destroyItem and
            // isViewFromObject.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so removing it undoes the addView done in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // An identity check is enough, since instantiateItem returns the page view as its own
            // key.
            return view == o;
        }

    }
}
