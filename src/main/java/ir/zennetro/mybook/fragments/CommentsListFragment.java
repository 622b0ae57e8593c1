/*
 * Shows a list of comments that the accountId argument switches between two modes: with -1 it uses
 * MyCommentsLoader, one title and one screen id, and rows show the commenter's nickname with a
 * verified mark. With any other id it uses CommentsListLoader and rows show the book name. getView
 * fills a recycled ViewHolder from each CommentWrapper and wires click listeners that call back
 * into showOptionsDialog, toggleLike and the holder's expand and collapse methods.
 * setUserVisibleHint starts a fresh load when the page becomes visible. Empty and message views
 * are posted through showEmptyState.
 */
package ir.zennetro.mybook.fragments;

import android.os.Build;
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
import ir.zennetro.presentation.views.BookCoverImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractItemAdapter;
import unnamed.AnchorPosition;
import unnamed.AppUtils;
import unnamed.BaseListFragment;
import unnamed.BigImageDialogFragment;
import unnamed.BooksBoxAdapter;
import unnamed.CommentActionCallback;
import unnamed.CommentClickListener;
import unnamed.CommentExpandClickListener;
import unnamed.CommentLongClickListener;
import unnamed.CommentsListLoader;
import unnamed.CommentsCoverClickListener;
import unnamed.EmptyStateRunnable;
import unnamed.ItemLayoutInfo;
import unnamed.ItemLongClickListener;
import unnamed.LikeAnimationListener2;
import unnamed.MyCommentsLoader;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.QuoteDataSource;
import unnamed.QuoteListProvider;
import unnamed.CommentsClickListener;
import unnamed.RepliesClickListener;
import android.support.v4.content.ContextCompat;
import unnamed.StringUtils;
import unnamed.UnlikeCallback;
import unnamed.ViewHolderSetupRunnable;
import unnamed.ViewUtils;

public class CommentsListFragment extends BaseListFragment {
	/**
	 * Set in onCreate and -1 when ACCOUNT_ID is absent; it picks the data source, title, screen id
	 * and what the nickname row shows.
	 */
	public int accountId;
	public LayoutInflater inflater;
	public float scaleFactor = 9.34f;
	/**
	 * Last value passed to setUserVisibleHint; onVisibilityChanged forwards only while this is
	 * true.
	 */
	public boolean userVisible = false;
	/**
	 * setUserVisibleHint reloads on becoming visible only while this is false.
	 */
	public boolean loaded = false;

	@Override
	public List<ItemLayoutInfo> createSections() {
		List<ItemLayoutInfo> list = new ArrayList<ItemLayoutInfo>();
		list.add(new ItemLayoutInfo(0, 0, 0, 0));
		return list;
	}

	/**
	 * Builds a full-size, centred text view from string, colour and dimension resources. The size
	 * is applied in pixels because getDimension already returns pixels. It goes through
	 * showEmptyState, so it appears on a later handler message rather than at once.
	 */
	public void addEmptyView() {
		final TextView emptyView = new ir.zennetro.presentation.views.TextView(activity);
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		emptyView.setText(getResources().getString(2131755237));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setTextColor(ContextCompat.getColor(activity, 2131034413));
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099960));

		showEmptyState(emptyView);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so that base-class work started there already sees the chosen
		// mode. getArguments must not be null; a bundle without the key falls back to -1.
		accountId = getArguments().getInt("ACCOUNT_ID", -1);

		super.onCreate(savedInstanceState);
		// getView and showMessageView inflate their layouts through this.
		inflater = LayoutInflater.from(activity);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.userVisible = isVisibleToUser;
		// Reloads only when the page turns visible, is not marked loaded, and the adapter exists.
		// If this page becomes visible before the adapter is built, nothing happens here.
		if (userVisible && !loaded && this.adapter != null) {
			// Re-attach the container and rebuild its children when flagged
			if (viewsDirty) {
				viewsDirty = false;
				// Removing and re-adding rootView moves it to the end of its parent's children.
				// Its own children are then rebuilt in order: swipeRefresh first, then header and
				// footer when present. Later children draw above earlier ones.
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
			// Reset the adapter's state and load again
			AbstractItemAdapter<CommentWrapper> adapter = this.adapter;
			((QuoteListProvider) adapter.itemAdapter).clear();
			adapter.loader.reset();
			adapter.fadeShown = false;
			adapter.requestLoad();
			adapter.notifyDataSetChanged();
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
	public CharSequence getTitle() {
		if (accountId == -1)
			return getResources().getString(2131755366);
		else
			return getResources().getString(2131755725);

	}

	/**
	 * Returns an arguments bundle, not a fragment; the caller must set it with setArguments so
	 * that onCreate finds ACCOUNT_ID. Passing -1 selects the same mode as leaving the key out.
	 */
	public static Bundle newInstance(int accountId) {
		Bundle bundle = new Bundle();
		bundle.putInt("ACCOUNT_ID", accountId);
		return bundle;
	}

	@Override
	public int getScreenId() {
		if (accountId == -1)
			return 1039;
		else
			return 1040;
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
	public boolean isRefreshEnabled() {
		return true;
	}

	@Override
	public View createTopView() {
		final View view = new View(activity);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(8.0f, activity));
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public QuoteDataSource<CommentWrapper> createDataSource() {
		MyCommentsLoader myCommentsLoader = new MyCommentsLoader(this);
		CommentsListLoader commentsListLoader = new CommentsListLoader(this);
		return accountId == -1 ? myCommentsLoader : commentsListLoader;
	}

	@Override
	public View getView(Object item, View convertView, int position, int type, ViewGroup parent) {

		final CommentWrapper comment = (CommentWrapper) item;
		final ViewHolder viewHolder;


		// A recycled row carries its holder as its tag. A new row is inflated with parent so it
		// gets the right layout params, but it is not attached, and it gets a new holder whose
		// constructor injects its views.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(2131493026, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}

		// Every view is set on each call, in both branches, because a recycled row still shows the
		// previous comment. Audio-book covers are requested at coverWidth by coverWidth, which
		// gives a square; other covers use coverWidth by coverHeight.
		viewHolder.cover.setAudioBookCover(comment.isAudioBookComment());

		if (comment.isAudioBookComment())
			viewHolder.cover.loadCover(AppUtils.buildImageUrlWithDefaults(comment.bookCoverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth));
		else
			viewHolder.cover.loadCover(AppUtils.buildImageUrlWithDefaults(comment.bookCoverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight));

		viewHolder.ratingBar.setRating(comment.rate);
		viewHolder.date.setText(PersianDigits.format(comment.creationDate));
		viewHolder.content.setText(comment.comment);
		viewHolder.txtLikeCount.setText(PersianDigits.format(String.valueOf(comment.likeCount)));
		// Both branches set imgLike, so a recycled row never keeps another comment's like icon.
		// The two drawable ids here appear in swapped order in toggleLike.
		if (comment.isLiked)
			StringUtils.loadDrawable(activity, 2131165622, 2131165621).into(viewHolder.imgLike, null);
		else
			ViewUtils.getThumbnailCache(activity).load(2131165621).into(viewHolder.imgLike, null);

		viewHolder.commentOption.setOnClickListener(new CommentClickListener(this, comment, viewHolder));


		// With accountId -1 the nickname's colour, the verified icon and the arrow follow
		// verifiedAccount. Otherwise the row shows the book name and hides both marks.
		if (accountId == -1) {

			if (comment.verifiedAccount) {
				viewHolder.nickname.setTextColor(ContextCompat.getColor(activity, 2131034304));
				viewHolder.imgVerified.setVisibility(View.VISIBLE);
				viewHolder.nicknameArrow.setVisibility(View.VISIBLE);
				viewHolder.nicknameArrow.setVisibility(View.VISIBLE);
				viewHolder.nicknameArrow.setTextColor(ContextCompat.getColor(activity, 2131034304));
				viewHolder.nickname.setText(comment.nickname);
			} else {
				viewHolder.nickname.setTextColor(ContextCompat.getColor(activity, 2131034413));
				viewHolder.imgVerified.setVisibility(View.GONE);
				viewHolder.nicknameArrow.setVisibility(View.GONE);
				viewHolder.nickname.setText(comment.nickname);
			}
		} else {
			viewHolder.nicknameArrow.setVisibility(View.GONE);
			viewHolder.imgVerified.setVisibility(View.GONE);
			viewHolder.nickname.setText(comment.bookName);
		}

		// Collapsed rows are reset explicitly, because a recycled holder may still carry the
		// expanded layout rules and max-line limit.
		if (comment.isExpanded()) {
			viewHolder.applyExpandState(true);
		} else {
			viewHolder.collapseContent();
		}
		viewHolder.content.setOnClickListener(new CommentExpandClickListener(this, comment, viewHolder));

		// With no replies, a fixed string resource is shown. Otherwise the format puts U+202B, the
		// right-to-left embedding mark, before "label (count)suffix". For example, repliesCount 3
		// gives the label, " (3)" and the suffix, and the whole string then passes through
		// PersianDigits.format.
		if (comment.repliesCount == 0) {
			StringUtils.setText(this, 2131755611, viewHolder.txtReply);

		} else {
			viewHolder.txtReply.setText(PersianDigits.format(String.format("\u202b%s (%d)%s", getResources().getString(2131755610), comment.repliesCount, getResources().getString(2131755370))));
		}
		viewHolder.txtReply.setOnClickListener(new RepliesClickListener(this, comment));

		viewHolder.cover.setOnClickListener(new CommentsCoverClickListener(this, comment, viewHolder));

		final int currentAcocuntID = accountId;
		viewHolder.linearNickname.setClickable(false);


		viewHolder.cover.setOnLongClickListener(new CommentLongClickListener(this, viewHolder, comment));

		convertView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder, comment));

		if (PreferenceStore2.getInstance(activity).getAccount().id != -1) {
			int commentAccountId = comment.accountId;
		}

		// The edit button is hidden on every row, whatever account wrote the comment.
		viewHolder.editComment.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Opens BigImageDialogFragment anchored at the cover's bounds, moved up by 9dp. It passes a
	 * list-size cover URL and a larger one requested with width 0 and height 800. The holder is
	 * the dialog's listener: onShown hides the cover and onDismissed shows it again.
	 */
	public final void showOptionsDialog(ViewHolder holder, String coverUri) {
		final BigImageDialogFragment dialogFragment = new BigImageDialogFragment();
		dialogFragment.listener = holder;
		AnchorPosition anchorPosition = ViewUtils.getViewBounds(holder.cover);
		anchorPosition.y -= ViewUtils.dpToPx(9.0f, activity);
		final String uri = AppUtils.buildImageUrlWithDefaults(coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight);
		final String largerImageUri = AppUtils.buildImageUrlWithDefaults(coverUri, 0, 800);
		dialogFragment.putArguments(uri, largerImageUri, anchorPosition, false);
		dialogFragment.show(activity.getSupportFragmentManager(), null);
	}

	@Override
	public void onVisibilityChanged(boolean enabled) {
		// Scrolling to the top is applied only while this page is visible, so a hidden page
		// does not move.
		if (userVisible)
			super.onVisibilityChanged(enabled);
	}

	@Override
	public void showEmptyState(View view) {
		// Handler() binds to the calling thread's looper, so it must run on a looper thread.
		// Posting delays the swap until the current message has finished.
		new Handler().post(new EmptyStateRunnable(this, view));
	}

	/**
	 * The view is inflated without a parent, so its layout params are set by hand. The reload
	 * button gets CommentsClickListener, and the view then goes through the same deferred
	 * showEmptyState.
	 */
	public void showMessageView(String message) {
		View view = inflater.inflate(2131493028, null, false);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		((TextView) view.findViewById(R.id.txt_message)).setText(message);
		view.findViewById(R.id.btn_reload).setOnClickListener(new CommentsClickListener(this));
		showEmptyState(view);
	}

	public final void toggleLike(CommentWrapper comment, final ViewHolder viewHolder) {
		// The like is ignored while isLocked is set, and also when the account is incomplete. The
		// lock is set before the request, so repeated taps cannot toggle again; this method never
		// clears it.
		if (!comment.isLocked) {

			if (AppUtils.isAccountComplete(activity)) {
				comment.isLocked = true;
				if (comment.isLiked) {
					comment.isLiked = false;
					// The count is clamped at 0, so unliking a count of 0 shows 0, not -1. A like
					// adds 1 with no cap. The icon and count change before the request is sent.
					comment.likeCount = Math.max(0, comment.likeCount - 1);
					StringUtils.loadDrawable(activity, 2131165621, 2131165622).into(viewHolder.imgLike, null);
					viewHolder.txtLikeCount.setText(PersianDigits.formatNumber(comment.likeCount));
					Communicator.clearReviewLike2(comment.id, new UnlikeCallback(this, comment));

				} else {
					comment.isLiked = true;
					comment.likeCount = comment.likeCount + 1;
					StringUtils.loadDrawable(activity, 2131165622, 2131165621).into(viewHolder.imgLike, null);
					viewHolder.txtLikeCount.setText(PersianDigits.formatNumber(comment.likeCount));
					Communicator.likeComment2(comment.id, new CommentActionCallback(this, comment));

					// Scales imgLike from 1x to 1.3x over 150 ms about a pivot in pixels; a
					// 48px-wide icon pivots at x 24. setFillAfter keeps the enlarged size when the
					// animation ends, and LikeAnimationListener2 is notified.
					ScaleAnimation scaleAnimation = new ScaleAnimation
							(1f, 1.3f, 1f, 1.3f, viewHolder.imgLike.getWidth() / 2, viewHolder.imgLike
									.getHeight() / 2);
					scaleAnimation.setFillAfter(true);
					scaleAnimation.setDuration(150L);
					scaleAnimation.setAnimationListener(new LikeAnimationListener2(this, viewHolder));
					viewHolder.imgLike.startAnimation(scaleAnimation);
				}
			}
		}
	}

	/**
	 * Holds one row's injected views and the line limit for collapsed text.
	 */
	public class ViewHolder implements BigImageDialogFragment.DismissListener {
		@InjectView(R.id.cover_image_book)
		@Optional
		public BookCoverImageView cover;

		@InjectView(R.id.cover_image_container)
		@Optional
		public View coverContainer;

		@InjectView(R.id.linear_nickname)
		@Optional
		public View linearNickname;

		@InjectView(R.id.txt_nickname)
		@Optional
		public TextView nickname;

		@InjectView(R.id.txt_nickname_arrow)
		@Optional
		public TextView nicknameArrow;

		@InjectView(R.id.img_verified)
		@Optional
		public ImageView imgVerified;

		@InjectView(R.id.rate)
		@Optional
		public RatingBar ratingBar;
		@InjectView(R.id.date)
		@Optional
		public TextView date;
		@InjectView(R.id.txt_content)
		@Optional
		public TextView content;


		@InjectView(R.id.replies)
		@Optional
		public TextView txtReply;


		@InjectView(R.id.txt_like_count)
		@Optional
		public TextView txtLikeCount;

		@InjectView(R.id.img_like)
		@Optional
		public ImageView imgLike;

		@InjectView(R.id.btn_comment_option)
		@Optional
		public View commentOption;

		@InjectView(R.id.btn_comment_option_parent)
		@Optional
		public View commentOptionParent;


		@InjectView(R.id.btn_edit_comment)
		@Optional
		public View editComment;

		@InjectView(R.id.btn_report)
		@Optional
		public View reportComment;
		/**
		 * Starts at 0 and is not assigned in this class; collapseContent and applyExpandState both
		 * compare against it.
		 */
		public int collapsedLines;
		public final CommentsListFragment fragment = CommentsListFragment.this;

		public ViewHolder(View view) {
			// Views are injected first. ViewHolderSetupRunnable is then posted, so it runs after
			// the current message instead of inside the constructor.
			ButterKnife.inject(this, view);
			int sdkInt = Build.VERSION.SDK_INT;
			new Handler().post(new ViewHolderSetupRunnable(this, CommentsListFragment.this));
		}

		@Override
		public void onDismissed() {
			cover.setVisibility(View.VISIBLE);
		}

		@Override
		public void onShown() {
			cover.setVisibility(View.INVISIBLE);
		}

		/**
		 * Limits the text to collapsedLines, aligns the option bar's bottom with the cover
		 * container, and places content above the option bar. applyExpandState reverses these
		 * rules.
		 */
		public void collapseContent() {
			content.setMaxLines(collapsedLines);
			RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
			RelativeLayout.LayoutParams optionParentLayoutParams = (RelativeLayout.LayoutParams) commentOptionParent.getLayoutParams();
			optionParentLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, coverContainer.getId());
			optionParentLayoutParams.addRule(RelativeLayout.BELOW, -1);
			contentLayoutParams.addRule(RelativeLayout.ABOVE, commentOptionParent.getId());
		}

		/**
		 * With animation true, the limit rises to 100 lines. The expanded arrangement, with the
		 * option bar below content, is used only when content has at least collapsedLines lines.
		 * For example, with collapsedLines 3 a 5-line comment expands and a 2-line one stays
		 * collapsed. getLineCount reflects the last layout and is 0 before any layout.
		 */
		public void applyExpandState(boolean animation) {


			if (animation)
				content.setMaxLines(100);


			if (content.getLineCount() >= collapsedLines) {
				RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
				RelativeLayout.LayoutParams optionParentLayoutParams = (RelativeLayout.LayoutParams) commentOptionParent.getLayoutParams();
				contentLayoutParams.addRule(RelativeLayout.ABOVE, -1);
				optionParentLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
				optionParentLayoutParams.addRule(RelativeLayout.BELOW, content.getId());
			} else {
				collapseContent();
			}


		}
	}
}
