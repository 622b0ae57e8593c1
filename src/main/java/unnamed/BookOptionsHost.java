/*
 * Shows BookWrapper items from an AccountLibraryLoader in columns. onCreate and
 * onConfigurationChanged derive column count, item height and page size from the screen width, and
 * updateEmptyView then sizes a footer under the list or shows a message when no books are counted.
 * The fragment registers on the default EventBus in onResume and unregisters only in onDestroy, so
 * events arriving while paused or not added set reloadPending, which the next onResume turns into
 * one reload. Sort state comes from the SORT_FIELD argument and is changed by refresh.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookAddedToLibraryEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookInfoUpdateEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.KeepUpdateFailedEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedOutEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.events.SyncEvent;
import ir.zennetro.mybook.viewholder.CategoryRefreshViewHolder;
import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BookOptionsHost extends BaseListFragment<BookWrapper> implements TabRefreshable, ScreenDescriptor, OrderBookPresenter.Callback2
{
	/**
	 * Id passed to the last refresh; together with sort field and direction it lets refresh skip
	 * repeat calls.
	 */
	public long lastLoadTime = 0;

	/**
	 * Starts at 20, then becomes five rows of columnCount, or three rows when five would exceed
	 * 20.
	 */
	public int pageSize = 20;
	public int itemHeight;
	/**
	 * Static, so all instances share the last value set by onCreate or onConfigurationChanged;
	 * updateEmptyView divides by it.
	 */
	public static int  columnCount;
	public CategoryRefreshViewHolder refreshHolder;
	public FrameLayout container;

	public Context context;
	public QuoteDataSource<BookWrapper> dataSource;
	/**
	 * Set by events that arrive while paused or not added; onResume clears it and reloads once.
	 */
	public boolean reloadPending = false;
	public boolean paused = false;
	public boolean selectionMode = false;
	public boolean showCounter = true;
	/**
	 * Created in onCreate; getView checks it to draw each cell as selected.
	 */
	public Set<BookWrapper> selectedBooks;
	public SortState sortField = new SortState(1);

	public static Set selectedBooksOf(BookOptionsHost host)
	{
		return host.selectedBooks;
	}

	public static boolean selectionModeOf(BookOptionsHost host)
	{
		return host.selectionMode;
	}

	public static int pageSizeOf(BookOptionsHost host)
	{
		return host.pageSize;
	}

	public static SortState sortFieldOf(BookOptionsHost host)
	{
		return host.sortField;
	}

	public static MservicesActivity activityOf(BookOptionsHost host)
	{
		return host.activity;
	}

	public static MservicesActivity hostActivityOf(BookOptionsHost host)
	{
		return host.activity;
	}

	/**
	 * Returns one section, read with get(0) elsewhere. The column count here is a local that
	 * leaves the static field alone, and n columns share n + 1 equal gaps: width 360, book width
	 * 100 and 3 columns give (360 - 300) / 4 = 15.
	 */
	@Override
	public List<ItemLayoutInfo> createSections()
	{
		int columnCount = ViewUtils.getItemCount(ViewUtils.getScreenWidthDp(activity),
				getResources().getInteger(2131361811), 16);
		int padding = (ViewUtils.getScreenWidthDp(activity) - (BooksBoxAdapter.bookWidth * columnCount)) / (columnCount + 1);

		ItemLayoutInfo itemLayoutInfo = new ItemLayoutInfo(0, BooksBoxAdapter.bookWidth, padding, 16);
		List<ItemLayoutInfo> itemLayoutInfoList = new ArrayList<>();
		itemLayoutInfoList.add(itemLayoutInfo);

		return itemLayoutInfoList;
	}

	/**
	 * Row count is count / columnCount rounded up, each row itemHeight × 1.48 plus a fixed dp gap
	 * plus twice the section end padding, and the top spacer height is added; 7 books in 3 columns
	 * make 3 rows. Needs refreshHolder and container from createBottomView.
	 */
	public void updateEmptyView()
	{
		int count = BookManager.getInstance(activity).countNotPresentBooks();
		int height = ViewUtils.getContentHeight(activity);
		int totalHeight;
		int countInRow = (int) Math.ceil((float) count / columnCount);
		int topHeight = getPageSize();
		totalHeight = countInRow * (int) ((itemHeight * 1.48f) + ViewUtils.dpToPx(10.666667f, activity) + createSections().get(0).getEndPx(activity) * 2);
		totalHeight += topHeight;
		float coverHeight = 0f;
		// When hasEmailAndPhone is false, books exist and free height is under that dimension,
		// coverHeight is the dimension less the footer minimum and less the overrun, or the whole
		// dimension once the overrun reaches that difference.
		if (!AppUtils.hasEmailAndPhone(activity) && count > 0 && (height - totalHeight) < getResources().getDimension(2131099953))
		{
			float remainingHeight = totalHeight - height;
			if (remainingHeight < getResources().getDimension(2131099953) - getFooterMinHeight())
				coverHeight = getResources().getDimension(2131099953) - getFooterMinHeight() - remainingHeight;
			else
				coverHeight = getResources().getDimension(2131099953);
		}
		// Footer height here is the top spacer dimension that getPageSize also returns, plus the
		// free height, less the other dimension, plus coverHeight.
		if ((totalHeight - height) < getPageSize() - getFooterMinHeight())
		{
			refreshHolder.rootView.setVisibility(View.VISIBLE);
			refreshHolder.rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(2131099852) + (height - totalHeight) - getResources().getDimension(2131099953) + coverHeight)));

			// No books: with email and phone only a message; without them, a different message and
			// a retry button using EmptyViewRetryListener.
			if (count == 0)
			{
				refreshHolder.msg.setVisibility(View.VISIBLE);

				if (AppUtils.hasEmailAndPhone(activity))
				{
					refreshHolder.retryBtn.setVisibility(View.GONE);
					String message = getString(2131755066);
					refreshHolder.msg.setText(message);
				}
				else
				{
					refreshHolder.retryBtn.setVisibility(View.VISIBLE);
					String message = getString(2131755393);
					refreshHolder.msg.setText(message);
					refreshHolder.retryBtn.setOnClickListener(new EmptyViewRetryListener(this));
				}
			}
			else
			{
				refreshHolder.msg.setVisibility(View.GONE);
				refreshHolder.retryBtn.setVisibility(View.GONE);
			}

			container.requestLayout();
		}
		else
		{
			// Overrun too large: the footer stays only as blank coverHeight padding, or is hidden.
			if (coverHeight > 0)
			{
				refreshHolder.rootView.setVisibility(View.VISIBLE);
				refreshHolder.msg.setVisibility(View.GONE);
				refreshHolder.retryBtn.setVisibility(View.GONE);
				refreshHolder.rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) coverHeight));
			}
			else
				refreshHolder.rootView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration)
	{
		super.onConfigurationChanged(configuration);

		// columnCount must be set before updateEmptyView divides by it. 5 columns give pageSize
		// 25, above 20, so it drops to 15; 4 columns keep 20.
		columnCount = createSections().get(0).mapValue(ViewUtils.getScreenWidthDp(activity));
		pageSize = 5 * columnCount;

		itemHeight = createSections().get(0).mapValueToPx(activity, ViewUtils.getScreenWidthDp(activity));

		if (pageSize > 20)
			pageSize = columnCount * 3;
		updateEmptyView();
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		Bundle toolbarBundle = getArguments();
		if (toolbarBundle != null)
		{
			// Copies field and direction from the SORT_FIELD argument, written by saveSortField,
			// into a new SortState.
			SortState toolbarField = (SortState) toolbarBundle.getSerializable("SORT_FIELD");
			if (toolbarField != null)
			{
				sortField = new SortState(toolbarField.sortField);
				sortField.ascending = toolbarField.ascending;
			}
		}

		context = getContext();
		LayoutInflater.from(activity);

		columnCount = createSections().get(0).mapValue(ViewUtils.getScreenWidthDp(activity));

		pageSize = 5 * columnCount;

		itemHeight = createSections().get(0).mapValueToPx(activity, ViewUtils.getScreenWidthDp(activity));
		if (pageSize > 20)
			pageSize = columnCount * 3;

		selectedBooks = new HashSet<>();
	}

	@Override
	public void onDestroy()
	{
		// Unregistering here instead of in onPause keeps events arriving while paused, so they can
		// set reloadPending.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Pattern shared by these handlers: reload and resize the footer only while resumed and added,
	 * else defer through reloadPending.
	 */
	public void onEvent(NewDownloadItemEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		paused = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		paused = false;
		if (reloadPending)
		{
			reloadPending = false;
			reload();
		}

		updateEmptyView();

		// The check avoids a second registration, since the fragment stays registered across
		// pauses.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public int getBackgroundColor() {
		return ContextCompat.getColor(context, 2131034418);
	}

	@Override
	public boolean isCacheEnabled()
	{
		return true;
	}

	@Override
	public void onDone()
	{

	}

	@Override
	public int getScreenId()
	{
		return 10005;
	}

	@Override
	public CharSequence getTitle()
	{
		return this.getString(2131755058);
	}

	@Override
	public View createBottomView()
	{
		container = new FrameLayout(activity);
		container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		refreshHolder = new CategoryRefreshViewHolder(activity.getLayoutInflater().inflate(2131493034, null, false));
		container.addView(refreshHolder.rootView);
		return container;
	}

	/**
	 * A pixel dimension, unrelated to the pageSize field; it sets the top spacer height and is
	 * used in updateEmptyView.
	 */
	@Override
	public int getPageSize()
	{
		return (int) getResources().getDimension(2131099852);
	}

	@Override
	public View createTopView()
	{
		View topView = new View(activity);
		topView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getPageSize()));
		return topView;
	}

	@Override
	public int getStartPage()
	{
		return -1;
	}

	@Override
	public QuoteDataSource<BookWrapper> createDataSource()
	{
		// Created on first call and returned on every later one.
		if (dataSource == null)
			dataSource = new AccountLibraryLoader(this);

		return dataSource;
	}

	@Override
	public CharSequence getToolbarTitle()
	{
		return this.getString(2131755415) + " " + this.getString(2131755058);
	}

	@Override
	public View getView(BookWrapper data, View convertView, int position, int section, ViewGroup parent)
	{
		BookItemHolder holder;
		// A new cell keeps its BookItemHolder as tag so recycled cells reuse it; listeners are set
		// on each bind because a recycled cell may have shown another book.
		if (convertView == null)
		{
			FrameLayout itemView = new FrameLayout(activity);
			convertView = itemView;
			holder = new BookItemHolder(itemView, activity, itemHeight, true);
			itemView.setTag(holder);
		}
		else
			holder = (BookItemHolder) convertView.getTag();

		// Cell is drawn checked when the book is in selectedBooks; taps go to
		// BookSelectClickListener.
		if (selectionMode)
		{
			holder.bindState(true, selectedBooks.contains(data), showCounter, false);

			BookSelectClickListener checkListener = new BookSelectClickListener(this, data, holder);
			holder.touchView.setOnClickListener(checkListener);
			holder.attach(null);
		}
		else
		{
			holder.bindState(false, false, showCounter, false);
			// Books where hasFileFilter is true get DownloadedBookLongClickListener, others
			// BookLongClickListener2, on cover, details and touch views.
			if (!data.hasFileFilter())
			{
				BookLongClickListener2 longClickListener = new BookLongClickListener2(this, data);
				holder.coverView.setOnLongClickListener(longClickListener);
				holder.detailsView.setOnLongClickListener(longClickListener);
				holder.touchView.setOnLongClickListener(longClickListener);
			}
			else
			{
				DownloadedBookLongClickListener longClickListener = new DownloadedBookLongClickListener(this, data);
				holder.coverView.setOnLongClickListener(longClickListener);
				holder.detailsView.setOnLongClickListener(longClickListener);
				holder.touchView.setOnLongClickListener(longClickListener);
			}
		}
		holder.bind(data, activity);

		return convertView;
	}

	public void onEvent(AudioBookAddedToLibraryEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}


	public void onEvent(BookDeletedEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

	public void onEvent(BooksDeletedEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

	public void onEvent(BookInfoUpdateEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

	public void onEvent(BookStateChangedEvent event)
	{
		if (!paused && isAdded())
		{
			// notify true reloads fully; false only redraws through notifyDataChanged. While
			// inactive either kind defers a reload.
			if (event.notify)
			{
				reload();
				updateEmptyView();
			}
			else
				notifyDataChanged();
		}
		else
			reloadPending = true;
	}

	@Override
	public void refresh(int position, boolean ascending, long id)
	{
		// Skips when field, direction and id all match the last call; refresh(2, true, 5) twice
		// reloads once.
		if (sortField.ascending == ascending &&
				(sortField.sortField == position && lastLoadTime == id))
			return;
		lastLoadTime = id;
		sortField.sortField = position;
		sortField.ascending = ascending;
		reload();
		// new Handler() binds the calling thread's Looper, so SortAppliedTask runs after the
		// current message finishes.
		new Handler().post(new SortAppliedTask(this));
	}

	public void onEvent(BooksStateChangedEvent event)
	{
		if (!paused && isAdded())
		{
			if (event.notify)
			{
				if (isAdded())
				{
					reload();
					updateEmptyView();
				}
			}
			else
				notifyDataChanged();
		}
		else
			reloadPending = true;
	}

	/**
	 * Replaces all arguments with a bundle holding only SORT_FIELD, which onCreate reads back.
	 */
	public void saveSortField(SortState sortField)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("SORT_FIELD", sortField);
		this.setArguments(bundle);
	}

	public static void reset(BookOptionsHost bookOptionsHost)
	{
	}

	public void onEvent(SyncEvent event)
	{
		if (!paused && isAdded())
		{
			// Only forced syncs reload while active, yet any sync while inactive sets
			// reloadPending.
			if (event.force)
			{
				reload();
				updateEmptyView();
			}
		}
		else
			reloadPending = true;
	}

	public void onEvent(LoggedInEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

	public void onEvent(LoggedOutEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

	public void onEvent(KeepUpdateFailedEvent event)
	{
		if (!paused && isAdded())
		{
			reload();
			updateEmptyView();
		}
		else
			reloadPending = true;
	}

}
