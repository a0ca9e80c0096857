/*
 * Shows a banner ad and a button that leads to MainActivity by way of an interstitial ad. A tap
 * disables the button and runs InterstitialTask. The task starts loading an interstitial, shows a
 * non-cancelable progress dialog and waits five seconds off the main thread. If the ad is ready by
 * then it is shown, and MainActivity opens when the ad closes; otherwise MainActivity opens at
 * once. onResume re-enables the button, and onDestroy cancels a running task and dismisses its
 * dialog.
 */
package ahsan.khilji.maths5oxfordkeybook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends AppCompatActivity {
    private AdView mAdView;
    private Button clickHereButton;
    private TextView shareText;

    /**
     * A new InterstitialAd is assigned on each task run, so only the latest request is checked in
     * onPostExecute.
     */
    InterstitialAd mInterstitialAd;
    private InterstitialTask interstitialTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // shows the interstitial when the button is clicked
        clickHereButton = findViewById(R.id.click_imageBtn);
        clickHereButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops repeat taps from starting parallel tasks; onResume
                // turns it back on when the user returns.
                clickHereButton.setEnabled(false);
                interstitialTask = new InterstitialTask();
                interstitialTask.execute();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        clickHereButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The task stays null until the first tap, so nothing is cancelled before then.
        if (interstitialTask != null) {
            interstitialTask.cancel(true);
            interstitialTask.dialog.dismiss();
        }
        super.onDestroy();
    }

    // for showing interstitialAd after a progress dialog
    private class InterstitialTask extends AsyncTask<Void, Void, String> {

        /**
         * The dialog is built when the task object is constructed, which happens on the UI thread
         * inside onClick.
         */
        Dialog dialog = new Dialog(Splash.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // It is created with the application context rather than the activity.
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            //  progress bar code
            dialog.setContentView(R.layout.activity_progressbar);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Not cancelable, so the back button cannot dismiss the dialog during the wait.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The ad gets exactly this long to load. An interruption comes from cancel in
                // onDestroy, and onPostExecute is then skipped.
                Thread.sleep(5000);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return "All Done!";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The ad is shown only if the dialog is still up and the ad finished loading within
            // the five seconds; in every other case the else branch goes straight to MainActivity.
            if (dialog != null && dialog.isShowing() && mInterstitialAd.isLoaded()) {
                dialog.dismiss();

                mInterstitialAd.show();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Splash is not finished, so it stays on the back stack beneath
                        // MainActivity.
                        Intent intent = new Intent(Splash.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            } else {
                dialog.dismiss();
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);

            }
        }
    }
}
