/*
 * Shows one quote followed by its comments, with a reply panel. onCreate deserializes the quote
 * from the arguments and creates the comment adapter; onCreateView binds the views, attaches
 * scroll and text listeners and queues work to run after it returns. Comment rows come from
 * CommentsAdapter, whose trailing load-more row asks its PagingState to fetch the next page
 * whenever that row is drawn. toggleLike updates a quote's like state on screen first, then sends
 * the matching request, using isLocked to ignore further toggles until it is cleared.
 */
package ir.zennetro.mybook.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteCommentWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.CommentViewHolder;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;

import unnamed.BaseFragment2;
import unnamed.CommentViewHolder2;
import unnamed.CommentTextWatcher;
import unnamed.LayoutReadyRunnable;
import unnamed.LikeAnimationListener3;
import unnamed.LikeCallback;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.QuoteCommentsCallback;
import unnamed.QuoteCommentsFragmentHolder;
import unnamed.QuoteCommentsScrollListener;
import unnamed.QuoteOptionClickListener;
import unnamed.QuoteReplyListener;
import unnamed.ReplyViewAnimator;
import android.support.v4.content.ContextCompat;
import unnamed.ShareClickListener2;
import unnamed.StringUtils;
import unnamed.QuoteUnlikeCallback;
import unnamed.AppUtils;
import unnamed.ViewUtils;

public class QuoteCommentsListFragment extends BaseFragment2 {

    @InjectView(R.id.fragment_quote_comments_list_root_view)
    @Optional
    public ListView listView;
    @InjectView(R.id.action_bar)
    @Optional
    public View actionBar;
    @InjectView(R.id.bar_divider)
    @Optional
    public View divider;
    @InjectView(R.id.action_bar_title)
    @Optional
    public TextView actionBarTitle;
    @InjectView(R.id.txt_comment)
    @Optional
    public EditText txtComment;
    @InjectView(R.id.btn_send_reply)
    @Optional
    public Button btnReply;
    @InjectView(R.id.progress_reply)
    @Optional
    public View progressReply;
    @InjectView(R.id.reply_view)
    @Optional
    public View replyView;

    /**
     * Set in onAttach from the attaching context; createQuoteView uses it, so the fragment must be
     * attached first.
     */
    public LayoutInflater inflater;
    public QuoteViewHolder quoteViewHolder;
    public QuoteWrapper quote;
    public CommentsAdapter adapter;
    /**
     * Pixel sum of the quote view's top padding and the reply panel height, computed in onCreate.
     */
    public int replyOffset;
    public int highlightColor;
    /**
     * When true at view creation, the send button and comment field start disabled, and the reply
     * panel is neither hidden nor animated in.
     */
    public boolean isReplying = false;

    // The page draws its own action bar, so the activity hides its toolbar (mode 0) and tab bar.
    @Override
    public int getActionBarMode() {
        return 0;
    }

    @Override
    public int getTabBarMode() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate runs; the quote must be present, since PagingState reads
        // quote.id for every request.
        quote = QuoteWrapper.deserialize(getArguments());

        super.onCreate(savedInstanceState);

        adapter = new CommentsAdapter(activity);

        highlightColor = ContextCompat.getColor(activity, R.color.highlight_color);

        replyOffset = (int) activity.getResources().getDimension(R.dimen.quote_view_top_padding) +
                (int) activity.getResources().getDimension(R.dimen.reply_panel_height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quote_comments, container, false);

        ButterKnife.inject(this, root);

        // The scroll listener and the layout-ready runnable both receive this fragment; the
        // runnable is posted on the root, so it runs on the UI thread after onCreateView returns.
        listView.setOnScrollListener(new QuoteCommentsScrollListener(this));
        root.post(new LayoutReadyRunnable(this));

        // Views are bound optionally but dereferenced here, so the layout must contain the list,
        // reply view, comment field and send button ids.
        if (isReplying) {
            btnReply.setEnabled(false);
            txtComment.setEnabled(false);
        } else {
            // The reply panel starts INVISIBLE, which keeps its space in the layout, and a
            // ReplyViewAnimator is posted to this thread's message queue.
            replyView.setVisibility(View.INVISIBLE);
            new Handler().post(new ReplyViewAnimator(this));
        }

        txtComment.addTextChangedListener(new CommentTextWatcher(this));
        btnReply.setOnClickListener(new QuoteCommentsFragmentHolder(this));

        return root;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.action_bar_title_quote_comments);
    }

    @Override
    public CharSequence getSubtitle() {
        return "";
    }

    /**
     * An unlike needs the quote liked, doAnimate false and no request pending; a like needs it
     * unliked and not locked, whatever doAnimate is. So doAnimate true on a liked quote does
     * nothing. Both branches also require a complete account, otherwise no state changes.
     */
    public void toggleLike(final QuoteViewHolder viewHolder, final QuoteWrapper quote, boolean doAnimate) {
        if (quote.isLiked && !doAnimate && !quote.isLocked) {
            if (AppUtils.isAccountComplete(activity)) {
                quote.isLiked = false;
                // Count and icon change before the server replies; Math.max keeps the count from
                // going below zero, e.g. 0 stays 0.
                quote.likeCount = Math.max(0, quote.likeCount - 1);
                viewHolder.likeCount.setText(PersianDigits.toPersian(quote.likeCount));
                StringUtils.load(activity, R.drawable.ic_like_grey_400, R.drawable.ic_fill_like_red).into(viewHolder.likeImage, null);

                // Stays set until something else clears it; meanwhile both branches are skipped
                // for this quote.
                quote.isLocked = true;
                Communicator.dislikeQuote(quote.id, new QuoteUnlikeCallback(this, quote));
            }
        } else if ((!quote.isLiked && !quote.isLocked)) {
            if (AppUtils.isAccountComplete(activity)) {
                quote.isLiked = true;
                quote.likeCount += 1;
                viewHolder.likeCount.setText(PersianDigits.toPersian(quote.likeCount));
                StringUtils.load(activity, R.drawable.ic_fill_like_red, R.drawable.ic_like_grey_400).into(viewHolder.likeImage, null);

                quote.isLocked = true;
                Communicator.likeQuote2(quote.id, new LikeCallback(this, quote));

                // Grows the heart to 1.3 times over 150 ms around its centre, with pivots given in
                // pixels; fillAfter holds the enlarged size at the end, and LikeAnimationListener3
                // receives the animation's callbacks.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, viewHolder.likeImage.getWidth() / 2, viewHolder.likeImage.getHeight() / 2);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(150);
                scaleAnimation.setAnimationListener(new LikeAnimationListener3(this, viewHolder));
                viewHolder.likeImage.startAnimation(scaleAnimation);
            }
        }
    }

    public View createQuoteView() {
        // Builds the quote view from the quote read in onCreate and keeps its holder in
        // quoteViewHolder; the pending, option and report actions all call back into this
        // fragment.
        View header = inflater.inflate(R.layout.layout_quote, null, false);
        quoteViewHolder = new QuoteViewHolder(header, QuoteViewHolder.ViewMode.COMMENT);
        quoteViewHolder.bind(quote);
        quoteViewHolder.pendingRunnable = new QuoteReplyListener(this);
        quoteViewHolder.optionLayout.setOnClickListener(new QuoteOptionClickListener(this));
        quoteViewHolder.reportQuote.setOnClickListener(new ShareClickListener2(this));
        quoteViewHolder.divider.setVisibility(View.GONE);

        return header;
    }

    /**
     * Returns how far the first visible row's top sits from the list's top padding, or zero with
     * no list or no rows; e.g. top 12 with padding 20 gives -8. It measures the first visible row
     * only, not the total scroll.
     */
    public int getListScrollOffset() {
        View topChild = listView == null ? null : listView.getChildAt(0);
        int offset = topChild == null ? 0 : topChild.getTop() - listView.getPaddingTop();
        return offset;
    }

    /**
     * getItem always returns null, so row data is read straight from comments by position.
     */
    public class CommentsAdapter extends BaseAdapter {

        public ArrayList<QuoteCommentWrapper> comments;
        LayoutInflater inflater;
        Context context;
        // appends a load-more row after the comments
        public boolean showLoadMore = true;

        PagingState pagingState;
        public boolean isLoading = false;

        public CommentsAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            comments = new ArrayList<>();
            pagingState = new PagingState();
        }

        @Override
        public int getCount() {
            // E.g. 5 comments with showLoadMore true give 6 rows, the sixth being the load-more
            // row.
            int count = comments.size();
            if (showLoadMore)
                return count + 1;
            else
                return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // While load-more is shown, any position at or past the comment count is that row, so
            // an empty list with load-more on is a single row of type 2.
            if (showLoadMore && position >= comments.size())
                return 2;
            else if (comments.size() > 0)
                return 1;
            else
                return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            CommentViewHolder viewHolder = null;

            // New views are inflated per type, and comment rows store their holder as a tag; a
            // recycled comment view's holder is read back from that tag, since ListView only
            // reuses views of the same type.
            if (convertView == null) {
                if (type == 1) {
                    convertView = inflater.inflate(R.layout.listview_comment_item, parent, false);
                    viewHolder = new CommentViewHolder2(convertView, true);
                    convertView.setTag(viewHolder);
                    convertView.setClickable(true);
                } else if (type == 2) convertView = inflater.inflate(R.layout.layout_load_more, parent, false);
            } else if (type == 1)
                viewHolder = (CommentViewHolder2) convertView.getTag();

            switch (type) {
                case 1:
                    QuoteCommentWrapper quoteComment = comments.get(position);
                    viewHolder.content.setText(quoteComment.comment);

                    if (quoteComment.isLiked) {
                        StringUtils.load(viewHolder.context, R.drawable.ic_fill_like_red, R.drawable.ic_like_grey_400).into(viewHolder.likeComment, null);
                    } else {
                        ViewUtils.getThumbnailCache(viewHolder.context).load(R.drawable.ic_like_grey_400).into(viewHolder.likeComment, null);
                    }
                    viewHolder.txtLikeCount.setText(PersianDigits.toPersian(String.valueOf(quoteComment.likeCount)));

                    if (quoteComment.verifiedAccount) {
                        viewHolder.nickname.setTextColor(ContextCompat.getColor(viewHolder.context, R.color.verified_account));
                        viewHolder.imgVerifiedUser.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.nickname.setTextColor(ContextCompat.getColor(viewHolder.context, R.color.defaultUserName));
                        viewHolder.imgVerifiedUser.setVisibility(View.GONE);
                    }

                    // A null nickname hides the field rather than showing empty text.
                    if (quoteComment.nickname != null) {
                        viewHolder.nickname.setText(quoteComment.nickname);
                        viewHolder.nickname.setVisibility(View.VISIBLE);
                    } else
                        viewHolder.nickname.setVisibility(View.GONE);

                    viewHolder.date.setText(PersianDigits.toPersian(quoteComment.creationDate));

                    viewHolder.profileImage.getCurrentImage().loadImage(
                            AppUtils.buildImageUrlWithDefaults(quoteComment.profileImageUri, viewHolder.getImageSize(),
                                    viewHolder.getImageSize()), "", quoteComment.accountId, quoteComment.nickname,
                            false, false, false);

                    if (viewHolder.editComment != null) viewHolder.editComment.setVisibility(View.GONE);

                    // A comment with null text keeps its row, but the row is set GONE.
                    if (quoteComment.comment != null) {
                        convertView.setVisibility(View.VISIBLE);
                    } else {
                        convertView.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    // Drawing the load-more row is what triggers the next page, so scrolling to
                    // the end of the list loads more.
                    pagingState.getMoreComments();
                    break;
            }

            return convertView;
        }

        public QuoteCommentsListFragment getFragment() {
            return QuoteCommentsListFragment.this;
        }

        public class PagingState {
            /**
             * Each request asks for five comments and sends the current cursor.
             */
            int pageSize = 5;
            public String cursor = "";

            PagingState() {
            }

            void getMoreComments() {
                // isLoading blocks repeat requests while one is out and stays true until something
                // else resets it; QuoteCommentsCallback receives this PagingState.
                if (!getAdapter().isLoading) {
                    getAdapter().isLoading = true;
                    String quoteId = getFragment().quote.id;
                    Communicator.getQuoteService().getQuoteComments(
                            PreferenceStore2.getInstance(Communicator.context).getSession(),
                            PreferenceStore2.getInstance(Communicator.context).getTrackingData(),
                            quoteId, cursor, pageSize, new QuoteCommentsCallback(this));
                }
            }

            /**
             * With showLoadMore off, getCount drops the extra row, so getView no longer calls
             * getMoreComments.
             */
            public void resetLoadMore() {
                getAdapter().showLoadMore = false;
            }

            public CommentsAdapter getAdapter() {
                return CommentsAdapter.this;
            }
        }
    }
}
