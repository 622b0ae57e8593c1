package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import ir.privazo.privazo_epub.view.Circle;
import ir.privazo.privazo_epub.view.Triangle;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * The popup shown over a text selection in the EPUB reader: a row of highlight colours, then the
 * actions (note, share as quote, previous/next highlight, delete), and a small arrow pointing at the selection.
 * It is laid out in code and shown over the page view at an absolute position.
 */
public class HighlightPopup {
    /** Page view the popup is shown over; positions are relative to it. */
    public final View anchorView;
    public final HighlightTheme theme;
    public final TextStyle style;
    public final int popupWidth;
    public final EpubHighlightTarget listener;
    /** True for a fresh selection that is not saved as a highlight yet. */
    public boolean isNew;

    public PopupWindow popupWindow;
    public FrameLayout rootView;
    public LinearLayout panel;
    public Triangle arrowView;
    public Circle[] colorButtons;
    public ImageView noteButton;
    public ImageView shareButton;
    public ImageView leftButton;
    public ImageView rightButton;
    public ImageView deleteButton;

    public int selectedColor;
    /** Point of the selection the arrow points at, in page coordinates. */
    public int anchorX;
    public int anchorY;
    public boolean canGoLeft;
    public boolean canGoRight;

    public int arrowSize;
    public int panelHeight;
    /** True when the popup sits below the selection (no room above it). */
    public boolean below;

    public HighlightPopup(View anchorView, HighlightTheme theme, TextStyle style, int popupWidth,
                          EpubHighlightTarget listener, boolean isNew) {
        this.anchorView = anchorView;
        this.theme = theme;
        this.style = style;
        this.popupWidth = popupWidth;
        this.listener = listener;
        this.isNew = isNew;
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                anchorView.getResources().getDisplayMetrics());
    }

    /** Builds the views and the popup window; must be called once before showing. */
    public void initialize() {
        Context context = anchorView.getContext();
        arrowSize = dp(12);
        int buttonSize = dp(40);
        panelHeight = buttonSize * 2 + dp(16);
        int background = theme.getPanelBackgroundColor(context);

        rootView = new FrameLayout(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable panelBackground = new GradientDrawable();
        panelBackground.setColor(background);
        panelBackground.setCornerRadius(dp(6));
        panelBackground.setStroke(1, theme.getDividerColor(context));
        panel.setBackgroundDrawable(panelBackground);
        panel.setPadding(dp(8), dp(4), dp(8), dp(4));

        // Colour row; each circle's tag is its palette index.
        LinearLayout colorRow = new LinearLayout(context);
        colorRow.setGravity(Gravity.CENTER);
        int[] palette = theme.getHighlightColors();
        colorButtons = new Circle[palette.length];
        TabSelectClickListener colorClick = new TabSelectClickListener(this);
        for (int i = 0; i < palette.length; i++) {
            Circle circle = new Circle(context);
            circle.setColor(palette[i]);
            circle.setStrokeColor(theme.getTextColor(context));
            circle.setBorderWidth(dp(2));
            circle.setTag(String.valueOf(i));
            circle.setOnClickListener(colorClick);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, buttonSize, 1f);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            colorRow.addView(circle, params);
            colorButtons[i] = circle;
        }
        panel.addView(colorRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonSize + dp(8)));

        // Action row.
        LinearLayout actionRow = new LinearLayout(context);
        actionRow.setGravity(Gravity.CENTER);
        noteButton = addAction(actionRow, android.R.drawable.ic_menu_edit, new ReaderMenuClickListener2(this), buttonSize);
        shareButton = addAction(actionRow, android.R.drawable.ic_menu_share, new QuoteShareClickListener(this), buttonSize);
        // Arrows to the neighbouring highlights; left and right swap meaning in RTL books.
        leftButton = addAction(actionRow, android.R.drawable.ic_media_previous, new ExpandableClickListener(this), buttonSize);
        rightButton = addAction(actionRow, android.R.drawable.ic_media_next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightArrow();
            }
        }, buttonSize);
        deleteButton = addAction(actionRow, android.R.drawable.ic_menu_delete,
                new EpubHighlightClickListener(this, listener), buttonSize);
        panel.addView(actionRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonSize));

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(popupWidth, panelHeight);
        rootView.addView(panel, panelParams);

        arrowView = new Triangle(context);
        arrowView.setColor(background);
        FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(arrowSize * 2, arrowSize);
        rootView.addView(arrowView, arrowParams);

        popupWindow = new PopupWindow(rootView, popupWidth, panelHeight + arrowSize);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(false);
        updateNavigationButtons();
        deleteButton.setImageResource(isNew ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_delete);
    }

    public ImageView addAction(LinearLayout row, int iconRes, View.OnClickListener click, int size) {
        ImageView button = new ImageView(row.getContext());
        button.setImageResource(iconRes);
        button.setColorFilter(theme.getTextColor(row.getContext()));
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setBackgroundDrawable(theme.getItemBackground(row.getContext()));
        button.setOnClickListener(click);
        row.addView(button, new LinearLayout.LayoutParams(0, size, 1f));
        return button;
    }

    /** Screen x of the popup: centred over the page. */
    public int getPopupX() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        return location[0] + (anchorView.getWidth() - popupWidth) / 2;
    }

    /**
     * Screen y of the popup: above the selection's first line, or below it when there is no room
     * above. Also places the arrow on the side facing the selection.
     */
    public int getPopupY() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int height = panelHeight + arrowSize;
        int lineHeight = style.fontSize > 0 ? style.fontSize * 2 : dp(24);
        int y = anchorY - height - lineHeight / 2;
        below = y < 0;
        if (below) {
            y = Math.min(anchorY + lineHeight, anchorView.getHeight() - height);
        }
        placeArrow();
        return location[1] + y;
    }

    public void placeArrow() {
        if (arrowView == null) {
            return;
        }
        FrameLayout.LayoutParams panelParams = (FrameLayout.LayoutParams) panel.getLayoutParams();
        FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
        panelParams.topMargin = below ? arrowSize : 0;
        arrowParams.topMargin = below ? 0 : panelHeight;
        arrowView.setDirection(below ? Triangle.Direction.UP : Triangle.Direction.DOWN);
        panel.setLayoutParams(panelParams);
        arrowView.setLayoutParams(arrowParams);
    }

    /** Left margin of the arrow inside the popup so that it points at anchorX. */
    public int getArrowMargin() {
        int popupLeft = (anchorView.getWidth() - popupWidth) / 2;
        int margin = anchorX - popupLeft - arrowSize;
        int radius = dp(6);
        return Math.max(radius, Math.min(margin, popupWidth - arrowSize * 2 - radius));
    }

    /**
     * Marks the selected colour with a border and clears the others. For a fresh selection the
     * last button only closes the popup; once saved it deletes the highlight.
     */
    public void refreshSelection() {
        deleteButton.setImageResource(isNew ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_delete);
        for (int i = 0; i < colorButtons.length; i++) {
            if (i == selectedColor) {
                colorButtons[i].showBorder();
            } else {
                colorButtons[i].hideBorder();
            }
        }
    }

    /** Each arrow is enabled only when there is a highlight to go to on its side. */
    public void updateNavigationButtons() {
        if (leftButton != null) {
            leftButton.setEnabled(canGoLeft);
            leftButton.setAlpha(canGoLeft ? 1f : 0.4f);
            rightButton.setEnabled(canGoRight);
            rightButton.setAlpha(canGoRight ? 1f : 0.4f);
        }
    }

    /** Right arrow: the mirror of ExpandableClickListener (previous in RTL, next otherwise). */
    public void onRightArrow() {
        if (!(listener instanceof HighlightColorListener)) {
            return;
        }
        EpubReaderActivity activity = ((HighlightColorListener) listener).activity;
        EpubReaderActivity.dismissHighlightPopup(activity);
        String category = activity.getResources().getString(2131755255);
        String action = activity.getResources().getString(2131755344);
        if (EpubReaderActivity.isRtl(activity)) {
            EpubReaderActivity.goToPreviousHighlight(activity);
            DialogHelper.getInstance(activity).sendEvent(category, action, activity.getString(2131755538));
        } else {
            EpubReaderActivity.goToNextHighlight(activity);
            DialogHelper.getInstance(activity).sendEvent(category, action, activity.getString(2131755436));
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void hide() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void dismiss() {
        hide();
    }
}
