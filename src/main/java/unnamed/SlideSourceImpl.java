/*
 * Page factory backed by a SliderActivity: getCount returns its slide count, and getFragment(i)
 * builds the fragment for slide i through SliderActivity.newSlideFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import ir.zennetro.presentation.components.SliderActivity;

public class SlideSourceImpl implements PageFactory {
    public final SliderActivity activity;

    public SlideSourceImpl(SliderActivity sliderActivity) {
        this.activity = sliderActivity;
    }

    @Override // PageFactory
    public Fragment getFragment(int i) {
        return SliderActivity.newSlideFragment(this.activity, this.activity.getSlide(i));
    }

    @Override // PageFactory
    public int getCount() {
        return this.activity.getSlideCount();
    }
}
