/*
 * Shows a paged list of quote cards in one of three modes chosen by the fragment arguments. An
 * ACCOUNT_ID of -1, which is also used when the key is missing, gives the general list with a
 * horizontal filter header. Any other id lists that account's own quotes, or its liked quotes when
 * SHOW_LIKES is true. The same branching picks the title, the data source and the screen id.
 * getView binds each quote to a recycled QuoteViewHolder and attaches handlers that call back into
 * this fragment, such as toggleLike, which changes the like state on screen before the server
 * call. The static accessors give those handler classes access to the fragment's state.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.R;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteFilterWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;
import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;
import java.util.List;

public class QuoteListFragment extends BaseListFragment {
    /**
     * Created in onCreate from the host activity. It inflates both the quote cards and the error
     * view, so neither can be built before onCreate.
     */
    public LayoutInflater inflater;
    /**
     * -1 selects the general list and is also the fallback when ACCOUNT_ID is absent; any other
     * value names the account whose quotes are listed.
     */
    public int accountId;
    /**
     * When accountId is not -1 this switches the title, data source and screen id to the
     * liked-quotes variants. It also makes cards use LIST mode.
     */
    public boolean showLikes;
    public String query = "";
    /**
     * Mirrors the last value passed to setUserVisibleHint and gates onVisibilityChanged.
     */
    public boolean visibleToUser = false;
    /**
     * Set from outside through setRefreshPending. While it is true, becoming visible does not
     * clear and reload the list.
     */
    public boolean refreshPending = false;
    /**
     * Set through setPendingQuote. onResume removes it from the list only if its removed flag is
     * set by then.
     */
    public QuoteWrapper pendingQuote;

    /**
     * Built on the first createHeaderContent call in the -1 mode and reused afterwards, so the
     * filter adapter and its listener are set up once.
     */
    public FilterHeader headerHolder;

    /**
     * The mode is read before super.onCreate, so accountId and showLikes are already set for
     * anything the base class does there. getArguments must not be null; createArguments and
     * createArgumentsWithLikes provide a suitable Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        accountId = arguments.getInt("ACCOUNT_ID", -1);
        showLikes = arguments.getBoolean("SHOW_LIKES", false);
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View createHeaderContent() {
        // Only the general list has a header; account lists get null.
        switch (accountId) {
            case -1:
                if (headerHolder == null) {
                    headerHolder = new FilterHeader(activity);
                    // Taps on filter chips are routed to an ItemCallbackAdapter bound to this
                    // fragment.
                    headerHolder.adapter.listener = new ItemCallbackAdapter(this);
                }
                return headerHolder.root;
        }
        return null;
    }

    /**
     * Builds a centered, padded text view that fills its parent. Another person's list, or any
     * list while the account is incomplete, gets quote_empty_message; the signed-in complete
     * account's own list gets my_quote_empty_message.
     */
    public void showEmptyMessage() {
        final int padding = (int) getResources().getDimension(R.dimen.message_padding);
        TextView messageText = new ir.zennetro.presentation.views.TextView(activity);
        messageText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        messageText.setPadding(padding, padding, padding, padding);
        messageText.setGravity(Gravity.CENTER);
        // check that is other person profile and he's quotes
        if (accountId != PreferenceStore2.getInstance(activity).getAccount().id || !AppUtils.isAccountComplete(activity)) {
            StringUtils.setMessage(QuoteListFragment.this, R.string.quote_empty_message, messageText);
        } else {
            StringUtils.setMessage(QuoteListFragment.this, R.string.my_quote_empty_message, messageText);
        }
        messageText.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_text_size));
        // Posting defers showing the message to a later pass of this thread's message queue
        // instead of doing it inside this call.
        new Handler().post(new EmptyStateRunnable(this, messageText));
    }

    @Override
    public List<ItemLayoutInfo> createSections() {
        final List<ItemLayoutInfo> itemLayoutInfos = new ArrayList<>();
        itemLayoutInfos.add(new ItemLayoutInfo(0, 0, 0, 0));
        return itemLayoutInfos;
    }

    @Override
    public CharSequence getTitle() {
        switch (accountId) {
            case -1:
                return getResources().getString(R.string.quote_search_placeholder);
            default:
                if (showLikes) {
                    return getResources().getString(R.string.my_fav_message);
                } else {
                    return getResources().getString(R.string.my_quotes_message);
                }
        }
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public int getStartPage() {
        return -1;
    }

    @Override
    public QuoteDataSource<QuoteWrapper> createDataSource() {
        QuotesLoaderCallback loaderCallback = new QuotesLoaderCallback(this);
        QuotesPager quotesPager = new QuotesPager(this);
        LikedQuotesLoader likedQuotesLoader = new LikedQuotesLoader(this);

        switch (accountId) {
            case -1:
                return loaderCallback;
            default:
                if (showLikes) {
                    return likedQuotesLoader;
                } else {
                    return quotesPager;
                }
        }
    }

    @Override
    public int getScreenId() {
        switch (accountId) {
            case -1:
                return 1036;
            default:
                if (showLikes) {
                    return 1043;
                } else {
                    return 1041;
                }

        }
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(activity, R.color.background);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View getView(Object item, View convertView, int position, int p2, ViewGroup parent) {

        QuoteWrapper wrapper = (QuoteWrapper) item;
        QuoteViewHolder holder;
        // A recycled view carries the QuoteViewHolder set as its tag below, so the tag lookup
        // holds only for views this method inflated.
        if (convertView != null) {
            holder = (QuoteViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.fragment_quote_list_item, parent, false);
            // The general list and liked lists use LIST mode; an account's own quotes use
            // USER_PROFILE.
            holder = new QuoteViewHolder(convertView, accountId == -1 || showLikes ? QuoteViewHolder.ViewMode.LIST : QuoteViewHolder.ViewMode.USER_PROFILE);
            convertView.setTag(holder);
        }
        holder.bind(wrapper);
        // Double tap likes the quote; a single tap expands a truncated quote.
        holder.pendingRunnable = new QuoteCardViewRunnable(this, holder, wrapper);
        // New handlers are made on every bind so they capture the quote shown now. Old handlers
        // left on a recycled view would act on the previous quote.
        holder.optionLayout.setOnClickListener(new QuoteOptionsListener(this, holder, wrapper));
        holder.setDeleteRunnable(new QuoteBindRunnable(this, holder, wrapper));
        holder.reportQuote.setOnClickListener(new ReportClickListener(this, wrapper, holder));
        holder.setCommentRunnable(new QuoteDisplayRunnable(this, wrapper));
        return convertView;
    }

    @Override
    public void onVisibilityChanged(boolean force) {
        // Scrolling to the top is skipped while the fragment is hidden; becoming visible reloads
        // the list anyway.
        if (visibleToUser) {
            super.onVisibilityChanged(force);
        }
    }

    /**
     * Each time the fragment becomes visible, provided the adapter exists and no refresh is
     * pending, the list is emptied and reloaded from the start.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser && !refreshPending && adapter != null) {
            // With dirty views, rootView is taken off its parent and added back. Its children are
            // then rebuilt: swipeRefresh first, then the header and footer with their saved params
            // when present.
            if (viewsDirty) {
                viewsDirty = false;
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                    parent.addView(rootView);
                }
                rootView.removeAllViews();
                rootView.addView(swipeRefresh);
                if (hasHeader) {
                    rootView.addView(headerContent, headerParams);
                }
                if (hasFooter) {
                    rootView.addView(footerContent, footerParams);
                }
            }
            ((QuoteListProvider) adapter.itemAdapter).clear();
            // Following the clear above (which casts the item adapter to QuoteListProvider), this
            // resets the loader and the fade flag and asks for a fresh load. It then notifies so
            // the emptied list is redrawn.
            adapter.loader.reset();
            adapter.fadeShown = false;
            adapter.requestLoad();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingQuote != null && pendingQuote.removed) {
            removeItem(pendingQuote);
        }
    }

    /**
     * Holds the label of one filter chip.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {

        public ir.zennetro.presentation.views.TextView label;

        public FilterViewHolder(View itemView) {
            super(itemView);
            label = (ir.zennetro.presentation.views.TextView) itemView.findViewById(R.id.text);
        }
    }

    /**
     * Wraps the filter bar: a horizontal RecyclerView inside a FrameLayout root that stays GONE
     * until setFilters receives a non-empty array.
     */
    static class FilterHeader extends BaseViewHolder {

        public RecyclerView recyclerView;
        public QuoteFilterWrapper[] filters = new QuoteFilterWrapper[0];
        public FilterAdapter adapter;
        public LinearLayoutManager layoutManager;
        public SpacingDecoration decoration;
        public FrameLayout root;

        public FilterHeader(Context context) {
            super(context);
            // Inflated with a null parent, so the root gets no layout params from a container at
            // this point.
            root = (FrameLayout) layoutInflater.inflate(R.layout.view_quote_filter, null, false);

            // hide layout at first
            root.setVisibility(View.GONE);

            recyclerView = (RecyclerView) root.findViewById(R.id.list);
            adapter = new FilterAdapter(context, filters);
            // reverseLayout is true, so in a left-to-right layout the first filter sits at the
            // right end and later filters extend leftwards.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            final int decorationPadding = (int) context.getResources().getDimension(R.dimen.padding_small);
            decoration = new SpacingDecoration(decorationPadding, true);

            //setup recycler view
            recyclerView.setClickable(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(decoration);
            recyclerView.addOnItemTouchListener(new TouchInterceptListener(this));
        }

        @Override
        public View getItemView() {
            return root;
        }

        public void setFilters(QuoteFilterWrapper[] filters) {
            // null becomes an empty array, which hides the header and leaves the adapter empty.
            // The adapter is always forced to refresh here.
            this.filters = filters == null ? new QuoteFilterWrapper[0] : filters;
            adapter.setFilters(this.filters, true);
            root.setVisibility(this.filters.length > 0 ? View.VISIBLE : View.GONE);
        }

    }

    static class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Never null, because both the constructor and setFilters swap null for an empty array.
         */
        public QuoteFilterWrapper[] filters;
        public Context context;
        public FilterListener listener;

        public FilterAdapter(Context context, QuoteFilterWrapper[] filters) {
            this.context = context;
            this.filters = filters == null ? new QuoteFilterWrapper[0] : filters;
        }

        /**
         * With force false the new array is stored but the list is not notified, so the change
         * appears only after a later notify or rebind.
         */
        public final void setFilters(QuoteFilterWrapper[] filters, boolean force) {
            this.filters = filters == null ? new QuoteFilterWrapper[0] : filters;
            if (force)
                notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.view_quote_filter_item, parent, false);
            final FilterViewHolder holder = new FilterViewHolder(root);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final FilterViewHolder cHolder = ((FilterViewHolder) holder);
            // The filter is kept as the item view's tag so it can be read back from the clicked
            // view.
            cHolder.itemView.setTag(filters[position]);
            cHolder.label.setText(filters[position].text);
            cHolder.itemView.setOnClickListener(new FilterItemClickListener(this, cHolder));
            // A selected filter gets the search-box background with white bold text; an unselected
            // one gets no background, the solid hint color and normal weight. Both branches set
            // all three properties, so a recycled chip never keeps the other state.
            if (filters[position].selected) {
                int sdkInt = Build.VERSION.SDK_INT;
                cHolder.label.setBackground(ContextCompat.getDrawable(context, R.drawable.search_box_background));
                cHolder.label.setTextColor(ContextCompat.getColor(context, R.color.white));
                cHolder.label.setTypeFaceStyle(Typeface.BOLD);
            } else {
                int sdkInt = Build.VERSION.SDK_INT;
                cHolder.label.setBackground(null);
                cHolder.label.setTextColor(ContextCompat.getColor(context, R.color.text_color_solid_hint));
                cHolder.label.setTypeFaceStyle(Typeface.NORMAL);
            }
        }

        @Override
        public int getItemCount() {
            return filters.length;
        }

        public interface FilterListener {
            /** A filter chip was tapped; null when the selection was cleared. */
            void onFilterSelected(QuoteFilterWrapper filter);
        }
    }

    /**
     * Adds spacing around chips. With reversed true, item 0 gets spacing on both sides and every
     * other item on its left only. For spacing 8 and three chips that gives 8 at each outer edge
     * and 8 between each pair. With reversed false the other items take it on the right instead.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;
        public boolean reversed;

        public SpacingDecoration(int spacing, boolean reversed) {
            this.spacing = spacing;
            this.reversed = reversed;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                if (reversed) {
                    outRect.left = outRect.right = spacing;
                } else {
                    outRect.left = outRect.right = spacing;
                }
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                if (reversed) {
                    outRect.left = spacing;
                } else {
                    outRect.right = spacing;
                }
            } else {
                if (reversed) {
                    outRect.left = spacing;
                } else {
                    outRect.right = spacing;
                }
            }
        }
    }

    /**
     * Leaves SHOW_LIKES out, so onCreate reads it as false.
     */
    public static Bundle createArguments(int accountId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCOUNT_ID", accountId);
        return bundle;
    }

    public static Bundle createArgumentsWithLikes(int accountId, boolean showLikes) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCOUNT_ID", accountId);
        bundle.putBoolean("SHOW_LIKES", showLikes);
        return bundle;
    }

    // Accessors for the loaders and callbacks of this list.
    public static boolean isVisibleToUser(QuoteListFragment fragment) {
        return fragment.visibleToUser;
    }

    public static void setRefreshPending(QuoteListFragment fragment, boolean pending) {
        fragment.refreshPending = pending;
    }

    public static String getQuery(QuoteListFragment fragment) {
        return fragment.query;
    }

    public static int getAccountId(QuoteListFragment fragment) {
        return fragment.accountId;
    }

    public static void setPendingQuote(QuoteListFragment fragment, QuoteWrapper quote) {
        fragment.pendingQuote = quote;
    }

    public static MservicesActivity getHostActivity(QuoteListFragment fragment) {
        return fragment.activity;
    }

    /** Takes a quote deleted from the options menu out of the list. */
    public static void bindObject(QuoteListFragment fragment, Object item) {
        fragment.removeItem(item);
    }

    /**
     * Shows an error layout as the empty state. It fills the layout's text view with the message,
     * attaches a DismissClickListener5 for this fragment to another of its views, and passes the
     * layout to showEmptyState.
     */
    public static void showErrorView(QuoteListFragment fragment, String message) {
        View view = fragment.inflater.inflate(2131493028, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) view.findViewById(2131296696)).setText(message);
        view.findViewById(2131296695).setOnClickListener(new DismissClickListener5(fragment));
        fragment.showEmptyState(view);
    }

    /**
     * A plain tap on a liked quote unlikes it, any tap on an unliked quote likes it, and a long
     * press on a liked quote does nothing. Nothing happens when the user is logged out or while
     * isLocked is true. isLocked is set before each request, so no second request starts until
     * something clears it.
     */
    public final void toggleLike(QuoteViewHolder holder, final QuoteWrapper wrapper, boolean isLong) {

        if (wrapper.isLiked && !isLong && !wrapper.isLocked) {
            if (AppUtils.isLoggedIn(activity)) {
                wrapper.isLiked = false;
                // The count is clamped at zero, so unliking with likeCount 0 leaves 0 rather than
                // -1.
                wrapper.likeCount = Math.max(0, wrapper.likeCount - 1);
                holder.likeCount.setText(StringUtils.formatCount(wrapper.likeCount));
                StringUtils.crossFade(activity, R.drawable.ic_fav, R.drawable.ic_fav_white).applyTo(holder.likeImage, null);
                wrapper.isLocked = true;
                Communicator.dislikeQuote(wrapper.id, new UnlikeCallback2(this, wrapper));
            }
        } else if (!wrapper.isLiked && !wrapper.isLocked) {
            if (AppUtils.isLoggedIn(activity)) {
                wrapper.isLiked = true;
                wrapper.likeCount++;
                holder.likeCount.setText(StringUtils.formatCount(wrapper.likeCount));
                StringUtils.crossFade(activity, R.drawable.ic_fav_white, R.drawable.ic_fav).applyTo(holder.likeImage, null);
                wrapper.isLocked = true;
                Communicator.likeQuote2(wrapper.id, new LikeCallback2(this, wrapper));
                // Grows the heart to 1.3 times its size around its center over 150 ms; fillAfter
                // keeps the enlarged scale once the animation ends.
                final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, holder.likeImage.getWidth() / 2, holder.likeImage.getHeight() / 2);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(150);
                scaleAnimation.setAnimationListener(new LikeAnimationListener4(this, holder));
                holder.likeImage.startAnimation(scaleAnimation);
            }
        }
    }

}
