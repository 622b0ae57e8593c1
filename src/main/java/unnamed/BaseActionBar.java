/*
 * Builds an action bar entirely in code: a back icon, a centered title and three frame containers
 * for custom views, stacked in a FrameLayout with a bottom divider. Both constructors call
 * initViews, which creates every child view, so all view fields are set once construction ends.
 * The mode setters recolor the title, icon, background and divider. setActionView, setLeftImage
 * and clearAll swap what the containers hold. Clicks on the icon and on placed views go to
 * ActionClickListener2, IndexedClickListener and IndexedClickListener2, each given this bar.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.zennetro.presentation.views.TextView;

public abstract class BaseActionBar extends FrameLayout {
    /**
     * The POSITION values are assigned in the static block. setActionView tests only CENTER and
     * LEFT, so RIGHT, NONE and any other value all land in the right container.
     */
    public static int POSITION_LEFT;
    public static int POSITION_CENTER;
    public static int POSITION_RIGHT;
    public static int POSITION_NONE;
    // action id of the toolbar icon (back), handed to onPageAction
    public static final int WRAP_CONTENT = -1;
    /**
     * Kept so the mode setters and setLeftImage can resolve colors, drawables and the picture
     * cache after construction.
     */
    public Context context;
    public ImageView icon;
    public View divider;
    public TextView titleView;
    /**
     * Holds at most one view, because setLeftImage and setActionView empty it before adding.
     */
    public FrameLayout leftContainer;
    public FrameLayout centerContainer;
    /**
     * Sits below the title inside the vertical title layout, not beside it.
     */
    public FrameLayout rightContainer;

    static {
        BaseActionBar.POSITION_LEFT = 0;
        BaseActionBar.POSITION_CENTER = 1;
        BaseActionBar.POSITION_RIGHT = 2;
        BaseActionBar.POSITION_NONE = -2;
    }

    public BaseActionBar(Context context) {
        super(context);
        this.initViews(context);
    }

    public BaseActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    /**
     * Static accessors let code that holds only the bar reach its icon and title view.
     */
    public static ImageView getIcon(BaseActionBar actionBar) {
        return actionBar.icon;
    }

    public static TextView getTitleView(BaseActionBar actionBar) {
        return actionBar.titleView;
    }

    public abstract void bindView(View view, int i);

    /**
     * The dark modes hide the divider and switch to light title text and the white arrow. This one
     * also uses the stock action bar background color.
     */
    public void setDefaultDarkMode() {
        this.divider.setVisibility(View.GONE);
        this.titleView.setTextColor(ContextCompat.getColor(this.context, ColorRes.text_light_primary));
        this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_line_arrow_left_white));
        this.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.action_bar_background_color));
    }

    /**
     * The icon takes a fixed bar-height width in the content row, so showing or hiding it shifts
     * the weighted center container.
     */
    public void showIcon() {
        this.icon.setVisibility(View.VISIBLE);
    }

    /**
     * color is passed straight to setBackgroundColor, so it must be a resolved ARGB value, not a
     * resource id.
     */
    public void setCustomDarkMode(int color) {
        this.divider.setVisibility(View.GONE);
        this.titleView.setTextColor(ContextCompat.getColor(this.context, ColorRes.text_light_primary));
        this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_line_arrow_left_white));
        this.setBackgroundColor(color);
    }

    /**
     * This is the light counterpart: dark title text, the gray arrow and the caller's background
     * color, with the divider always hidden.
     */
    public void setCustomLightMode(int color) {
        this.divider.setVisibility(View.GONE);
        this.titleView.setTextColor(ContextCompat.getColor(this.context, ColorRes.text_primary));
        this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_line_arrow_left_gray));
        this.setBackgroundColor(color);
    }

    /**
     * The divider is shown only on request. The background comes from the general background
     * color, not the action bar color.
     */
    public void setLightMode(boolean withDivider) {
        if(withDivider)
            this.divider.setVisibility(View.VISIBLE);
        else
            this.divider.setVisibility(View.GONE);

        this.titleView.setTextColor(ContextCompat.getColor(this.context, ColorRes.text_primary));
        this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_line_arrow_left_gray));
        this.setBackgroundColor(ContextCompat.getColor(this.context, ColorRes.background_color));
    }

    /**
     * There are three cases. An empty current title fades the new text in over 350 ms. A non-empty
     * title replaced by empty text fades out. Any other change swaps the text at once.
     */
    public void setTitle(CharSequence title) {
        // equalsIgnoreCase("") is just an emptiness test here, so a title of spaces counts as
        // non-empty.
        if(this.titleView.getText() == null || this.titleView.getText().toString().equalsIgnoreCase("")) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(350);
            this.titleView.startAnimation(animation);
            this.titleView.setText(title);
        } else {
            // The text is not changed in this branch. The end of the fade is reported to
            // TitleFadeOutListener, which receives this bar.
            if(title == null || title.toString().equalsIgnoreCase("")) {
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(350);
                animation.setAnimationListener(new TitleFadeOutListener(this));
                this.titleView.startAnimation(animation);
            } else {
                // A 1-to-1 alpha animation changes nothing visible. Starting it replaces any fade
                // still running, so the new text appears at full opacity.
                AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
                this.titleView.startAnimation(animation);
                this.titleView.setText(title);
            }
        }
    }

    /**
     * final, so a subclass cannot override it while the superclass constructor is still running.
     */
    public final void initViews(Context context) {
        this.context = context;
        this.icon = new ImageView(context);
        this.leftContainer = new FrameLayout(context);
        this.titleView = new TextView(context);
        this.centerContainer = new FrameLayout(context);
        this.divider = new View(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height set by content, but
        // never below one bar height.
        this.setLayoutParams(new LayoutParams(-1, -2));
        this.setBackgroundColor(ContextCompat.getColor(context, ColorRes.action_bar_background_color));
        this.setMinimumHeight(((int) this.getResources().getDimension(DimenRes.action_bar_height)));
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(new LayoutParams(-1, -2));
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        // The title gets a margin of one bar height on each side. It stays centered between the
        // bar-height icon and the bar-height left container, and clear of both.
        titleParams.setMargins(((int) this.getResources().getDimension(DimenRes.action_bar_height)), 0, ((int) this.getResources().getDimension(DimenRes.action_bar_height)), 0);
        this.titleView.setMaxLines(1);
        this.titleView.setPadding(0, ((int) this.getResources().getDimension(DimenRes.small_padding)), 0, 0);
        this.titleView.setLayoutParams(titleParams);
        // 17 is Gravity.CENTER, both horizontal and vertical.
        this.titleView.setGravity(17);
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling
        // it twice.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(DimenRes.text_size_large));
        this.rightContainer = new FrameLayout(context);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(-1, -2);
        // The -10 px top margin pulls the right container up to overlap the bottom of the title.
        rightParams.setMargins(0, -10, 0, 0);
        this.rightContainer.setLayoutParams(rightParams);
        titleLayout.addView(this.titleView);
        titleLayout.addView(this.rightContainer);
        // The horizontal row holds the icon, then the center container, then the left container.
        // The left container is added last, so it ends the row.
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setLayoutParams(new LayoutParams(-1, -2));
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(((int) this.getResources().getDimension(DimenRes.action_bar_height)), -1);
        this.icon.setLayoutParams(iconParams);
        this.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.icon.setBackgroundDrawable(this.getResources().getDrawable(DrawableRes2.design_action_bar_item_background));
        this.icon.setOnClickListener(new ActionClickListener2(this));
        // Width 0 with weight 1 gives the center container whatever width the icon and left
        // container leave.
        LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(0, ((int) this.getResources().getDimension(DimenRes.action_bar_height)), 1.0f);
        this.centerContainer.setLayoutParams(centerParams);
        this.leftContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) this.getResources().getDimension(DimenRes.action_bar_height)), -1));
        contentLayout.addView(this.icon);
        contentLayout.addView(this.centerContainer);
        contentLayout.addView(this.leftContainer);
        // The divider is never thinner than 1 px, even when the dimension resolves to a fraction.
        FrameLayout.LayoutParams dividerParams = new LayoutParams(-1, ((int) Math.max(1.0f, context.getResources().getDimension(DimenRes.height_divider))));
        // 80 is Gravity.BOTTOM, which pins the divider to the bar's lower edge.
        dividerParams.gravity=80;
        this.divider.setLayoutParams(dividerParams);
        this.divider.setBackgroundColor(ContextCompat.getColor(context, ColorRes.divider_in_tabbar_light));
        // The FrameLayout draws later children on top: the title layout first, then the content
        // row over it, then the divider. The icon and containers therefore receive touches before
        // the title.
        this.addView(titleLayout);
        this.addView(contentLayout);
        this.addView(this.divider);
    }

    /**
     * Empties all three containers and brings back the title that a centered action view hides.
     */
    public void clearAll() {
        this.leftContainer.removeAllViews();
        this.leftContainer.setVisibility(View.GONE);
        this.centerContainer.removeAllViews();
        // The center becomes INVISIBLE rather than GONE, so it keeps its weighted space and the
        // row does not reflow.
        this.centerContainer.setVisibility(View.INVISIBLE);
        this.rightContainer.removeAllViews();
        this.rightContainer.setVisibility(View.GONE);
        this.titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the left container's content with one square image loaded by imageId. filename
     * drives the long-click action, and index goes to the click listener.
     */
    public void setLeftImage(String filename, int imageId, int index, boolean useCache) {
        ImageView imageView = new ImageView(this.context);
        // The image is a square one bar height on each side, matching the left container's width.
        imageView.setLayoutParams(new LayoutParams(((int) this.getResources().getDimension(DimenRes.action_bar_height)), ((int) this.getResources().getDimension(DimenRes.action_bar_height))));
        ViewUtils.getPictureCache(this.context).load(imageId).into(imageView, null);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundDrawable(this.getResources().getDrawable(DrawableRes2.design_action_bar_item_background));
        ViewUtils.setLongClickAction(imageView, filename, this.context);
        imageView.setOnClickListener(new IndexedClickListener(this, imageView, index));
        this.leftContainer.removeAllViews();
        this.leftContainer.addView(imageView);
        this.leftContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Places a caller view into one container chosen by type. position goes to the click listener,
     * so the handler knows which action was tapped.
     */
    public void setActionView(View view, int position, int type) {
        // AdapterView throws a RuntimeException from setOnClickListener, so adapter views are left
        // without a click listener.
        if(!(view instanceof AdapterView))
            view.setOnClickListener(new IndexedClickListener2(this, position));

        if(type == BaseActionBar.POSITION_CENTER) {
            this.centerContainer.removeAllViews();
            this.centerContainer.addView(view);
            this.centerContainer.setVisibility(View.VISIBLE);
            // A centered view replaces the title. clearAll makes the title visible again.
            this.titleView.setVisibility(GONE);
        } else if(type == BaseActionBar.POSITION_LEFT) {
            this.leftContainer.removeAllViews();
            this.leftContainer.addView(view);
            this.leftContainer.setVisibility(View.VISIBLE);
        } else {
            this.rightContainer.removeAllViews();
            this.rightContainer.addView(view);
            this.rightContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideIcon() {
        this.icon.setVisibility(View.GONE);
    }
}
