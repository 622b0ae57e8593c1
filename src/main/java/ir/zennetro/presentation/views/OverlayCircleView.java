/*
 * A FrameLayout holding a single CircleImageView that fills it, with a circle overlay drawable set
 * as the frame's foreground so it draws above the image. As a dismiss listener it hides the image
 * while a big-image dialog is shown and shows it again on dismissal, and tags set on the frame are
 * copied to the image.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.BigImageDialogFragment;
import unnamed.DrawableRes2;
import android.support.v4.content.ContextCompat;

/**
 * Circle image with an overlay foreground drawn on top of it.
 */
public class OverlayCircleView
        extends FrameLayout
        implements BigImageDialogFragment.DismissListener
{
    public CircleImageView circleImage;

    public OverlayCircleView(Context context)
    {
        super(context);
        // Each constructor passes the same arguments to the inner image, so XML attributes apply
        // to both the frame and the image.
        circleImage = new CircleImageView(context);
        initImage();
    }


    public OverlayCircleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        circleImage = new CircleImageView(context, attrs);
        initImage();
    }


    public OverlayCircleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        circleImage = new CircleImageView(context, attrs, defStyleAttr);
        initImage();
    }

    @Override
    public void onShown()
    {
        // INVISIBLE keeps the frame's size while the image is hidden.
        circleImage.setVisibility(INVISIBLE);
    }

    @Override
    public void onDismissed()
    {
        circleImage.setVisibility(VISIBLE);
    }

    /**
     * Must run after circleImage is assigned; gives the image MATCH_PARENT in both directions
     * before adding it as the only child.
     */
    public final void initImage()
    {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        circleImage.setLayoutParams(params);
        setForeground(ContextCompat.getDrawable(getContext(), DrawableRes2.design_circle_overlay_foreground_light));
        addView(circleImage);
    }

    public CircleImageView getCurrentImage()
    {
        return circleImage;
    }

    @Override
    public void setTag(Object object)
    {
        // Copied so code holding the image from getCurrentImage reads the same tag as the frame.
        super.setTag(object);
        circleImage.setTag(object);
    }
}
