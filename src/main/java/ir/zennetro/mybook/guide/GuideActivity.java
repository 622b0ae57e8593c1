/*
 * Shows a six-slide introductory guide on top of SliderActivity, giving each slide's image, title
 * and text by position and choosing the label of the closing action. start() launches it with two
 * boolean extras. getReturnText reads the first-time extra, and onCreate records in shared
 * preferences that the guide was shown before building the slider.
 */
package ir.zennetro.mybook.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.SliderActivity;

import unnamed.PreferenceStore;
import unnamed.AppStrings;
import unnamed.SlideItem;

public class GuideActivity extends SliderActivity {

    public static String innerLaunchExtra = "INNER_LAUNCH";
    public static String firstTimeExtra = "FIRST_TIME";

    /**
     * Sets INNER_LAUNCH to true and FIRST_TIME to firstTime; getReturnText later reads FIRST_TIME
     * back.
     */
    public static void start(Activity startingActivity, boolean firstTime) {
        Intent intent = new Intent(startingActivity, GuideActivity.class);
        intent.putExtra(innerLaunchExtra, true);
        intent.putExtra(firstTimeExtra, firstTime);
        startingActivity.startActivity(intent);
    }


    @Override
    public SlideItem getSlide(int position) {
        // Positions 0 to 4 map to slides 1 to 5. Any other value, such as 5 or a negative one,
        // falls through to slide 6.
        if (position == 0)
            return new SlideItem(R.drawable.guide1, getString(R.string.slide1_title),
                    getString(R.string.slide1));
        if (position == 1)
            return new SlideItem(R.drawable.guide2, getString(R.string.slide2_title),
                    getString(R.string.slide2));
        if (position == 2)
            return new SlideItem(R.drawable.guide3, getString(R.string.slide3_title),
                    getString(R.string.slide3));
        if (position == 3)
            return new SlideItem(R.drawable.guide4, getString(R.string.slide4_title),
                    getString(R.string.slide4));
        if (position == 4)
            return new SlideItem(R.drawable.guide5, getString(R.string.slide5_title),
                    getString(R.string.slide5));
        return new SlideItem(R.drawable.guide6, getString(R.string.slide6_title),
                getString(R.string.slide6));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String getReturnText() {
        // getExtras() has no null check, so this expects a launch with extras, as start() does; a
        // missing FIRST_TIME reads as false.
        boolean firstTime = getIntent().getExtras().getBoolean(firstTimeExtra);
        if (firstTime)
            return getString(R.string.to_library);
        else
            return getString(AppStrings.go_to_application);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written on every creation, recreations included, before initSlider; apply() saves it
        // asynchronously.
        PreferenceStore.getInstance(this).preferences.edit().putBoolean("GUIDE_FLAG", true).
                apply();
        initSlider();
    }

    @Override
    public int getSlideCount() {
        // Matches the six cases getSlide distinguishes.
        return 6;
    }
}
