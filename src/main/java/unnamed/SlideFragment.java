package unnamed;

import android.support.v4.content.ContextCompat;
import ir.zennetro.mybook.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.zennetro.presentation.components.SliderActivity;

public class SlideFragment extends Fragment {

    public int imageResId;
    public String description;
    public Context context;

    /**
     * Limits analytics to the first onCreateView of this instance, so a recreated view does not
     * report the screen again.
     */
    public boolean firstShow = true;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageResId stays 0 and description stays null, which makes the screen
        // name end in "null".
        if (getArguments() != null) {
            imageResId = getArguments().getInt("FRAGMENT_IMAGE");
            description = getArguments().getString("FRAGMENT_TITLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (firstShow) {
            firstShow = false;
            DialogHelper.getInstance(getActivity()).sendScreenView(getString(R.string.guide) + ":" + description);
            AnalyticsTracker.getInstance(getActivity()).analytics.setCurrentScreen(getActivity(), getString(R.string.guide) + ":" + description, SliderActivity.class.getSimpleName());
        }
        // Uses the Context saved in onAttach, so this depends on onAttach having run first.
        ImageView slideImageView = new ImageView(context);
        slideImageView.setImageDrawable(ContextCompat.getDrawable(context, imageResId));
        slideImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        slideImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return slideImageView;
    }
}
