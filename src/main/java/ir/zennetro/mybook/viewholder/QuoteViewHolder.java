/*
 * Lays out and fills one quote card. The constructor injects the views and sizes the card from the
 * shorter screen side. It then sets margins, paddings and visibility by ViewMode and derives
 * bodyWidth and bodyHeight from those paddings, so it must finish before bind. bind copies a
 * QuoteWrapper into the views and, on first bind, searches for a body text size and line cap that
 * fit, caching them in wrapper.config. animateExpand reads that cache to reveal a truncated quote,
 * while shareQuote, showShareDialog and showOptionsMenu open the share image, the enlarged cover
 * and the per-quote menu.
 */
package ir.zennetro.mybook.viewholder;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.ActionBarPopupWindow;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.OverlayCircleView;
import ir.zennetro.presentation.views.TextView;

import unnamed.AnchorPosition;
import unnamed.BackKeyListener;
import unnamed.BigImageDialogFragment;
import unnamed.BooksBoxAdapter;
import unnamed.BookCoverClickListener;
import unnamed.BookCoverLongClickListener;
import unnamed.CommentPanelClickListener;
import unnamed.CommentMenuClickListener;
import unnamed.DialogHelper;
import unnamed.MenuDeleteClickListener;
import unnamed.MenuTouchListener;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.ProfileClickListener;
import unnamed.QuoteGestureListener;
import unnamed.QuoteMenuClickListener;
import unnamed.QuoteTouchListener;
import android.support.v4.content.ContextCompat;
import unnamed.ShareImageBuilder;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.ViewUtils;
import unnamed.AddCommentMenuClickListener;

public class QuoteViewHolder {
    /**
     * The injector may leave any of these null, but the constructor dereferences rootView,
     * quoteLayout, reportQuote, quoteTitleText, quoteBodyText, bookCover, profileImage and
     * username in every mode, so each layout used with this holder must contain them.
     */
    @InjectView(R.id.rootView)
    @Optional
    public View rootView;

    @InjectView(R.id.quote_layout)
    @Optional
    public View quoteLayout;

    @InjectView(R.id.report_quote)
    @Optional
    public View reportQuote;

    @InjectView(R.id.quoteTitleText)
    @Optional
    public TextView quoteTitleText;

    @InjectView(R.id.quoteBodyText)
    @Optional
    public TextView quoteBodyText;

    @InjectView(R.id.bookCover)
    @Optional
    public BookCoverImageView bookCover;

    @InjectView(R.id.username)
    @Optional
    public TextView username;
    @InjectView(R.id.profileImage)
    @Optional
    public OverlayCircleView profileImage;

    @InjectView(R.id.details_layout)
    @Optional
    public View detailsLayout;

    @InjectView(R.id.comment_panel)
    @Optional
    public View commentPanel;

    @InjectView(R.id.comment_count)
    @Optional
    public TextView commentCount;

    @InjectView(R.id.option_layout)
    @Optional
    public View optionLayout;

    @InjectView(R.id.likeCount)
    @Optional
    public TextView likeCount;

    @InjectView(R.id.likeImage)
    @Optional
    public ImageView likeImage;

    @InjectView(R.id.date)
    @Optional
    public TextView date;

    @InjectView(R.id.divider)
    @Optional
    public View divider;

    @InjectView(R.id.userComment)
    @Optional
    public TextView userComment;

    /**
     * Pixel sizes read from dimension resources in the constructor; padding goes on all four sides
     * of rootView and on the left and right of quoteLayout.
     */
    public int padding;
    public int margin;
    public int smallMargin;
    /**
     * Outside BOOK_DETAIL and CREATE it is split between quoteLayout's top margin (4/5) and top
     * padding (1/5).
     */
    public int topSpacing;
    public int contentWidth;
    /**
     * Fit limit used by bind: the vertical room left after every padding and a title row of
     * textSizes[0]; bodyWidth is the horizontal room inside rootView and quoteLayout.
     */
    public int bodyHeight;
    public int bodyWidth;
    /**
     * Shared by all holders and rewritten by each constructor; bind measures first at the last
     * entry and bounds its loop with index 0, and bodyHeight reserves index 0 for the title row.
     */
    public static final float[] textSizes = new float[3];

    public Context context;
    public ViewMode viewMode;
    public View itemView;
    public GestureDetector gestureDetector;

    public Runnable pendingRunnable;
    /**
     * Set by setDeleteRunnable and setCommentRunnable; showOptionsMenu hands its own runnable
     * arguments to the menu items, not these fields.
     */
    public Runnable deleteRunnable;
    public Runnable commentRunnable;


    public QuoteViewHolder(View itemView,ViewMode viewMode) {
        this.itemView = itemView;
        context = itemView.getContext();
        this.viewMode = viewMode;
        ButterKnife.inject(this, itemView);
        this.itemView.setClickable(true);

        textSizes[0] = context.getResources().getDimension(R.dimen.dp20);
        textSizes[1] = context.getResources().getDimension(R.dimen.dp17);
        textSizes[2] = context.getResources().getDimension(R.dimen.dp16);

        this.padding = (int) context.getResources().getDimension(R.dimen.dp15);
        this.margin = (int) context.getResources().getDimension(R.dimen.dp10);
        this.smallMargin = (int) context.getResources().getDimension(R.dimen.dp5);
        context.getResources().getDimension(2131100003);
        this.topSpacing = (int) context.getResources().getDimension(R.dimen.dp50);

        ViewUtils.setAssistBlocked(quoteBodyText, true);

        // The shorter of width and real height gives the same card width in either orientation;
        // the cast means the item view's context must be an Activity.
        contentWidth = Math.min(ViewUtils.getScreenWidth(context), ViewUtils.getRealScreenHeight((Activity) context));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        rootView.setLayoutParams(params);

        // These paddings are read back when bodyHeight and bodyWidth are computed below, so they
        // must be set first.
        rootView.setPadding(padding, padding, padding, padding);

        // CREATE and BOOK_DETAIL hide the book cover and differ in bottom margin, bottom padding
        // and whether the avatar and name show; the other modes show the cover.
        if (this.viewMode == ViewMode.BOOK_DETAIL || this.viewMode == ViewMode.CREATE) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) quoteLayout.getLayoutParams();

            if (this.viewMode == ViewMode.CREATE) {
                layoutParams.setMargins(0, this.margin, 0, this.margin);
                quoteLayout.setLayoutParams(layoutParams);
                quoteLayout.setPadding(padding, padding, padding, ViewUtils.dpToPx(24, context));

                profileImage.setVisibility(View.GONE);
                username.setVisibility(View.GONE);
            } else {
                layoutParams.setMargins(0, this.margin, 0, ViewUtils.dpToPx(18, context));
                quoteLayout.setLayoutParams(layoutParams);
                quoteLayout.setPadding(padding, padding, padding, ViewUtils.dpToPx(64, context));

                profileImage.setVisibility(View.VISIBLE);
                username.setVisibility(View.VISIBLE);
            }

            bookCover.setVisibility(View.GONE);
            quoteTitleText.setVisibility(View.VISIBLE);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) quoteLayout.getLayoutParams();
            // Top margin plus top padding equal topSpacing: with topSpacing 150 px the margin is
            // 120 and the padding 30.
            layoutParams.setMargins(0, (int) (4f * this.topSpacing / 5f), 0, ViewUtils.dpToPx(18, context));
            quoteLayout.setLayoutParams(layoutParams);

            // USER_PROFILE hides the avatar and name and uses a 24 dp bottom padding; LIST and
            // COMMENT keep them and use 64 dp.
            if (this.viewMode == ViewMode.USER_PROFILE) {
                quoteLayout.setPadding(padding, (int) (this.topSpacing / 5f), padding, ViewUtils.dpToPx(24, context));

                profileImage.setVisibility(View.GONE);
                username.setVisibility(View.GONE);
            } else {
                quoteLayout.setPadding(padding, (int) (this.topSpacing / 5f), padding, ViewUtils.dpToPx(64, context));

                profileImage.setVisibility(View.VISIBLE);
                username.setVisibility(View.VISIBLE);
            }

            bookCover.setVisibility(View.VISIBLE);
            quoteTitleText.setVisibility(View.VISIBLE);
        }

        // Example in LIST, taking contentWidth 1080, padding 45, quoteLayout top padding 30 and
        // bottom 192, zero title and body paddings and textSizes[0] 60: 1080 - 180 - 30 - 192 - 60
        // = 618.
        bodyHeight = contentWidth - rootView.getPaddingLeft() - rootView.getPaddingRight() - rootView.getPaddingTop() - rootView.getPaddingBottom() - quoteLayout.getPaddingTop() - quoteLayout.getPaddingBottom() - quoteTitleText.getPaddingTop() - quoteTitleText.getPaddingBottom() - quoteBodyText.getPaddingTop() - quoteBodyText.getPaddingBottom() - (int) textSizes[0];
        // With contentWidth 1080 and padding 45 this is 1080 - 90 - 90 = 900.
        bodyWidth = contentWidth - rootView.getPaddingLeft() - rootView.getPaddingRight() - quoteLayout.getPaddingLeft() - quoteLayout.getPaddingRight();

        quoteLayout.setMinimumHeight(contentWidth - rootView.getPaddingLeft() - rootView.getPaddingRight());

        // reportQuote is hidden only in CREATE; its margins put it smallMargin in from the left
        // and smallMargin below quoteLayout's top margin, so this must follow the margin setup
        // above.
        reportQuote.setVisibility(this.viewMode == ViewMode.CREATE ? View.GONE : View.VISIBLE);

        ((FrameLayout.LayoutParams) reportQuote.getLayoutParams()).setMargins(smallMargin, ((FrameLayout.LayoutParams) quoteLayout.getLayoutParams()).topMargin + smallMargin, 0, 0);

        // CREATE also drops the details row and the user comment; the avatar and name were already
        // hidden in its branch above.
        if (this.viewMode == ViewMode.CREATE) {
            detailsLayout.setVisibility(View.GONE);
            userComment.setVisibility(View.GONE);
            profileImage.setVisibility(View.GONE);
            username.setVisibility(View.GONE);
        }

        // Hidden only after bodyHeight has subtracted the title's room; bind adds that room back
        // in BOOK_DETAIL.
        if (this.viewMode == ViewMode.BOOK_DETAIL) {
            quoteTitleText.setVisibility(View.GONE);
        }

        gestureDetector = new GestureDetector(context, new QuoteGestureListener(this));
        quoteLayout.setOnTouchListener(new QuoteTouchListener(this));
    }

    /**
     * Returns with the views unchanged when wrapper is null. Each block below is skipped in the
     * modes whose views the constructor hid, and the fit result is reused whenever wrapper.config
     * reports isConfigured.
     */
    public void bind(final QuoteWrapper wrapper) {
        if (wrapper == null)
            return;

        if (viewMode != ViewMode.BOOK_DETAIL) {
            bookCover.loadCover(AppUtils.buildImageUrl(wrapper.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight));
            bookCover.setOnClickListener(new BookCoverClickListener(this, wrapper));
            bookCover.setOnLongClickListener(new BookCoverLongClickListener(this, wrapper));
        }

        if (viewMode != ViewMode.USER_PROFILE && viewMode != ViewMode.CREATE) {
            profileImage.getCurrentImage().loadImage(AppUtils.buildImageUrl(wrapper.profileImageUri, (int) context.getResources().getDimension(2131099938), (int) context.getResources().getDimension(2131099938)), "", wrapper.accountId, wrapper.nickname, false, false, false);
            profileImage.setOnClickListener(new ProfileClickListener(this, wrapper));
            username.setText(wrapper.nickname);
        }

        if (viewMode != ViewMode.COMMENT && viewMode != ViewMode.CREATE) {
            commentPanel.setOnClickListener(new CommentPanelClickListener(this, wrapper));
            commentCount.setText(PersianDigits.toPersian(wrapper.commentCount));
        }

        if (viewMode != ViewMode.CREATE) {
            date.setText(PersianDigits.toPersian(wrapper.creationDate));
            likeCount.setText(PersianDigits.toPersian(String.valueOf(wrapper.likeCount)));

            // Picks one of two heart drawables from isLiked; the mode check above keeps this out
            // of CREATE.
            if (wrapper.isLiked)
                ViewUtils.getThumbnailCache(context).load(R.drawable.white_heart).into(likeImage, null);
            else
                ViewUtils.getThumbnailCache(context).load(R.drawable.white_heart_filled).into(likeImage, null);
        }

        bindComment(wrapper);

        // The same string is measured and displayed, so the fit result matches what is shown.
        final String quoteString = wrapper.data.getQuoteWithQuotes();
        if (viewMode != ViewMode.BOOK_DETAIL) {
            String titleText;
            // With an author, "book | author" is used only if it fits on one line at textSizes[2]
            // within bodyWidth; if it wraps to two lines, only the book name is shown.
            if (AppUtils.isNullOrEmpty(wrapper.authorName)) {
                titleText = wrapper.bookName;
            } else {
                String tmpTitle = String.format("%s | %s", wrapper.bookName, wrapper.authorName);
                // A copy of the title's paint is measured because createLayout changes the text
                // size of the paint it is given.
                StaticLayout tmpTitleLayout = createLayout(tmpTitle, new TextPaint(quoteTitleText.getPaint()), bodyWidth, textSizes[2]);
                titleText = tmpTitleLayout.getLineCount() > 1 ? wrapper.bookName : tmpTitle;
            }

            quoteTitleText.setText(titleText);
        }

        // Runs only when there is no cached config or it is not configured, and writes its result
        // back to wrapper.config.
        if (wrapper.config == null || !wrapper.config.isConfigured) {
            // Index for the loop below, starting at the last entry (2) and moving toward 0.
            int lines = textSizes.length - 1;
            int mBodyWidth = bodyWidth;
            int mBodyHeight = bodyHeight;
            // BOOK_DETAIL hides the title, so the title row and title paddings that bodyHeight
            // subtracted go back to the body.
            if (viewMode == ViewMode.BOOK_DETAIL)
                mBodyHeight += (int) textSizes[0] + quoteTitleText.getPaddingTop() + quoteTitleText.getPaddingBottom();

            StaticLayout layout = null;
            int height;

            TextPaint paint = new TextPaint(quoteBodyText.getPaint());
            float bestSizeForThisString = textSizes[textSizes.length - 1];
            layout = createLayout(quoteString, paint, mBodyWidth, bestSizeForThisString);

            height = layout.getHeight();

            if (textSizes.length > 0) {

                float maxSize = bestSizeForThisString;
                float minSize = textSizes[0];

                // Re-measures at textSizes[lines], never below minSize, until the text fits,
                // maxSize is no longer above textSizes[0], or the indices run out; the first pass
                // uses the same entry as the initial measure.
                while (height > mBodyHeight && maxSize > minSize && lines >= 0) {
                    maxSize = Math.max(textSizes[lines], minSize);
                    layout = createLayout(quoteString, paint, mBodyWidth, maxSize);
                    height = layout.getHeight();

                    lines--;
                }
                bestSizeForThisString = maxSize;
            }
            // Strictly less: a layout exactly mBodyHeight tall counts as not fitting and is marked
            // truncated.
            boolean lastLine = height < mBodyHeight;
            int line = lastLine ? layout.getLineCount() : layout.getLineForVertical(mBodyHeight);
            wrapper.config = new QuoteWrapper.QuoteConfig(bestSizeForThisString, line, !lastLine);
        }
        // Pixel units, because the sizes came from getDimension.
        quoteBodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, wrapper.config.textSize);
        quoteBodyText.setEllipsize(TextUtils.TruncateAt.END);
        quoteBodyText.setText(quoteString);

        // CREATE and COMMENT set no line cap, so the whole quote can show; the end ellipsis only
        // takes effect where a cap is set.
        if (viewMode != ViewMode.CREATE && viewMode != ViewMode.COMMENT)
            quoteBodyText.setMaxLines(wrapper.config.maxLine);

        // The comment panel shows only outside COMMENT and only when the wrapper asks for it.
        if (viewMode != ViewMode.COMMENT && wrapper.showComment)
            commentPanel.setVisibility(View.VISIBLE);
        else commentPanel.setVisibility(View.GONE);
    }


    /**
     * Shows the wrapper's description when it is non-empty and hides the view for null or empty
     * text; in CREATE mode each bind with text fades it in over 350 ms.
     */
    public void bindComment(QuoteWrapper wrapper) {
        if (wrapper.description != null && wrapper.description.length() > 0) {
            userComment.setVisibility(View.VISIBLE);
            userComment.setText(wrapper.description);
            if (viewMode == ViewMode.CREATE) {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(350);
                userComment.startAnimation(animation);
            }
        } else {
            userComment.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on a truncated quote, so repeat calls after expanding do nothing; wrapper.config
     * must already be set, which bind does.
     */
    @SuppressLint("NewApi")
    public void animateExpand(QuoteWrapper wrapper) {
        if (wrapper.config.isTruncated) {
            // The ellipsis is cleared first so the growing text is not cut with an end marker
            // while lines appear.
            quoteBodyText.setEllipsize(null);
            int sdkInt = Build.VERSION.SDK_INT;
            ObjectAnimator anim = ObjectAnimator.ofInt(quoteBodyText, "maxLines", 100);
            // Duration scales with the lines still hidden: maxLine 13 gives (100 - 13) * 9.34,
            // about 812 ms.
            int duration = (int) ((100 - wrapper.config.maxLine) * 9.34F);
            anim.setDuration(duration);
            anim.start();
            // Updating the cache makes a later bind of this wrapper set maxLines to 100 instead of
            // the old cap.
            wrapper.config.isTruncated = false;
            wrapper.config.maxLine = 100;
        }
    }

    /**
     * Static, so it runs without a holder. It renders the quote with its book, author and
     * publisher into an image, first checks that the text fits at size 32, and shows one message
     * when it does not fit and another when create-and-share fails.
     */
    public static void shareQuote(Context context, QuoteWrapper wrapper) {
        ShareImageBuilder builder = new ShareImageBuilder(
                wrapper.bookName,
                wrapper.authorName,
                wrapper.publisherName,
                wrapper.data.quote,
                (int) context.getResources().getDimension(R.dimen.dp160));
        // The shared text is a fixed prefix followed by the quote id.
        builder.shareText = StringUtils.newStringBuilder("https://bookstore.example/quotes/").append(wrapper.id).toString();
        if (builder.fitsAtTextSize(context, 32)) {
            if (builder.createAndShare(context))
                DialogHelper.getInstance(context).sendEvent(context.getResources().getString(R.string.copy_done),
                        context.getResources().getString(R.string.quote_shared_as_image), wrapper.bookName);
            else
                Toast.makeText(context, context.getString(R.string.cant_create_image), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.cant_create_quote_image), Toast.LENGTH_LONG).show();
        }
    }

    public void setDeleteRunnable(Runnable deleteRunnable) {
        this.deleteRunnable = deleteRunnable;
    }

    /**
     * Opens the enlarged cover anchored 9 dp above the view's bounds, passing a cover-sized URL
     * and one sized 0 by 800.
     */
    public final void showShareDialog(View view, String imagUrl) {
        BigImageDialogFragment dialog = new BigImageDialogFragment();
        // The view passed in must implement DismissListener, or this cast throws.
        dialog.listener = (BigImageDialogFragment.DismissListener) view;
        AnchorPosition anchor = ViewUtils.getViewBounds(view);
        anchor.y -= ViewUtils.dpToPx(9, context);
        dialog.putArguments(
                AppUtils.buildImageUrl(imagUrl, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight),
                AppUtils.buildImageUrl(imagUrl, 0, 800),
                anchor,
                false
        );
        // The holder's context must be a MainActivity for this cast.
        dialog.show(((MainActivity) context).getSupportFragmentManager(), null);
    }

    /**
     * Builds a popup menu over view: share for everyone, and for the quote's owner a comment item
     * followed by delete.
     */
    public void showOptionsMenu(MservicesActivity activity, QuoteWrapper wrapper, View view, Runnable deleteRunnable, Runnable commentRunnable){
        final ActionBarPopupWindow popup = new ActionBarPopupWindow
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(activity);

        // Owner only when the stored account id is not -1 and equals the quote's accountId.
        final boolean isOwner = PreferenceStore2.getInstance(activity).getAccount().id != -1
                && PreferenceStore2.getInstance(activity).getAccount().id == wrapper.accountId;

        ActionBarPopupWindow.ActionBarPopupWindowLayout window = new ActionBarPopupWindow.ActionBarPopupWindowLayout(activity);
        final Rect rect = new Rect();

        // All four items are inflated, but only those chosen below are added; the two comment
        // items share commentRunnable.
        DropDownMenueHolder dropDownMenueHolder1 = new DropDownMenueHolder(inflater.inflate(R.layout.views_new_drop_down_menu_item, null, false));
        dropDownMenueHolder1.setTitleAndIcon("\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc", R.drawable.ic_share, R.color.black_text_color);
        dropDownMenueHolder1.rootView.setOnClickListener(new QuoteMenuClickListener(popup, activity, wrapper));

        DropDownMenueHolder dropDownMenueHolder2 = new DropDownMenueHolder(inflater.inflate(R.layout.views_new_drop_down_menu_item, null, false));
        dropDownMenueHolder2.setTitleAndIcon("\u062d\u0630\u0641", R.drawable.ic_redtrash, ContextCompat.getColor(activity, R.color.app_main_color));
        dropDownMenueHolder2.rootView.setOnClickListener(new MenuDeleteClickListener(popup, activity, wrapper, deleteRunnable));

        DropDownMenueHolder dropDownMenueHolder3 = new DropDownMenueHolder(inflater.inflate(R.layout.views_new_drop_down_menu_item, null, false));
        dropDownMenueHolder3.setTitleAndIcon(activity.getResources().getString(R.string.delete_comment_title), 2131165705, R.color.black_text_color);
        dropDownMenueHolder3.rootView.setOnClickListener(new CommentMenuClickListener(popup, activity, wrapper, commentRunnable));

        DropDownMenueHolder dropDownMenueHolder4 = new DropDownMenueHolder(inflater.inflate(R.layout.views_new_drop_down_menu_item, null, false));
        dropDownMenueHolder4.setTitleAndIcon(activity.getResources().getString(R.string.edit_comment_title), R.drawable.pencil, R.color.black_text_color);
        dropDownMenueHolder4.rootView.setOnClickListener(new AddCommentMenuClickListener(popup, activity, wrapper, commentRunnable));

        window.addView(dropDownMenueHolder1.rootView);
        // Owners get the third item when showComment is true and the fourth otherwise, with delete
        // always last.
        if (isOwner) {
            if (wrapper.showComment)
                window.addView(dropDownMenueHolder3.rootView);
            else
                window.addView(dropDownMenueHolder4.rootView);

            window.addView(dropDownMenueHolder2.rootView);
        }

        window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_local_dropdown_menu));
        window.setAnimationEnabled(false);
        window.setOnTouchListener(new MenuTouchListener(popup, rect));
        window.setDispatchKeyEventListener(new BackKeyListener(popup));
        window.setShowedFromBotton(false);
        popup.setContentView(window);
        popup.animationEnabled = false;
        popup.setAnimationStyle(R.style.FilterDropDownAnimationUp);
        popup.setOutsideTouchable(true);
        popup.setClippingEnabled(true);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setSoftInputMode(0);
        popup.getContentView().setFocusableInTouchMode(true);


        // Measured with an AT_MOST bound of 1000 dp each way, so the menu has its wrap-content
        // size before it is shown.
        window.measure(View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(1000, view.getContext()), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(1000, view.getContext()), View.MeasureSpec.AT_MOST));

        popup.setFocusable(true);
        // A y offset of -view.getHeight() lifts the popup so its top lines up with the anchor's
        // top instead of its bottom.
        popup.showAsDropDown(view, 0, -view.getHeight());
        popup.showPopup();
    }

    public void setCommentRunnable(Runnable commentRunnable) {
        this.commentRunnable = commentRunnable;
    }

    /**
     * Sets the size on the paint passed in, which is why callers hand over copies; lines use
     * spacing multiplier 1, no extra spacing and no font padding.
     */
    public static StaticLayout createLayout(CharSequence text, TextPaint paint, int width, float textSize) {
        paint.setTextSize(textSize);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    /**
     * LIST shows everything; BOOK_DETAIL hides the cover and title; USER_PROFILE hides the avatar
     * and name; COMMENT hides the comment panel and sets no line cap; CREATE hides the cover,
     * report button, details row, avatar and name and sets no line cap.
     */
    public enum ViewMode {
        LIST, BOOK_DETAIL, USER_PROFILE, COMMENT, CREATE
    }
}
