/*
 * Shows one account's personal notifications as a list on top of BaseListFragment.
 * createDataSource supplies a single NotificationDataSource that is reused on later calls, and
 * getView binds each NotificationWrapper into a recycled row_messages row through a ViewHolder.
 * The picture shown depends on imageType and falls back to a default drawable when imageUri is
 * empty. Tapping a row marks it seen and saves it, while the row's more button deletes it and
 * posts NotificationRemovedEvent. The list reloads when it becomes visible while loaded is false,
 * and also on CreateNotifEvent or ClickNotifEvent; it receives those events only between onStart
 * and onStop.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;
import ir.zennetro.mybook.taghchecore.events.ClickNotifEvent;
import ir.zennetro.mybook.taghchecore.events.CreateNotifEvent;
import ir.zennetro.mybook.taghchecore.events.NotificationRemovedEvent;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.CircleImageView;
import ir.zennetro.presentation.views.OverlayCircleView;
import ir.zennetro.presentation.views.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AnchorPosition;
import unnamed.BaseListFragment;
import unnamed.BigImageDialogFragment;
import unnamed.BookManager;
import unnamed.BooksBoxAdapter;
import de.greenrobot.event.EventBus;
import unnamed.ItemLayoutInfo;
import unnamed.NotificationDataSource;
import unnamed.PersianDigits;
import unnamed.QuoteDataSource;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class MyNotificationsFragment extends BaseListFragment<NotificationWrapper> {

    /**
     * Returns a one-element list, so the list uses a single layout entry, built here with all-zero
     * arguments.
     */
    @Override
    public List<ItemLayoutInfo> createSections() {
        List<ItemLayoutInfo> ret = new ArrayList<ItemLayoutInfo>();
        ret.add(new ItemLayoutInfo(0, 0, 0, 0));
        return ret;
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * accountId is read before super.onCreate runs and is -1 when the ACCOUNT_ID argument is
     * absent. getArguments() must be non-null, or this line throws. The inflater is built after
     * super.onCreate from the activity field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        accountId = getArguments().getInt("ACCOUNT_ID", -1);
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Filled by the first createDataSource call and returned unchanged by every later call.
     */
    public QuoteDataSource<NotificationWrapper> dataSource;
    public LayoutInflater inflater;
    /**
     * Mirrors the last setUserVisibleHint value and gates onVisibilityChanged.
     */
    public boolean userVisible = false;
    /**
     * Passed to the profile image loader for imageType 1.
     */
    public int accountId;

    @Override
    public CharSequence getTitle() {
        return "پیام‌های شخصی";
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public int getScreenId() {
        return 1045;
    }

    @Override
    public int getStartPage() {
        return -1;
    }

    /**
     * Builds a text view that fills the parent and has centered gravity (17 is Gravity.CENTER).
     * The size is applied in raw pixels because getDimension already returns pixels, so using sp
     * here would scale it a second time.
     */
    public void showEmptyView() {
        ir.zennetro.presentation.views.TextView emptyTextView = new ir.zennetro.presentation.views.TextView(activity);
        emptyTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyTextView.setText("پیامی برای شما وجود ندارد");
        emptyTextView.setGravity(17);
        emptyTextView.setTextColor(ContextCompat.getColor(activity, R.color.rowHeadText));
        emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.h3));
        showEmptyState(emptyTextView);
    }

    public void reload() {
        super.reload();
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(activity, R.color.bg);
    }

    /**
     * Lazy creation means repeated calls share one data source, and with it any state that source
     * holds.
     */
    @Override
    public QuoteDataSource<NotificationWrapper> createDataSource() {
        if (dataSource == null) {
            return (dataSource = new NotificationDataSource(this));
        } else {
            return dataSource;
        }
    }

    /**
     * A recycled convertView must carry the ViewHolder tag that an earlier call set, because its
     * tag is cast without a check. A new row is inflated without being attached and is tagged
     * once.
     */
    @Override
    public View getView(NotificationWrapper item, View convertView, int position, int type, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.row_messages, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Hidden up front because a recycled row may still show the default cover from its
        // previous item.
        holder.defaultCover.setVisibility(View.GONE);

        // imageType 1 shows the profile circle, 2 the book cover and 3 the square banner. Any
        // other value changes none of these three covers' visibility.
        switch (item.imageType) {
            case 1:
                holder.bannerCover.setVisibility(View.GONE);
                holder.bookCover.setVisibility(View.GONE);
                holder.profileCover.setVisibility(View.VISIBLE);
                // Requests a square image whose sides both equal list_cover_width in pixels. The
                // request carries accountId and the fixed flags shown here.
                holder.profileCover.getCurrentImage().loadImage(AppUtils.buildImageUrl(item.imageUri, (int) getResources().getDimension(R.dimen.list_cover_width), (int) getResources().getDimension(R.dimen.list_cover_width))
                        , "", accountId, "", false, true, true);
                break;
            case 2:
                holder.profileCover.setVisibility(View.GONE);
                holder.bannerCover.setVisibility(View.GONE);
                holder.bookCover.setVisibility(View.VISIBLE);
                holder.bookCover.setAudioBookCover(item.hasPlayableBannerBook());
                // A playable banner book is loaded square (coverWidth by coverWidth), and any
                // other book at coverWidth by coverHeight.
                if (item.hasPlayableBannerBook())
                    holder.bookCover.loadCover(AppUtils.buildImageUrlWithDefaults(item.imageUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth));
                else
                    holder.bookCover.loadCover(AppUtils.buildImageUrlWithDefaults(item.imageUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight));
                // The long-press listener is set again on every bind, so it always refers to the
                // current item and holder.
                holder.bookCover.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String imageUri = item.imageUri;
                        BigImageDialogFragment dialog = new BigImageDialogFragment();
                        // The holder hides the small cover while the enlarged image is shown and
                        // restores it on dismiss.
                        dialog.listener = holder;
                        // Open the enlarged cover slightly above the cover's own position
                        AnchorPosition bounds = ViewUtils.getViewBounds(holder.bookCover);
                        bounds.y -= ViewUtils.dpToPx(9f, activity);
                        // Passes a cover-sized URL and a second URL built with width 0 and height
                        // 800, together with the shifted bounds and false.
                        dialog.putArguments(AppUtils.buildImageUrlWithDefaults(imageUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight),
                                AppUtils.buildImageUrlWithDefaults(imageUri, 0, 800),
                                bounds,
                                false);
                        dialog.show(activity.getSupportFragmentManager(), null);
                        return true;
                    }
                });
                break;
            case 3:
                holder.bookCover.setVisibility(View.GONE);
                holder.profileCover.setVisibility(View.GONE);
                holder.bannerCover.setVisibility(View.VISIBLE);
                // Banner images go through the shared picture cache as a square of coverWidth.
                ViewUtils.getPictureCache(activity).load(AppUtils.buildImageUrl(item.imageUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth))
                        .into(holder.bannerCover, null);
                break;
        }

        // An empty or null imageUri overrides whatever the switch chose: all three covers are
        // hidden and the default drawable is drawn instead.
        if (AppUtils.isNullOrEmpty(item.imageUri)) {
            holder.bookCover.setVisibility(View.GONE);
            holder.profileCover.setVisibility(View.GONE);
            holder.bannerCover.setVisibility(View.GONE);
            holder.defaultCover.setVisibility(View.VISIBLE);
            holder.defaultCover.drawResource(R.drawable.non_profil, R.color.bgCover);
        }
        holder.title.setText(item.title);
        holder.content.setText(item.description);
        holder.date.setText(PersianDigits.formatDate(item.creationDate));
        // Deletion acts only when markBookDeleted(item.id) returns true. The item is then removed
        // from the list and others are told through the event bus, and the list is reloaded once
        // the last item is gone.
        holder.moreAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookManager bagManager = BookManager.getInstance(activity);
                if (bagManager.markBookDeleted(item.id)) {
                    removeItem(item);
                    EventBus.getDefault().post(new NotificationRemovedEvent());
                    if (getItemCount() == 0) {
                        reload();
                    }
                }
            }
        });
        // Sets seen and saves the notification before opening its bannerData. The cast requires
        // the host activity to be a MainActivity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.seen = true;
                BookManager.getInstance(activity).saveNotification(item);
                ((MainActivity) activity).refreshBookDetails(item.bannerData);
            }
        });
        // Alpha is set on every bind because rows are recycled. Seen notifications draw at half
        // opacity and unseen ones at full opacity.
        convertView.setAlpha(item.seen ? 0.5f : 1f);
        return convertView;
    }

    /**
     * setUserVisibleHint triggers a reload whenever the fragment becomes visible while this flag
     * is false.
     */
    public boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (userVisible && !loaded) {
            reload();
        }
    }

    /**
     * Returns an 8dp tall, full-width blank view. It uses AbsListView.LayoutParams because it is
     * placed inside the list.
     */
    @Override
    public View createTopView() {
        View ret = new View(activity);
        ret.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(8f, activity)));
        return ret;
    }

    /**
     * Used as the enlarged image dialog's listener, so the row's book cover is made invisible
     * while that dialog is shown and visible again after it is dismissed.
     */
    static class ViewHolder implements BigImageDialogFragment.DismissListener {

        @InjectView(R.id.bookCover)
        @Optional
        public BookCoverImageView bookCover;
        @InjectView(R.id.profileCover)
        @Optional
        public OverlayCircleView profileCover;
        @InjectView(R.id.bannerCover)
        @Optional
        public SquareImageView bannerCover;
        @InjectView(R.id.defaultCover)
        @Optional
        public CircleImageView defaultCover;

        @Optional
        @InjectView(R.id.content)
        public ir.zennetro.presentation.views.TextView content;

        @Optional
        @InjectView(R.id.title)
        public ir.zennetro.presentation.views.TextView title;
        @Optional
        @InjectView(R.id.moreAction)
        public ImageView moreAction;
        @Optional
        @InjectView(R.id.date)
        public ir.zennetro.presentation.views.TextView date;


        /**
         * Fills the annotated fields through the generated injector. Any id the layout lacks
         * leaves its field null.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }

        @Override
        public void onShown() {
            bookCover.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDismissed() {
            bookCover.setVisibility(View.VISIBLE);
        }

    }

    /**
     * EventBus delivers events to public onEvent methods by their parameter type. The isAdded
     * check skips the reload while the fragment is detached.
     */
    public void onEvent(CreateNotifEvent event) {
        if (!isAdded())
            return;
        reload();
    }


    public void onEvent(ClickNotifEvent event) {
        if (!isAdded())
            return;
        reload();
    }

    /**
     * Registration is paired with onStop. The isRegistered check matters because EventBus throws
     * when the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Visibility changes reach the base class only while the fragment is the user-visible page.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (userVisible) {
            super.onVisibilityChanged(visible);
        }
    }
}
