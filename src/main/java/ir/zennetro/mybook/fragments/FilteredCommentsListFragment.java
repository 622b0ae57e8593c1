/*
 * Lists book comments in one of two modes, chosen by accountId from the arguments. With -1 it
 * lists comments matching a filter set; any other id lists that account's comments and shows the
 * account's avatar in the action bar. createArguments builds the bundle that onCreate reads, and
 * createDataSource picks the page loader for the mode. getView binds each CommentWrapper to a
 * recycled ViewHolder and attaches listener objects that call back into the fragment. toggleLike
 * updates a row at once and then sends the request, setting the wrapper's isLocked flag so further
 * taps are ignored while it stays set.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.OverlayCircleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BigImageDialogFragment;
import unnamed.BaseActionBar;
import unnamed.BaseListFragment;
import unnamed.BooksBoxAdapter;
import unnamed.CommentClickListener2;
import unnamed.CommentExpandListener;
import unnamed.CommentCoverClickListener;
import unnamed.CommentCoverLongClickListener;
import unnamed.CommentLineLimiter;
import unnamed.CommentOptionClickListener;
import unnamed.EmptyStateRunnable;
import unnamed.FilterCommentsPageLoader;
import unnamed.FilteredCommentsClickListener;
import unnamed.FilteredLikeAnimationListener;
import unnamed.HeaderItem;
import unnamed.ItemLayoutInfo;
import unnamed.LikeCommentCallback;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.QuoteDataSource;
import android.support.v4.content.ContextCompat;
import unnamed.StringUtils;
import unnamed.UnlikeCommentCallback;
import unnamed.UserCommentsPageLoader;
import unnamed.ViewUtils;
import unnamed.AppUtils;
import unnamed.AnchorPosition;

public class FilteredCommentsListFragment extends BaseListFragment {

    /**
     * The keys written here must match those read in onCreate. Passing -1 as accountId selects the
     * filtered mode.
     */
    public static Bundle createArguments(FilterListWrapper filterListWrapper, int accountId, String profileImageId, String accountNickname, String placeHolderName) {
        Bundle args = new Bundle();
        args.putSerializable("FILTERS", filterListWrapper);
        args.putInt("ACCOUNT_ID", accountId);
        args.putString("ACCOUNT_NICKNAME", accountNickname);
        args.putString("ACCOUNT_IMAGE_ID", profileImageId);
        args.putString("PLACE_HOLDER_NAME", placeHolderName);
        return args;
    }

    /**
     * Created in onCreate from the activity. getView and createErrorView both inflate through it,
     * so they need onCreate to have run.
     */
    public LayoutInflater factory;
    /**
     * filters applied to the listed comments
     */

    public FilterListWrapper filters;
    /**
     * account whose comments are listed, or -1 to list filtered comments
     */
    public int accountId;
    /**
     * When this is null or empty, onCreate adds no avatar header even in account mode.
     */
    public String accountImageId;
    public String accountNickname;
    /**
     * Empty unless onCreate built the avatar circle, which is then its only entry.
     */
    public ArrayList<HeaderItem> headerItems;
    /**
     * Passed to the avatar image load in onCreate.
     */
    public String placeHolderName;

    @Override
    public List<ItemLayoutInfo> createSections() {
        List<ItemLayoutInfo> margins = new ArrayList<>();
        margins.add(new ItemLayoutInfo(0, 0, 0, 0));
        return margins;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755271);
    }

    @Override
    public int getStartPage() {
        return -1;
    }

    @Override
    public CharSequence getSubtitle() {
        if (accountId == -1) {
            String filterString = this.filters.getFiltersString();
            if (AppUtils.isNullOrEmpty(filterString)) {
                return getResources().getString(2131755164);
            } else {
                return filterString;
            }

        } else {
            return getResources().getString(2131755168) + " " + accountNickname;
        }
    }

    /**
     * Builds a centered, full-size text view with a fixed message, a color, and a pixel size read
     * from a dimension resource. showEmptyState then posts it rather than showing it at once.
     */
    public void showEmptyText() {
        TextView emptyTextView = new ir.zennetro.presentation.views.TextView(activity);
        emptyTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emptyTextView.setText(getResources().getString(2131755237));
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setTextColor(ContextCompat.getColor(activity, 2131034413));
        emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099960));
        showEmptyState(emptyTextView);
    }

    @Override
    public int getScreenId() {
        if (accountId == -1) {
            return 1023;
        }
        return 1027;
    }

    /**
     * The avatar header pads its image by this many dp in onCreate. onViewAction subtracts the
     * same inset from the dialog anchor, so both must use one value.
     */
    public int horizontalPaddingDp = 5;
    public float textSizeFactor = 9.34f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments must be the bundle from createArguments. A missing ACCOUNT_ID defaults to
        // -1, which is filtered mode.
        Bundle args = getArguments();
        this.filters = (FilterListWrapper) args.getSerializable("FILTERS");
        this.accountId = args.getInt("ACCOUNT_ID", -1);
        this.accountImageId = args.getString("ACCOUNT_IMAGE_ID");
        this.accountNickname = args.getString("ACCOUNT_NICKNAME");
        this.placeHolderName = args.getString("PLACE_HOLDER_NAME");
        super.onCreate(savedInstanceState);
        factory = LayoutInflater.from(activity);
        headerItems = new ArrayList<>();
        // The avatar header is built only in account mode and only when an image id is present.
        if (accountId != -1 && !AppUtils.isNullOrEmpty(accountImageId)) {


            // The width is the avatar dimension plus an extra right-side dimension. criticalDimen
            // is the 5 dp padding in pixels. For example, with a 48 px avatar, 8 px extra and
            // density 2 (so padding 10 px), the layout width is 56 − 20 = 36, the height is 48,
            // the right padding is 8 and the image width is 48 − 20 = 28.
            int headerHeight = (int) getResources().getDimension(2131099724);
            int headerWidth = (int)activity.getResources().getDimension(2131099851)+(int)getResources().getDimension(2131099724);
            int criticalDimen = ViewUtils.dpToPx((float) horizontalPaddingDp, activity);
            OverlayCircleView circleView = new OverlayCircleView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headerWidth - criticalDimen * 2, headerHeight);
            circleView.setPadding(0, criticalDimen, (int)activity.getResources().getDimension(2131099851), criticalDimen);
            circleView.getCurrentImage().setImageWidth((int) getResources().getDimension(2131099724) - criticalDimen * 2);

            circleView.setLayoutParams(params);
            // Loads the avatar from a URL sized to a square dimension. The account id and
            // placeholder name are passed along with it.
            circleView.getCurrentImage().loadImage(AppUtils.buildImageUrl(accountImageId,
                    (int) getResources().getDimension(2131099939),
                    (int) getResources().getDimension(2131099939)), "", accountId, placeHolderName, false, true,true);
            // onViewAction matches type 4 to open the avatar dialog. There the circle view arrives
            // as actionView and is cast to BigImageDialogFragment.DismissListener.
            headerItems.add(new HeaderItem(4, BaseActionBar.POSITION_LEFT, circleView));
        }
    }

    @Override
    public ArrayList<HeaderItem> getHeaderItems() {
        return headerItems;
    }

    /**
     * Opens an enlarged cover dialog anchored at the cover's on-screen bounds, with the height
     * reduced by 9 dp. The small URL uses the list cover size and the large one uses width 0 and
     * height 800. The holder is the listener, so the cover turns invisible while the dialog shows
     * and visible again on dismiss.
     */
    public final void showImageDialog(ViewHolder holder, String coverImageId) {
        BigImageDialogFragment bigImageDialogFragment = new BigImageDialogFragment();
        bigImageDialogFragment.listener = holder;
        AnchorPosition bounds = ViewUtils.getViewBounds(holder.cover);
        bounds.height -= ViewUtils.dpToPx(9.0f, activity);
        bigImageDialogFragment.putArguments(AppUtils.buildImageUrlWithDefaults(coverImageId, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight),
                (AppUtils.buildImageUrlWithDefaults(coverImageId, 0, 800)), bounds, false);
        bigImageDialogFragment.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(activity, 2131034418);
    }

    @Override
    public View createTopView() {
        // Inserts an 8 dp blank view above the list rows. It uses AbsListView layout params
        // because it is placed inside the list.
        View divider = new View(activity);
        int height = ViewUtils.dpToPx(8.0f, activity);
        divider.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        return divider;
    }

    /**
     * Inflates the error layout, puts the message in its text view, and wires the try-again button
     * to FilteredCommentsClickListener. Display goes through showEmptyState, so it is deferred
     * like the empty text.
     */
    public static void createErrorView(FilteredCommentsListFragment fragment, String error) {
        View layout = fragment.factory.inflate(2131493028, null, false);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) layout.findViewById(R.id.txt_empty_view)).setText(error);
        layout.findViewById(R.id.btn_empty_view_try_again).setOnClickListener(new FilteredCommentsClickListener(fragment));
        fragment.showEmptyState(layout);
    }

    @Override
    public void showEmptyState(View view) {
        // new Handler() binds to the calling thread's looper. The view is therefore shown on a
        // later pass of that thread's message queue, not during this call.
        new Handler().post(new EmptyStateRunnable(this, view));
    }

    @Override
    public QuoteDataSource<CommentWrapper> createDataSource() {
        FilterCommentsPageLoader filterCommentsPageLoader = new FilterCommentsPageLoader(this);
        UserCommentsPageLoader userCommentsPageLoader = new UserCommentsPageLoader(this);
        if (accountId == -1) {
            return filterCommentsPageLoader;
        } else {
            return userCommentsPageLoader;
        }
    }

    @Override
    public View getView(Object o, View v, int pos, int type, ViewGroup parent) {
        final CommentWrapper data = ((CommentWrapper) o);
        final ViewHolder holder;

        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            v = factory.inflate(2131493026, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        // Audio book covers load square, using coverWidth for both sides. Other covers use the
        // list cover width and height.
        holder.cover.setAudioBookCover(data.isAudioBookComment());
        if (data.isAudioBookComment()){
            int size = BooksBoxAdapter.coverWidth;
            holder.cover.loadCover(AppUtils.buildImageUrlWithDefaults((data.bookCoverUri), size, size));
        }else{
            holder.cover.loadCover(AppUtils.buildImageUrlWithDefaults((data.bookCoverUri),
                    BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight));
        }
        holder.ratingBar.setRating(data.rate);
        holder.date.setText(PersianDigits.convert(data.creationDate));
        holder.content.setText(data.comment);
        holder.txtLikeCount.setText(PersianDigits.convert(String.valueOf(data.likeCount)));
        // A liked comment loads its icon through StringUtils.loadDrawable with two drawable ids.
        // An unliked one loads only the second id from the thumbnail cache.
        if (data.isLiked) {
            StringUtils.loadDrawable(activity, 2131165622, 2131165621)
                    .into(holder.imgLike, null);
        } else {
            ViewUtils.getThumbnailCache(activity).load(2131165621)
                    .into(holder.imgLike, null);
        }
        // Listeners are recreated on each bind so they capture this row's current data and holder.
        holder.commentOption.setOnClickListener(new CommentOptionClickListener(this, data, holder));
        // Filtered mode shows the author's nickname, colored and marked when the account is
        // verified. Account mode puts the book name in the nickname slot and hides both markers.
        if (accountId == -1) {
            if (data.verifiedAccount) {
                holder.nickname.setTextColor(ContextCompat.getColor(activity, 2131034304));
                holder.imgVerified.setVisibility(View.VISIBLE);
                holder.nicknameArrow.setVisibility(View.GONE);
                holder.nicknameArrow.setTextColor(ContextCompat.getColor(activity, 2131034304));
                holder.nickname.setText(data.nickname);

            } else {
                holder.nickname.setTextColor(ContextCompat.getColor(activity, 2131034413));
                holder.imgVerified.setVisibility(View.GONE);
                holder.nicknameArrow.setVisibility(View.GONE);
                holder.nickname.setText(data.nickname);
            }

        } else {
            holder.nicknameArrow.setVisibility(View.GONE);
            holder.imgVerified.setVisibility(View.GONE);
            holder.nickname.setText(data.bookName);

        }

        // The expansion state lives in the CommentWrapper, so a reused holder takes the state of
        // the item it now shows.
        if (data.isExpanded()) {
            holder.setExpanded(true);
        } else {
            holder.collapse();
        }
        holder.content.setOnClickListener(new CommentExpandListener(this, data, holder));
        if (data.repliesCount == 0) {
            StringUtils.setText(this, 2131755611, holder.txtReply);
        } else {
            holder.txtReply.setText(PersianDigits.convert(String.format(Locale.getDefault(), "\u202b%s (%d)%s",
                    getResources().getString(2131755610), data.repliesCount, getResources().getString(
                                                                                                                       2131755370
                                                                                                               ))));
        }
        holder.txtReply.setOnClickListener(new CommentClickListener2(this, data));
        holder.cover.setOnClickListener(new CommentCoverClickListener(this, data, holder));
        holder.linearNickname.setClickable(false);
        holder.cover.setOnLongClickListener(new CommentCoverLongClickListener(this, holder, data));
        // A long press on the whole row and a long press on the cover use the same listener.
        v.setOnLongClickListener(new CommentCoverLongClickListener(this, holder, data));
        if (PreferenceStore2.getInstance(activity).getAccount().id != -1) {
            int commentOfUserId = data.accountId;
        }
        // The edit view is hidden on every row.
        holder.editComment.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onViewAction(View actionView, int viewType) {
        if (viewType == 4) {
            BigImageDialogFragment bigImageDialogFragment = new BigImageDialogFragment();
            bigImageDialogFragment.listener = ((BigImageDialogFragment.DismissListener) actionView);
            AnchorPosition bounds = ViewUtils.getViewBounds(actionView);
            int criticalDimen = ViewUtils.dpToPx((float) horizontalPaddingDp, activity);
            bounds.width -= (int)activity.getResources().getDimension(2131099851);
            bounds.y += criticalDimen;
            bounds.height -= criticalDimen*2;
            bigImageDialogFragment.putArguments(AppUtils.buildImageUrlWithDefaults(accountImageId,
                    (int) getResources().getDimension(2131099939),
                    (int) getResources().getDimension(2131099939)),
                    AppUtils.buildDefaultImageUrl(accountImageId),
                    bounds, true);
            bigImageDialogFragment.show(getChildFragmentManager(), "safdfdsad");
        }
    }

    /**
     * Holds one row's views and its collapse and expand layout rules. As the dialog listener, it
     * hides the cover while an enlarged copy is shown.
     */
    public class ViewHolder implements BigImageDialogFragment.DismissListener {

        @Optional @InjectView(R.id.img_item)
        public BookCoverImageView cover;

        @Optional @InjectView(R.id.ln_row_layout)
        public View coverContainer;

        @Optional @InjectView(R.id.linear_nickname)
        public View linearNickname;

        @Optional @InjectView(R.id.txt_nickname)
        public TextView nickname;

        @Optional @InjectView(R.id.txt_nickname_arrow)
        public TextView nicknameArrow;

        @Optional @InjectView(R.id.img_verified)
        public ImageView imgVerified;

        @Optional @InjectView(R.id.ratingBar)
        public RatingBar ratingBar;

        @Optional @InjectView(R.id.txt_date)
        public TextView date;

        @Optional @InjectView(R.id.txt_comment)
        public TextView content;

        @Optional @InjectView(R.id.txt_reply)
        public TextView txtReply;

        @Optional @InjectView(R.id.txt_like_count)
        public TextView txtLikeCount;

        @Optional @InjectView(R.id.img_like)
        public ImageView imgLike;

        @Optional @InjectView(R.id.view_comment_options)
        public View commentOption;

        @Optional @InjectView(R.id.view_comment_options_parent)
        public View commentOptionParent;

        @Optional @InjectView(R.id.view_edit_comments)
        public View editComment;

        /**
         * Stays at Java's default 0 until assigned. The constructor posts CommentLineLimiter with
         * this holder.
         */
        public int collapsedMaxLines;
        /**
         * Exposes the outer fragment to code that holds only the holder.
         */
        public final FilteredCommentsListFragment fragment = FilteredCommentsListFragment.this;

        /**
         * In account mode the nickname slot shows a book name, so it is made non-clickable and its
         * background cleared. The line limiter is posted so it runs after the current main-thread
         * pass.
         */
        public ViewHolder(final View view) {
            ButterKnife.inject(this, view);
            if (accountId != -1) {
                nickname.setClickable(false);
                nickname.setBackgroundColor(0);
            }
            new Handler().post(new CommentLineLimiter(this, FilteredCommentsListFragment.this));
        }

        /**
         * Passing true raises the limit to 100 lines; passing false leaves the limit as it is. The
         * expanded layout is applied only when the text has at least collapsedMaxLines lines;
         * otherwise collapse runs. For example, with a limit of 3, a 5-line comment expands and a
         * 2-line one collapses. getLineCount returns 0 before the text is laid out.
         */
        public void setExpanded(boolean expanded) {
            if (expanded) {
                content.setMaxLines(100);
            }

            if (content.getLineCount() >= collapsedMaxLines) {
                RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) content.getLayoutParams();
                RelativeLayout.LayoutParams commentOptionLp = (RelativeLayout.LayoutParams) commentOptionParent.getLayoutParams();
                // addRule replaces any earlier value for the same verb, which overwrites the
                // anchors that collapse set.
                contentLp.addRule(RelativeLayout.ABOVE, RelativeLayout.TRUE);
                commentOptionLp.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
                commentOptionLp.addRule(RelativeLayout.BELOW, content.getId());
            } else {
                collapse();
            }

        }

        /**
         * Restores the line limit and places the content above the options block. The options
         * block is aligned to the bottom of the cover container.
         */
        public void collapse() {
            content.setMaxLines(collapsedMaxLines);
            RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) content.getLayoutParams();
            RelativeLayout.LayoutParams commentOptionLp = (RelativeLayout.LayoutParams) commentOptionParent.getLayoutParams();
            commentOptionLp.addRule(RelativeLayout.ALIGN_BOTTOM, coverContainer.getId());
            commentOptionLp.addRule(RelativeLayout.BELOW, -1);
            contentLp.addRule(RelativeLayout.ABOVE, commentOptionParent.getId());
        }

        @Override
        public void onDismissed() {
            cover.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShown() {
            cover.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing while the comment is locked or when AppUtils.checkAccountComplete returns
     * false. isLocked is set before the request, so repeated taps are dropped. Unlike floors the
     * count at 0: 5 becomes 4, and 0 stays 0. Like adds one and plays a 150 ms scale from 1.0 to
     * 1.3 around the icon's center, for example a pivot of (24, 24) for a 48 px icon. setFillAfter
     * keeps the enlarged icon after the animation ends, and FilteredLikeAnimationListener receives
     * the holder.
     */
    public final void toggleLike(final CommentWrapper data, final ViewHolder holder) {
        if (data.isLocked) return;
        if (AppUtils.checkAccountComplete(activity)) {
            data.isLocked = true;
            if (data.isLiked) {
                data.isLiked = false;
                data.likeCount = Math.max(0, data.likeCount - 1);
                StringUtils.loadDrawable(activity, 2131165621, 2131165622)
                        .into(holder.imgLike, null);
                holder.txtLikeCount.setText(PersianDigits.format(data.likeCount));
                Communicator.clearReviewLike2(data.id, new UnlikeCommentCallback(FilteredCommentsListFragment.this, data));
            } else {
                data.isLiked = true;
                data.likeCount++;
                StringUtils.loadDrawable(activity, 2131165622, 2131165621)
                        .into(holder.imgLike, null);
                holder.txtLikeCount.setText(PersianDigits.format(data.likeCount));
                Communicator.likeComment2(data.id, new LikeCommentCallback(FilteredCommentsListFragment.this, data));
                ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                        holder.imgLike.getWidth() / 2, holder.imgLike.getHeight() / 2);
                animation.setFillAfter(true);
                animation.setDuration(150);
                animation.setAnimationListener(new FilteredLikeAnimationListener(FilteredCommentsListFragment.this, holder));
                holder.imgLike.startAnimation(animation);
            }
        }
    }

}
