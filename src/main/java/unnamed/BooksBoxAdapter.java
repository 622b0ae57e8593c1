/*
 * Builds and binds the items of a scrolling book-store list. createViewHolder turns an integer
 * view type into an inflated or hand-built holder. bindViewHolder fills that holder from a
 * BookCoverInfo, reading its box, headerBox, book or infoItem field according to the same type.
 * The first adapter ever built computes cover, grid and row sizes into static fields that all
 * instances then share; updateColumnCount later rewrites the column values. Banner image views are
 * cached per instance under ids written back into each box. Taps and long presses go to listener
 * objects that receive this adapter.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.StructuredText;
import ir.zennetro.mybook.viewholder.BooksBannerViewHolder;
import ir.zennetro.mybook.viewholder.BoxHeaderViewHolder;
import ir.zennetro.mybook.viewholder.CellViewHolder;
import ir.zennetro.mybook.viewholder.ErrorViewHolder;
import ir.zennetro.mybook.viewholder.GenericItemViewHolder;
import ir.zennetro.mybook.viewholder.LibraryBoxViewHolder;
import ir.zennetro.mybook.viewholder.QuickBookViewHolder;
import ir.zennetro.mybook.viewholder.RowViewHolder;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

/**
 * Abstract base: subclasses supply onDataChanged and decide which item type and BookCoverInfo each
 * position gets.
 */
public abstract class BooksBoxAdapter {

  /**
   * Used for inflation, resources, colours and as the context for every view created here;
   * showBoxMenu casts it to MainActivity for screen types 0, 1 and 3.
   */
  public FragmentActivity activity;
  public LayoutInflater inflater;
  /**
   * Screen type 0 to 3 picks the analytics call in showBoxMenu. Type 2 also passes the screen
   * title to horizontal strips, and type 0 changes the error item's height.
   */
  public int screenType;
  /**
   * Section whose book count decides, on screen type 0, how much height the error item gives up to
   * the header.
   */
  public int sectionId;
  /**
   * Right margin of a box's text block when the box has an image background; it stays 0 until
   * updateColumnCount finds more than four columns.
   */
  public int rightMargin = 0;

  /**
   * Banner views keyed by box.bannerId, so rebinding a box reuses its ImageView instead of loading
   * the image again.
   */
  public SparseArray<ImageView> bannerImages = new SparseArray<>();
  /**
   * Base for new banner ids: a new id is this offset plus the current cache size, so with offset 0
   * the first three banners get ids 0, 1 and 2.
   */
  public int bannerIdOffset = 0;


  /**
   * Passed to the analytics tracker and, on screen type 2, to horizontal book strips.
   */
  public String screenTitle;

  /**
   * Stores the activity, inflater, screen type and title; only the first instance in the process
   * also fills the static size fields.
   */
  public BooksBoxAdapter(final FragmentActivity context, int screenTypeIn, String title) {
    activity = context;
    inflater = LayoutInflater.from(activity);
    screenType = screenTypeIn;
    screenTitle = title;
    final Resources resources = activity.getResources();
    // initialized is static, so later adapters skip this block and keep the cover sizes measured
    // for the first activity.
    if (!initialized) {
      initialized = true;
      final int minDp = resources.getInteger(2131361808);
      // Uses the shorter screen side, so the sizes are the same in portrait and landscape.
      final int widthDp = Math.min(ViewUtils.getScreenWidthDp(activity), ViewUtils.getScreenHeightDp(activity));
      final int itemCount = ViewUtils.getItemCount(widthDp, minDp, 16);
      // Splits the width left after itemCount + 1 gutters of 16 dp among itemCount and one third
      // more items. For example, 360 dp with 3 items gives (360 - 64) / 3.333 ≈ 88.8 dp.
      final float rawBookWidth = (widthDp - ((itemCount + 1) * 16)) / (itemCount + 0.33333334f);

      if (rawBookWidth < minDp) {
        String msg = "bookWidth is smaller than minDp(" + rawBookWidth + " < " + minDp + ")";
      }
      // Rounded to whole dp (89 in the example) before conversion to pixels for the cover width.
      bookWidth = Math.round(rawBookWidth);
      coverWidth = ViewUtils.dpToPx(bookWidth, activity);
      // Cover height is 1.48 times the width, so a 200 px cover is 296 px tall.
      coverHeight = (int) (coverWidth * 1.48f);

      columnWidth = ViewUtils.dpToPx(ViewUtils.getItemWidth(Math.min(ViewUtils.getScreenWidthDp(activity), ViewUtils.getScreenHeightDp(activity)), minDp, 16), (Context) activity);

      // One cover wide with 8 dp on each side; banner covers in bindViewHolder use these params.
      rowParams = new LinearLayout.LayoutParams(coverWidth, 0);
      rowParams.setMargins(ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(8, activity), 0);

      // Full width and one cover high; box frames and their banner images share this object.
      gridItemParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, coverHeight);
      // The quick-book background is three 8 dp steps (24 dp) taller than a cover.
      coverFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight + ViewUtils.dpToPx(8, activity) * 3);
      // One shared object whose gravity and margins bindViewHolder rewrites on each box bind.
      footerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
      textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }
  }

  public abstract void onDataChanged();

  /**
   * Drops the cached banner views. Ids already written into boxes are left behind by moving the
   * offset past them, so a later bind loads a fresh banner instead of reusing another's.
   */
  public void clearBanners() {
    // With offset 0 and five cached views the offset becomes 5, so the next banner is numbered 5,
    // and boxes still holding 0 to 4 find nothing in the emptied cache and load anew.
    bannerIdOffset += bannerImages.size();
    bannerImages.clear();
  }

  /**
   * Defaults to 3 until updateColumnCount runs; it caps how many covers a banner item shows.
   */
  public static int columnCount = 3;
  public static LinearLayout.LayoutParams rowParams;
  public static AbsListView.LayoutParams gridItemParams;
  public static FrameLayout.LayoutParams coverFrameParams;
  public static FrameLayout.LayoutParams footerParams;
  public static LinearLayout.LayoutParams textParams;
  public static LinearLayout.LayoutParams titleParams;
  public static int coverWidth;
  public static int coverHeight;
  public static int bookWidth;
  public static int columnWidth;
  /**
   * Set by the first constructor so the static sizes below are computed once per process.
   */
  public static boolean initialized;

  /**
   * Sends only an analytics event, chosen by the adapter's screen type: a box click for types 0, 1
   * and 3 and a box view for type 2. Other types send nothing. Types 0, 1 and 3 need the activity
   * to be a MainActivity, or the cast throws ClassCastException.
   */
  public static void showBoxMenu(BooksBoxAdapter bookstripAdapter, BooksBoxesWrapper box, int pos) {

    if (bookstripAdapter.screenType == 0 || bookstripAdapter.screenType == 1) {
      BookAnalyticsTracker.getInstance(bookstripAdapter.activity).trackBoxClick(box, pos, ((MainActivity) bookstripAdapter.activity).getFilterList(), false, bookstripAdapter.screenTitle, bookstripAdapter.activity.getResources().getString(2131755150), box.title);
    } else if (bookstripAdapter.screenType == 2) {
      BookAnalyticsTracker.getInstance(bookstripAdapter.activity).trackBoxView(box, pos, false, bookstripAdapter.screenTitle, bookstripAdapter.activity.getResources().getString(2131755091),
              bookstripAdapter.activity.getResources().getString(2131755475), bookstripAdapter.screenTitle);
    } else if (bookstripAdapter.screenType == 3) {
      BookAnalyticsTracker.getInstance(bookstripAdapter.activity).trackBoxClick(box, pos, ((MainActivity) bookstripAdapter.activity).getFilterList(), false, bookstripAdapter.activity.getResources().getString(2131755630),
              bookstripAdapter.activity.getResources().getString(2131755479), box.title);
    }
  }

  /**
   * itemType must be the type the holder was created with, since each case casts baseVH to that
   * holder class. Types 3, 8 and 13 get holders in createViewHolder but have no case here, so
   * binding them changes nothing.
   */
  public void bindViewHolder(BaseViewHolder baseVH, final int position, int itemType, final BookCoverInfo info) {
    BookWrapper book;
    switch (itemType) {
      case 0:
      case 11: {
        HorizontalBooksViewHolder vh = (HorizontalBooksViewHolder) baseVH;
        // Only screen type 2 gives the strip the screen title; other screens pass null.
        if (screenType == 2) {
          vh.bind(info.box, screenTitle);
        } else
          vh.bind(info.box, null);
      }
      break;
      case 1: {
        QuickBookViewHolder vh = (QuickBookViewHolder) baseVH;
        final BooksBoxesWrapper box = info.box;
        // An empty or missing box returns early, leaving the holder as its previous binding left
        // it.
        if (box == null || box.books.length == 0 || box.books[0] == null) {
          return;
        }
        loadBoxBackground(vh.quickBookBg, box);
        vh.quickBookBg.setLayoutParams(coverFrameParams);
        book = info.box.books[0];
        final ViewGroup.LayoutParams lp = vh.quickBookCover.getLayoutParams();
        lp.width = coverWidth;
        vh.quickBookCover.setLayoutParams(lp);
        // The cover URL is built for the shared cover width and height, so the fetched image
        // matches the resized view.
        vh.quickBookCover.setCoverUri(Uri.parse(AppUtils.buildImageUrlWithDefaults(book.coverUri, coverWidth, coverHeight)));
        vh.quickBookCover.refreshCover();
        // A null title hides the view; text colours switch to the background-friendly colours only
        // when the box has a background.
        if (null != book.title) {
          vh.quickBookTitle.setText(book.title);
          if (info.box.hasAnyBackground) {
            vh.quickBookTitle.setTextColor(ContextCompat.getColor(activity, 2131034407));
          }
        } else {
          vh.quickBookTitle.setVisibility(View.GONE);
        }
        if (null != book.getAuthorLine()) {
          vh.quickBookAuthor.setText(book.getAuthorLine());
          if (info.box.hasAnyBackground) {
            vh.quickBookAuthor.setTextColor(ContextCompat.getColor(activity, 2131034409));
          }
        } else {
          vh.quickBookAuthor.setVisibility(View.GONE);
        }
        if (null != book.publisher) {
          vh.quickBookPublisher.setText(book.publisher);
          if (info.box.hasAnyBackground) {
            vh.quickBookPublisher.setTextColor(ContextCompat.getColor(activity, 2131034409));
          }
        } else {
          vh.quickBookPublisher.setVisibility(View.GONE);
        }
        // Price text comes from PersianDigits.formatPriceText, using the restriction flag, the
        // currency label and one text-size dimension.
        vh.quickBookPrice.setSpannableStringBuilder(PersianDigits.formatPriceText(book.getCurrentPrice(),
                AppUtils.isRestricted(),
                AppUtils.getCurrencyDisplay(),
                activity, (int) activity.getResources().getDimension(2131099967)));
        if (info.box.hasAnyBackground) {
          vh.quickBookPrice.setTextColor(ContextCompat.getColor(activity, 2131034409));
        }
        // On a background, the rating goes to the white bar and the plain bar is hidden but keeps
        // its space.
        if (info.box.hasAnyBackground) {
          vh.quickBookRateBarWhite.setRating(book.rating);
          vh.quickBookRateBar.setVisibility(View.INVISIBLE);
          vh.quickBookRateBarWhite.setVisibility(View.VISIBLE);
        } else {
          vh.quickBookRateBar.setRating(book.rating);
        }
        final BookWrapper finalBook = book;
        vh.rootView.setOnClickListener(new QuickBookClickListener(this, finalBook));
      }
      break;
      case 2: {
        BoxViewHolder vh = (BoxViewHolder) baseVH;
        vh.container.setBackgroundColor(info.box.backgroundColor);
        // Looks up a cached banner by the id the box holds; a miss creates, loads and caches a new
        // view.
        ImageView bannerView = bannerImages.get(info.box.bannerId);
        if (bannerView == null) {
          bannerView = new ImageView(activity);
          bannerView.setLayoutParams(gridItemParams);
          // Without background texts the image is centred; with texts it is aligned to the start.
          if (info.box.backgroundText == null || info.box.backgroundText.length == 0) {
            bannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          } else {
            bannerView.setScaleType(ImageView.ScaleType.FIT_START);
          }
          // The image comes from app resources when the box reports one exists, otherwise from the
          // box's URL through the shared Picasso instance.
          if (info.box.isImageBackgroundExistInResource(info.box.backgroundImageValue)) {
            Picasso imageLoader = ViewUtils.getPictureCache(activity);
            final int idInResource = info.box.getImageBackgroundResourceId(activity, info.box.backgroundImageUrl);
            imageLoader.load(idInResource).into(bannerView, null);
          } else {
            ViewUtils.getPictureCache(activity).load(info.box.backgroundImageUrl).into(bannerView, null);
          }
          // Writes the new id back into the box so the next bind of this box finds the cached
          // view, for example offset 3 and two cached views give id 5.
          info.box.bannerId = bannerIdOffset + bannerImages.size();
          bannerImages.put(info.box.bannerId, bannerView);
        }
        // A box holder starts with three children (text block, icon, divider). Four means a banner
        // from an earlier binding sits at index 0, so it is removed before the new one goes in.
        if (vh.container.getChildCount() == 4) vh.container.removeViewAt(0);
        // A view can have only one parent; a cached banner still inside another holder must be
        // detached, or addView throws.
        if (bannerView.getParent() != null) {
          ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        vh.container.addView(bannerView, 0);
        int textSize;

        // merge all background texts into the first one, shown as a multiline title
        boolean isTwoLineMode = false;
        // Merging happens only when the box has an essay and a non-null first background text. It
        // rewrites the box data itself: texts "A", "B", "C" become one element "A\nB\nC", and
        // later binds see that single element.
        if (null != info.box.essay && info.box.essay.length != 0 && null != info.box.backgroundText && info.box.backgroundText.length != 0 && info.box.backgroundText[0] != null) {
          StructuredText[] backgroundText = new StructuredText[1];
          backgroundText[0] = info.box.backgroundText[0];
          for (int i = 1; i < info.box.backgroundText.length; i++) {
            backgroundText[0].text = backgroundText[0].text + "\n" + info.box.backgroundText[i].getText();
          }
          info.box.backgroundText = backgroundText;
          isTwoLineMode = true;
        }

        // Dividers appear only for the merged multi-line title on a box without an image
        // background.
        if (isTwoLineMode && !info.box.hasImageBackground) {
          vh.headerDivider.setVisibility(View.VISIBLE);
          vh.footerDivider.setVisibility(View.VISIBLE);
        } else {
          vh.headerDivider.setVisibility(View.GONE);
          vh.footerDivider.setVisibility(View.GONE);
        }

        LinearLayout textContainer = vh.textContainer;
        StructuredText[] text = info.box.backgroundText;
        // With an image background the text sits right-aligned, inset by rightMargin; otherwise it
        // is centred with no margins.
        if (info.box.hasImageBackground) {
          footerParams.gravity = Gravity.RIGHT;
          textContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
          footerParams.setMargins(0, 0, rightMargin, 0);
        } else {
          footerParams.gravity = Gravity.CENTER;
          textContainer.setGravity(Gravity.CENTER);
          footerParams.setMargins(0, 0, 0, 0);
        }
        if (text != null) {
          int textCount = text.length;
          // Reuses the TextView already at each index and creates only the missing ones, so
          // rebinding does not grow the container.
          for (int i = 0; i < textCount; i++) {
            TextView textView = (TextView) textContainer.getChildAt(i);
            if (textView == null) {
              textView = new TextView(activity);

              textView.setEllipsize(TextUtils.TruncateAt.END);
              textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

              textContainer.addView(textView);
            }
            final StructuredText element = text[i];
            textView.setText(element.getText());
            textView.setTextColor(element.getColor());
            // Each element picks its own size, given a default dimension in pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, element.getSize(activity.getResources().getDimension(2131099960)));
            if (isTwoLineMode) {
              textView.setLayoutParams(titleParams);
              final TextView finalTextView = textView;
              // The post defers TextMaxLinesRunnable until after the current layout pass, so it runs
              // once the text view has been measured.
              new Handler().post(new TextMaxLinesRunnable(this, finalTextView));
            } else {
              textView.setLayoutParams(textParams);
            }
          }
          // textSize holds the number of texts bound, not a font size. With 3 old views and 1
          // text, the removal below drops the 2 views from index 1.
          textSize = textCount;
        } else {
          textSize = 0;
        }

        // drop text views left over from an earlier binding
        textContainer.removeViews(textSize, textContainer.getChildCount() - textSize);

        // A non-zero destination makes the whole box tappable with a pressed foreground. Zero
        // clears the foreground with a transparent ColorDrawable so a reused holder shows no
        // highlight.
        if (info.box.destination != 0) {
          vh.container.setClickable(true);
          vh.container.setForeground(ContextCompat.getDrawable(activity, 2131165337));
          vh.container.setOnClickListener(new ItemClickListener2(this, info, position));
        } else {
          vh.container.setClickable(false);
          vh.container.setForeground(new ColorDrawable(0));
        }
      }
      break;
      case 7: {
        BoxHeaderViewHolder vh = (BoxHeaderViewHolder) baseVH;
        vh.BooksBoxTitle.setText(info.headerBox.title);
        // Only destinations 2 and 5 open anything. The "more" label needs at least 10 books.
        if (info.headerBox.destination == 2 || info.headerBox.destination == 5) {
          vh.itemView.setOnClickListener(new BoxHeaderClickListener(this, info, position));
          vh.itemView.setClickable(true);
          if (info.headerBox.books != null && info.headerBox.books.length >= 10)
            vh.BooksBoxMore.setVisibility(View.VISIBLE);
          else
            vh.BooksBoxMore.setVisibility(View.GONE);
        } else {
          vh.itemView.setClickable(false);
          vh.BooksBoxMore.setVisibility(View.GONE);
        }
        break;
      }
      case 9: {
        BooksBannerViewHolder vh = (BooksBannerViewHolder) baseVH;
        // 8 dp padding on every side but the bottom.
        vh.container.setPadding(ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(8, activity), 0);
        vh.itemView.setOnClickListener(new BannerClickListener(this, info, position));
        loadBoxBackground(vh.background, info.box);
        int i = 0;
        if (info.box.books != null) {
          // count is the last book index used. Three columns with 5 books give min(1, 5) - 1 = 0,
          // one cover; five columns give min(3, 5) - 1 = 2, three covers. Two columns or fewer
          // give -1 and no covers.
          int count = Math.min(columnCount - 2, info.box.books.length) - 1;
          int boxPos = count;
          // books are laid out from the last one down, reusing existing cover views
          while (boxPos >= 0) {
            // Child i shows book boxPos, so the first child holds the last selected book.
            View child = vh.container.getChildAt(i);
            if (child == null) {
              final BookCoverImageView bookCoverImageView = new BookCoverImageView(activity);
              child = bookCoverImageView;
              // The listener is stored as the view's tag; later binds read it back to reach
              // coverView instead of rebuilding it.
              CoverDismissListener o = new CoverDismissListener(bookCoverImageView);
              bookCoverImageView.setTag(o);
              o.coverView.setLayoutParams(rowParams);
              o.coverView.setClickable(true);
              o.coverView.setLongClickable(true);
              vh.container.addView(child, i);
            }
            book = info.box.books[boxPos];

            CoverDismissListener o = (CoverDismissListener) child.getTag();
            o.coverView.loadCover(AppUtils.buildImageUrlWithDefaults(book.coverUri, coverWidth, coverHeight));
            // A non-empty sticker shows as the off label; otherwise the label is hidden so a
            // reused cover drops the old one.
            if (!AppUtils.isNullOrEmpty(book.sticker)) {
              o.coverView.setOffLabel(book.sticker);
            } else {
              o.coverView.hideOffLabel();
            }
            final View finalC = o.coverView;
            finalC.setOnClickListener(new BannerBookClickListener(this, book, finalC));
            final BookWrapper finalBook1 = book;
            o.coverView.setOnLongClickListener(new BookLongClickListener(this, o, finalBook1));
            i++;
            --boxPos;
          }
        }
        // Removes cover views beyond those bound, for example when a box with fewer books reuses
        // the holder.
        vh.container.removeViews(i, vh.container.getChildCount() - i);
      }
      break;
      case 4: {
        ErrorViewHolder vh = (ErrorViewHolder) baseVH;
        // Fills the content height minus 8 dp and a fixed dimension, so the error item covers the
        // visible area.
        int minimumHeight = (int) (ViewUtils.getContentHeight((Context) activity) - ViewUtils.dpToPx(8, activity) - activity.getResources().getDimension(2131099953));
        if (screenType == 0) {
          // On screen type 0 with books in this section, header height is subtracted in place of
          // the 8 dp.
          if (BookManager.getInstance(activity).countBooksOfType(sectionId) != 0) {
            minimumHeight = (int) (ViewUtils.getContentHeight((Context) activity) - getHeaderHeight() - activity.getResources().getDimension(2131099953));
          }
        }
        vh.rootView.setMinimumHeight(minimumHeight);
        // A null title keeps whatever message the holder already shows.
        if (null != info.box.title) {
          vh.msg.setText(info.box.title);
        }
        vh.rootView.setClickable(true);
        vh.retryBtn.setOnClickListener(new RefreshClickListener(this));
      }
      break;
      case 5: {
        RowViewHolder vh = (RowViewHolder) baseVH;
        // Audio books request a square cover, coverWidth by coverWidth; other books use the 1.48
        // ratio.
        vh.bookCover.setAudioBookCover(info.book.isAudioBook());
        vh.bookCover.setCoverUri(Uri.parse(
                (info.book.isAudioBook()) ?
                        AppUtils.buildImageUrlWithDefaults(info.book.coverUri, coverWidth, coverWidth) :
                        AppUtils.buildImageUrlWithDefaults(info.book.coverUri, coverWidth, coverHeight)
        ));

        if (!AppUtils.isNullOrEmpty(info.book.sticker)) {
          vh.bookOffLabel.setVisibility(View.VISIBLE);
          final Picasso imageLoader = ViewUtils.getPictureCache(activity);
          imageLoader.load(info.book.sticker).into(vh.bookOffLabel, null);
        } else {
          vh.bookOffLabel.setVisibility(View.GONE);
        }
        if (null != info.book.title) {
          vh.bookTitle.setText(info.book.title);
          vh.bookTitle.setVisibility(View.VISIBLE);
        } else {
          vh.bookTitle.setVisibility(View.GONE);
        }
        if (null != info.book.getAuthorLine()) {
          vh.bookAuthor.setText(info.book.getAuthorLine());
          vh.bookAuthor.setVisibility(View.VISIBLE);
        } else {
          vh.bookAuthor.setVisibility(View.GONE);
        }
        if (null != info.book.publisher) {
          info.book.isAudioBook();
        }
        // The publisher line is hidden in row items whatever the book holds.
        vh.bookPublisher.setVisibility(View.GONE);
        // Membership counts only while the account's remaining subscription time is above zero.
        boolean hasMembership = PreferenceStore2.getInstance(activity).getAccount().subscriptionRemainingTime > 0L;
        final SpannedTextBuilder builder = new SpannedTextBuilder();

        // Three price forms. Free books show a label plus the styled pre-discount price when that
        // is non-zero. Subscription books show a label when the user has membership. Other books
        // show an optional subscription label and separator, then digits, a space and the
        // currency.
        if (info.book.getCurrentPrice() == 0) {
          builder.append(activity.getResources().getString(2131755309), AppUtils.isNullOrEmpty(info.book.priceColor) ? ContextCompat.getColor(activity, 2131034304) : AppUtils.parseColor(info.book.priceColor),
                  (int) activity.getResources().getDimension(2131099967));

          // A non-zero pre-discount price is shown with its currency in a second, separately
          // styled view.
          if (info.book.getBeforeOffPrice() != 0) {
            SpannedTextBuilder beforeOffBuilder = new SpannedTextBuilder();
            beforeOffBuilder.appendStyled(PersianDigits.convertDigits((AppUtils.formatPrice(info.book.getBeforeOffPrice()) + " " + AppUtils.getCurrencyDisplay()), AppUtils.isRestricted()),
                    ContextCompat.getColor(activity, 2131034413), (int) activity.getResources().getDimension(2131099963), true);
            vh.beforeOffPrice.setSpannableStringBuilder(beforeOffBuilder.build());
            vh.beforeOffPrice.setVisibility(View.VISIBLE);
          } else {
            vh.beforeOffPrice.setVisibility(View.GONE);
          }
        } else if(info.book.subscriptionAvailable && hasMembership){
          builder.append(activity.getResources().getString(2131755061), ContextCompat.getColor(activity, 2131034304),
                  (int) activity.getResources().getDimension(2131099967));
          vh.beforeOffPrice.setVisibility(View.GONE);
        } else {
          if(info.book.subscriptionAvailable) {
            builder.append(activity.getResources().getString(2131755454), ContextCompat.getColor(activity, 2131034304),
                    (int) activity.getResources().getDimension(2131099967));
            builder.append(" | ", ContextCompat.getColor(activity, 2131034413),
                    (int) activity.getResources().getDimension(2131099967));
          }
          // A non-empty priceColor from the book overrides the default colour for the digits and
          // currency.
          builder.append(PersianDigits.convertDigits((AppUtils.formatPrice(info.book.getCurrentPrice())), AppUtils.isRestricted()),
                  AppUtils.isNullOrEmpty(info.book.priceColor) ? ContextCompat.getColor(activity, 2131034304) : AppUtils.parseColor(info.book.priceColor),
                  (int) activity.getResources().getDimension(2131099960));
          builder.append(" ", ContextCompat.getColor(activity, 2131034418),
                  (int) activity.getResources().getDimension(2131099963));
          // The currency uses the digits' size when restricted and the smaller separator size
          // otherwise.
          builder.append(AppUtils.getCurrencyDisplay(), AppUtils.isNullOrEmpty(info.book.priceColor) ? ContextCompat.getColor(activity, 2131034304) : AppUtils.parseColor(info.book.priceColor),
                  (int) (AppUtils.isRestricted() ? activity.getResources().getDimension(2131099960) : activity.getResources().getDimension(2131099963)));
          if (info.book.getBeforeOffPrice() != 0) {
            SpannedTextBuilder beforeOffBuilder = new SpannedTextBuilder();
            beforeOffBuilder.appendStyled(PersianDigits.convertDigits((AppUtils.formatPrice(info.book.getBeforeOffPrice()) + " " + AppUtils.getCurrencyDisplay()), AppUtils.isRestricted()),
                    ContextCompat.getColor(activity, 2131034413), (int) activity.getResources().getDimension(2131099963), true);
            vh.beforeOffPrice.setSpannableStringBuilder(beforeOffBuilder.build());
            vh.beforeOffPrice.setVisibility(View.VISIBLE);
          } else {
            vh.beforeOffPrice.setVisibility(View.GONE);
          }
        }

        vh.bookPrice.setSpannableStringBuilder(builder.build());
        vh.bookRatingBar.setRating(info.book.rating);
        final RowViewHolder finalVh = vh;
        final int finalPosition = position;
        // Holder and position go to the listeners, which fire after this method has returned.
        vh.itemView.setOnClickListener(new BookCoverClickListener2(this, info, finalVh, finalPosition));
        vh.itemView.setOnLongClickListener(new RowLongClickListener(this, finalVh, info));
      }
      break;
      case 6: {
        CellViewHolder vh = (CellViewHolder) baseVH;
        vh.bookCoverImageView.setAudioBookCover(info.book.isAudioBook());
        vh.bookCoverImageView.setCoverUri(Uri.parse(
                (info.book.isAudioBook()) ?
                        AppUtils.buildImageUrlWithDefaults(info.book.coverUri, coverWidth, coverWidth) :
                        AppUtils.buildImageUrlWithDefaults(info.book.coverUri, coverWidth, coverHeight)
        ));

        if (!AppUtils.isNullOrEmpty(info.book.sticker)) {
          vh.bookCoverImageView.setOffLabel(info.book.sticker);
        } else {
          vh.bookCoverImageView.hideOffLabel();
        }
        if (null != info.book.title) {
          vh.bookCoverTitle.setText(info.book.title);
          vh.bookCoverTitle.setVisibility(View.VISIBLE);
        } else {
          // INVISIBLE rather than GONE keeps the cell's height equal when title or author is
          // missing.
          vh.bookCoverTitle.setVisibility(View.INVISIBLE);
        }
        // Only type 1 author names are shown in a cell.
        if (null != info.book.getAuthorNamesByType(1)) {
          vh.bookCoverAuthor.setText(info.book.getAuthorNamesByType(1));
          vh.bookCoverAuthor.setVisibility(View.VISIBLE);
        } else {
          vh.bookCoverAuthor.setVisibility(View.INVISIBLE);
        }
        final CellViewHolder finalVh1 = vh;
        final int finalPosition1 = position;
        vh.rootView.setOnClickListener(new CellClickListener(this, info, finalVh1, finalPosition1));
        vh.rootView.setOnLongClickListener(new CellLongClickListener(this, finalVh1, info));
        break;
      }
      case 10: {
        GenericItemViewHolder vh = (GenericItemViewHolder) baseVH;
        // Each of the four texts shows only when non-empty, so a reused holder hides fields the
        // new item lacks.
        if (!AppUtils.isNullOrEmpty(info.infoItem.rightTitle)) {
          vh.rightTitle.setText(info.infoItem.rightTitle);
          vh.rightTitle.setVisibility(View.VISIBLE);
        } else {
          vh.rightTitle.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(info.infoItem.rightSubtitle)) {
          vh.rightSubTitle.setText(info.infoItem.rightSubtitle);
          vh.rightSubTitle.setVisibility(View.VISIBLE);
        } else {
          vh.rightSubTitle.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(info.infoItem.leftTitle)) {
          vh.leftTitle.setText(info.infoItem.leftTitle);
          vh.leftTitle.setVisibility(View.VISIBLE);
        } else {
          vh.leftTitle.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(info.infoItem.leftSubtitle)) {
          vh.leftSubTitle.setText(info.infoItem.leftSubtitle);
          vh.leftSubTitle.setVisibility(View.VISIBLE);
        } else {
          vh.leftSubTitle.setVisibility(View.GONE);
        }
        vh.rootView.setOnClickListener(new GenericItemClickListener(this, info));
        break;
      }
      case 12: {
        ExpandablePanelViewHolder vh = (ExpandablePanelViewHolder) baseVH;
        if (info.box.essay != null) {
          SpannableStringBuilder builder = new SpannableStringBuilder();
          StructuredText[] essay = info.box.essay;
          int length = essay.length;
          // Each element's colour span covers its text but not the following newline. Essay "A",
          // "B" builds "A\nB\n", and trimming trailing whitespace leaves "A\nB". A null essay
          // leaves the previous text in place.
          for (int index = 0; index < length; index++) {
            StructuredText t = essay[index];
            int start = builder.length();
            builder.append(t.text);
            builder.setSpan(new ForegroundColorSpan(t.getColor()), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("\n");
          }
          // strip trailing whitespace and line breaks
          builder = builder.replace(builder.toString().replaceAll("\\s+$", "").length(), builder.length(), "");
          vh.titleView.setSpannableStringBuilder(builder);
        }
      }
    }
  }

  /**
   * Unlike the constructor, uses the current screen width, so columnCount follows rotation.
   * rightMargin is assigned only when more than four columns fit; otherwise it keeps its old
   * value.
   */
  public final void updateColumnCount() {
    final Resources resources = activity.getResources();
    columnCount = ViewUtils.getItemCount(ViewUtils.getScreenWidthDp(activity), resources.getInteger(2131361808), 16);
    // The margin is 16 dp plus one cover width in pixels.
    if (columnCount > 4) rightMargin = ViewUtils.dpToPx(16, activity) + coverWidth;
    final int minDp = resources.getInteger(2131361808);
    // columnWidth is recomputed from the shorter side, as in the constructor.
    columnWidth = ViewUtils.dpToPx(ViewUtils.getItemWidth(Math.min(ViewUtils.getScreenWidthDp(activity), ViewUtils.getScreenHeightDp(activity)), minDp, 16), (Context) activity);
  }

  /**
   * Types 0 and 11 share a layout and differ only in the strip holder's boolean flag; types 3 and
   * 13 build the same library holder. An unknown type returns null.
   */
  public BaseViewHolder createViewHolder(ViewGroup view, int type) {

    BaseViewHolder baseVH = null;
    View itemView;
    switch (type) {
      case 11: {
        itemView = inflater.inflate(2131493004, view, false);
        baseVH = new HorizontalBooksViewHolder(activity, (RecyclerView) itemView, true);
      }
      break;
      case 0: {
        itemView = inflater.inflate(2131493004, view, false);
        baseVH = new HorizontalBooksViewHolder(activity, (RecyclerView) itemView, false);
      }
      break;
      case 4: {
        itemView = inflater.inflate(2131493028, view, false);
        baseVH = new ErrorViewHolder(itemView);
      }
      break;
      case 9: {
        itemView = inflater.inflate(2131493003, view, false);
        baseVH = new BooksBannerViewHolder(itemView);
      }
      break;
      case 5: {
        itemView = inflater.inflate(2131493002, view, false);
        baseVH = new RowViewHolder(itemView);
      }
      break;
      case 2: {
        // The box item is built in code: a frame one cover high holding a vertical text block, a
        // small bottom-left icon and a bottom divider. Those three children are what
        // bindViewHolder counts on.
        itemView = new FrameLayout(activity);
        itemView.setLayoutParams(gridItemParams);
        ViewGroup innerFrame = new LinearLayout(activity);
        innerFrame.setLayoutParams(footerParams);
        ((LinearLayout) innerFrame).setOrientation(LinearLayout.VERTICAL);
        // 16 dp padding on every side of the text block.
        innerFrame.setPadding(ViewUtils.dpToPx(16, activity), ViewUtils.dpToPx(16, activity), ViewUtils.dpToPx(16, activity), ViewUtils.dpToPx(16, activity));

        View footerDivider = new View(activity);
        footerDivider.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(2131099824)));
        ((FrameLayout.LayoutParams) footerDivider.getLayoutParams()).gravity = Gravity.BOTTOM;
        footerDivider.setBackgroundColor(ContextCompat.getColor(activity, 2131034215));

        ImageView iconUncovered = new ImageView(activity);
        iconUncovered.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconUncovered.setImageDrawable(ContextCompat.getDrawable(activity, 2131165506));
        // The icon is 10 dp high, inset 10 dp from the left and lifted by a fixed dimension from
        // the bottom.
        FrameLayout.LayoutParams iconUncoveredLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(10, activity));
        iconUncoveredLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        iconUncoveredLayoutParams.setMargins(ViewUtils.dpToPx(10, activity), 0, 0, (int) activity.getResources().getDimension(2131099947));
        iconUncovered.setLayoutParams(iconUncoveredLayoutParams);

        ((FrameLayout) itemView).addView(innerFrame);
        ((FrameLayout) itemView).addView(iconUncovered);
        ((FrameLayout) itemView).addView(footerDivider);

        baseVH = new BoxViewHolder((FrameLayout) itemView);
      }
      break;
      case 1: {
        itemView = inflater.inflate(2131493040, view, false);
        baseVH = new QuickBookViewHolder(itemView);
      }
      break;
      case 6: {
        itemView = inflater.inflate(2131492997, view, false);
        baseVH = new CellViewHolder(itemView);
      }
      break;
      case 10: {
        itemView = inflater.inflate(2131493029, view, false);
        baseVH = new GenericItemViewHolder(itemView);
      }
      break;
      case 3: {
        itemView = inflater.inflate(2131493033, view, false);
        baseVH = new LibraryBoxViewHolder(activity, itemView);
      }
      break;
      case 7: {
        itemView = inflater.inflate(2131493006, view, false);
        baseVH = new BoxHeaderViewHolder(itemView);
      }
      break;
      case 12: {
        itemView = inflater.inflate(2131493022, view, false);
        baseVH = new ExpandablePanelViewHolder(itemView);
      }
      break;
      case 8: {
        itemView = inflater.inflate(2131493014, view, false);
        baseVH = new ButterKnifeViewHolder(itemView);
      }
      break;
      case 13: {
        itemView = inflater.inflate(2131493033, view, false);
        baseVH = new LibraryBoxViewHolder(activity, itemView);
      }
    }
    return baseVH;
  }

  public int getHeaderHeight() {
    // One cover height plus 56 dp.
    return coverHeight + ViewUtils.dpToPx(56, activity);
  }

  /**
   * Sets the colour first so it shows until, or in place of, the image Picasso loads into the same
   * view.
   */
  public final void loadBoxBackground(ImageView bg, BooksBoxesWrapper box) {
    bg.setBackgroundColor(box.backgroundColor);
    ViewUtils.getPictureCache(activity).load(box.backgroundImageUrl).into(bg, null);
  }

}
