/*
 * Base activity for a paged slide guide. Subclasses supply the slides, and initSlider binds the
 * layout views and wires the next, previous, return and skip listeners. It also builds a pager
 * adapter that creates slide fragments lazily through a PageFactory and fades the content view
 * out. The static accessors and setters let the separate listener classes read and change this
 * activity's views and page state. On destroy it sends an event whose last value depends on
 * whether the slider was marked finished.
 */
package ir.zennetro.presentation.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import ir.zennetro.presentation.views.CirclePageIndicator;
import ir.zennetro.presentation.views.TextView;

import unnamed.AnimationEndListener2;
import unnamed.AppStrings;
import unnamed.DialogHelper;
import unnamed.IdRes;
import unnamed.ImageLayoutRunnable;
import unnamed.LayoutIds;
import unnamed.PageChangeListener;
import unnamed.PageFactory;
import unnamed.PrevClickListener;
import unnamed.SlideFragment;
import unnamed.SlideItem;
import unnamed.SlideSourceImpl;
import unnamed.SlideTouchListener;
import unnamed.SliderClickListener;
import unnamed.SliderNextClickListener;
import unnamed.ViewUtils;

public abstract class SliderActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public ImageView coverImage;
    /**
     * Cover image size in pixels, written only through setCoverWidth/setCoverHeight; both stay 0
     * until something calls those setters.
     */
    public int coverWidth, coverHeight;
    public TextView descriptionView;
    public View contentView;
    public View.OnClickListener buttonClickListener = new SliderClickListener(this);
    public TextView returnToAppView;
    public TextView skipView;
    public View nextView;
    public View prevView;
    public SliderPagerAdapter pagerAdapter;
    /**
     * Page index that listeners read and write through the static accessors; initSlider resets it
     * to 0 along with the pager position.
     */
    public int currentPage = 0;
    /**
     * Chooses the event value onDestroy sends: slider_completed when true, slider_skiped when
     * false.
     */
    public boolean finished = false;

    // Accessors used by the slider's listener classes.
    public static int getCurrentPage(SliderActivity activity) {
        return activity.currentPage;
    }

    public static SliderPagerAdapter getPagerAdapter(SliderActivity activity) {
        return activity.pagerAdapter;
    }

    public static TextView getSkipView(SliderActivity activity) {
        return activity.skipView;
    }

    public static View getNextView(SliderActivity activity) {
        return activity.nextView;
    }

    public static View getPrevView(SliderActivity activity) {
        return activity.prevView;
    }

    public static ViewPager getPager(SliderActivity activity) {
        return activity.viewPager;
    }

    public static int getCoverWidth(SliderActivity activity) {
        return activity.coverWidth;
    }

    public static ImageView getCoverImage(SliderActivity activity) {
        return activity.coverImage;
    }

    public static int getCoverHeight(SliderActivity activity) {
        return activity.coverHeight;
    }

    public static TextView getDescriptionView(SliderActivity activity) {
        return activity.descriptionView;
    }

    public static View getContentView(SliderActivity activity) {
        return activity.contentView;
    }

    public static TextView getReturnToAppView(SliderActivity activity) {
        return activity.returnToAppView;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static int setCurrentPage(SliderActivity activity, int page) {
        activity.currentPage = page;
        return page;
    }

    public static int setCoverWidth(SliderActivity activity, int width) {
        activity.coverWidth = width;
        return width;
    }

    public static int setCoverHeight(SliderActivity activity, int height) {
        activity.coverHeight = height;
        return height;
    }

    public static boolean setFinished(SliderActivity activity, boolean finished) {
        activity.finished = finished;
        return finished;
    }

    /**
     * Lets code outside this class, such as a page factory, build slide fragments through
     * createFragment.
     */
    public static Fragment newSlideFragment(SliderActivity activity, SlideItem item) {
        return activity.createFragment(item);
    }

    public abstract SlideItem getSlide(int pageNumber);

    public abstract int getSlideCount();

    public String getReturnText() {
        return getString(AppStrings.go_to_application);
    }

    public String getGuideTitle() {
        return getString(AppStrings.guide);
    }

    /**
     * Default true makes onResume call ViewUtils.setActivityMode; a subclass returning false skips
     * that call.
     */
    public boolean isSliderEnabled() {
        return true;
    }

    public void closeSlider() {
        finish();
    }

    /**
     * Only inflates the layout; initSlider is not called here, so the view fields stay null until
     * a subclass calls it after super.onCreate.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.slider);
    }

    /**
     * Every findViewById here depends on the layout already set in onCreate, and the adapter must
     * exist before the pager receives it.
     */
    public void initSlider() {
        viewPager = (ViewPager) findViewById(IdRes.pager_slider);
        pageIndicator = (CirclePageIndicator) findViewById(IdRes.indicator);
        descriptionView = (TextView) findViewById(IdRes.txtSliderDescription);
        contentView = findViewById(IdRes.linearContent);
        coverImage = (ImageView) findViewById(IdRes.imgCover);

        nextView = findViewById(IdRes.linearNext);
        prevView = findViewById(IdRes.linearPrev);
        nextView.setOnClickListener(new SliderNextClickListener(this));
        prevView.setOnClickListener(new PrevClickListener(this));
        findViewById(IdRes.btnNextSlide).setOnClickListener(new SliderNextClickListener(this));
        findViewById(IdRes.btnPrevSlide).setOnClickListener(new PrevClickListener(this));
        returnToAppView = (TextView) findViewById(IdRes.btnReturToApp);
        skipView = (TextView) findViewById(IdRes.btnSkipSlider);
        returnToAppView.setOnClickListener(buttonClickListener);
        skipView.setOnClickListener(buttonClickListener);

        returnToAppView.setText(getReturnText());

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 0f);
        alphaAnimation.setFillAfter(true);


        // Queued on the image view's message queue so the runnable runs after this method returns,
        // once the view can be laid out, rather than immediately.
        coverImage.post(new ImageLayoutRunnable(this));

        // Resetting here makes a repeated initSlider start again at page 0 and count as not
        // finished.
        currentPage = 0;
        finished = false;
        PageFactory sourceImpl = new SlideSourceImpl(this);
        pagerAdapter = new SliderPagerAdapter(getSupportFragmentManager(), sourceImpl);
        findViewById(IdRes.linearSlider).setOnTouchListener(new SlideTouchListener(this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        viewPager.setCurrentItem(0);
        // Page 0 has no previous slide, so the previous control is hidden while keeping its layout
        // space.
        prevView.setVisibility(View.INVISIBLE);

        // Content fades from fully opaque to transparent over 300 ms; the listener created with
        // index 0 handles the animation end.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationEndListener2(this, 0));
        contentView.startAnimation(animation);

        // The indicator is bound last, after the pager already has its adapter and starting page.
        pageIndicator.setViewPager(viewPager);
    }

    /**
     * Packs the slide's image resource, title and description into the fragment's arguments;
     * SliderPagerAdapter.getDescription later reads the description back under the same key.
     */
    public final Fragment createFragment(SlideItem item) {
        Fragment fragment = new SlideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("FRAGMENT_IMAGE", item.imageResId);
        bundle.putString("FRAGMENT_TITLE", item.title);
        bundle.putString("FRAGMENT_DESCRIPTION", item.description);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes nothing to outState and does not call super, so none of this activity's or its
     * fragments' state is kept for recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save nothing!
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event carries the slider_page string, the guide title, and either the completed or
        // the skipped string, chosen from finished.
        DialogHelper.getInstance(this).sendEvent(getString(AppStrings.slider_page), getGuideTitle(), getString(finished ? AppStrings.slider_completed : AppStrings.slider_skiped));
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSliderEnabled())
            ViewUtils.setActivityMode(this, false);
    }

    /**
     * Caches one fragment per page in an array whose length is fixed when the adapter is created.
     */
    public static class SliderPagerAdapter extends FragmentPagerAdapter {

        public PageFactory slideSource;
        public Fragment[] fragments;

        public SliderPagerAdapter(FragmentManager fm, PageFactory pageCount) {
            super(fm);
            this.slideSource = pageCount;
            // The count is read from the factory once; if the factory reports 4, the array has 4
            // slots and getCount returns 4 even if the factory's count changes later.
            fragments = new Fragment[pageCount.getCount()];
        }

        /**
         * The page's fragment must already exist through getItem; an untouched slot is null, and
         * dereferencing it throws.
         */
        public String getDescription(int page) {
            return fragments[page].getArguments().getString("FRAGMENT_DESCRIPTION");
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a fragment only on the first request for a position, so later calls return
            // the same instance.
            if (fragments[position] == null)
                fragments[position] = slideSource.getFragment(position);
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

}
