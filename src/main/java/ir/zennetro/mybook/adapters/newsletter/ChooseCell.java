/*
 * A selectable list row: a FrameLayout holding a vertical title/subtitle column and a checkbox
 * pinned to the left that takes no input of its own. Both constructors build the child views
 * through initViews first, and the XML constructor then fills in the texts and checked state from
 * styled attributes. setChecked keeps the checkbox, the view's selected state and its alpha in
 * step. setEnabled also writes alpha, so whichever of the two runs last decides the transparency.
 * onMeasure gives the row the full offered width and lets its height follow the content.
 */
package ir.zennetro.mybook.adapters.newsletter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.CheckBox;
import ir.zennetro.presentation.views.TextView;

import unnamed.ExpandablePanelStyleable;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class ChooseCell extends FrameLayout {

    public TextView titleView;
    public TextView subtitleView;
    public CheckBox checkBox;

    public ChooseCell(Context context) {
        super(context);

        initViews(context);
    }

    /**
     * initViews must run before the attribute values are applied, because it creates the text
     * views and checkbox they are written into. Index 1 feeds the title, index 2 the subtitle and
     * index 0 the checked flag (false when absent). The TypedArray is recycled only after all
     * three reads.
     */
    public ChooseCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);

        TypedArray a = context.obtainStyledAttributes(attrs, ExpandablePanelStyleable.ChooseCell, 0, 0);
        String text = a.getString(1);
        String subtitleText = a.getString(2);
        boolean isChecked = a.getBoolean(0, false);
        a.recycle();

        titleView.setText(text);
        titleView.setVisibility(VISIBLE);

        subtitleView.setText(subtitleText);
        subtitleView.setVisibility(VISIBLE);

        setChecked(isChecked);
    }

    public final void initViews(Context context) {

        final LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);

        LayoutParams textContainerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The 48dp left margin leaves room for the checkbox, which sits on the left with its own
        // 16dp margins; the other sides get 16dp.
        textContainerParams.setMargins(ViewUtils.dpToPx(48, context), ViewUtils.dpToPx(16, context),
                ViewUtils.dpToPx(16, context), ViewUtils.dpToPx(16, context));

        titleView = new TextView(context);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.gray1));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_font_size));
        titleView.setGravity(Gravity.RIGHT);
        titleView.setPadding(0, 0, 0, 0);

        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textContainer.addView(titleView, titleParams);

        subtitleView = new TextView(context);
        subtitleView.setTextColor(ContextCompat.getColor(context, R.color.text_color2));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.linkbox_small_font_size));
        subtitleView.setGravity(Gravity.RIGHT);
        subtitleView.setPadding(0, 0, 0, 0);

        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textContainer.addView(subtitleView, subtitleParams);

        addView(textContainer, textContainerParams);

        checkBox = new CheckBox(context);
        // The checkbox takes no focus or clicks, so touches reach the row itself and its state
        // changes only through setChecked.
        checkBox.setDuplicateParentStateEnabled(false);
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setPadding(0, 0, 0, 0);
        checkBox.setCompoundDrawablePadding(0);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.selector_checkbox));
        FrameLayout.LayoutParams checkboxParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkboxParams.setMargins(ViewUtils.dpToPx(16, context), ViewUtils.dpToPx(16, context),
                ViewUtils.dpToPx(16, context), ViewUtils.dpToPx(16, context));
        checkboxParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        addView(checkBox, checkboxParams);

        // The background is applied last; the setSelected call in setChecked changes this view's
        // drawable state, which a state-list background can react to.
        setBackground(ContextCompat.getDrawable(context, R.drawable.selector_choose_cell_bg));
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);


    }

    /**
     * The width keeps the offered size but becomes EXACTLY, and the height is measured
     * UNSPECIFIED, so the row grows to fit its text: an AT_MOST 1080px width spec becomes EXACTLY
     * 1080px whatever the parent's height limit.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
        setSelected(checked);
        // Unchecked rows are drawn at 66% opacity; a later setEnabled(false) replaces this with
        // 25%, and a later setEnabled(true) with full opacity.
        setAlpha(checked ? 1f : 0.66f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled)
            setAlpha(1f);
        else
            setAlpha(0.25f);

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
