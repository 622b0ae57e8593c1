/*
 * Fills the top cell of a book details screen: cover, title, type label, price line, download,
 * sample or audio buttons, and an external-buy button. Views arrive through the generated
 * injector. The controller fields and contentView are public and are not set by the constructor,
 * so they must be assigned before bindBook, setGoNext or the play click is used. bindBook drives
 * the rest. It picks the type label and the audio or text buttons, then calls updatePriceText and
 * updateExternalBuy, and finally may override the price line for a book whose state is 2. The
 * cover is hidden while the big-image dialog is shown.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.audioOrderBookButton.AudioOrderButtonView;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton.PlayPauseButtonView;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.DownloadProgressBar;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.SampleDownloadProgressBar;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;
import unnamed.BigImageDialogFragment;
import unnamed.BookDownloadManager;
import unnamed.DownloadItem;
import unnamed.DownloadTask;
import unnamed.SpannedTextBuilder;
import unnamed.OrderBookPresenter;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import android.support.v4.content.ContextCompat;
import unnamed.ShowMessageHost;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.ViewUtils;

/**
 * Also acts as the dismiss listener of the big-image dialog, so the cover does not show twice.
 */
public class BookDetailsTopCellViewHolder extends BaseViewHolder implements BigImageDialogFragment.DismissListener {

    public BookWrapper book;
    /**
     * Passed unchanged to each controller's bind call together with the book.
     */
    public String source;
    /**
     * Handles audio books; setGoNext, audioPlayBtnClicked and bindBook for an audio book all
     * dereference it without a null check.
     */
    public ShowMessageHost audioController;
    /**
     * Returned by getContentView; nothing in this class assigns it, so whoever builds the holder
     * sets it.
     */
    public View contentView;
    /**
     * Used by bindBook only for non-audio books, always bound with the text flag false.
     */
    public OrderBookPresenter<DownloadProgressBar> downloadController;
    /**
     * Bound with the flag true, and only when bindBook decides the sample button is visible.
     */
    public OrderBookPresenter<SampleDownloadProgressBar> sampleController;
    public MainActivity activity;
    public FragmentManager fragmentManager;
    @InjectView(2131296371)
    @Optional
    public BookCoverImageView bookCover;
    @InjectView(2131296396)
    @Optional
    public TextView bookTitle;
    @InjectView(2131296370)
    @Optional
    public TextView bookAuthor;
    @InjectView(2131296387)
    @Optional
    public TextView bookPublisher;
    @InjectView(2131296386)
    @Optional
    public TextView bookPriceText;
    @InjectView(2131296399)
    @Optional
    public TextView typeText;
    @InjectView(2131296390)
    @Optional
    public RatingBar rateBar;
    @InjectView(2131296391)
    @Optional
    public TextView RateNum;

    @InjectView(2131296373)
    @Optional
    public DownloadProgressBar downloadBtn;
    @InjectView(2131296393)
    @Optional
    public SampleDownloadProgressBar sampleBtn;
    @InjectView(2131296368)
    @Optional
    public AudioOrderButtonView audioOrderButtonView;
    @InjectView(2131296369)
    @Optional
    public PlayPauseButtonView audioPlayButtonView;

    @InjectView(2131296385)
    @Optional
    public TextView bookDetailsOffText;

    @InjectView(2131296372)
    public RelativeLayout bookDetailsButtonsBar;

    @InjectView(2131296376)
    @Optional
    public View bookDetailsExternalBuyButton;

    @InjectView(2131296377)
    @Optional
    public ImageView bookDetailsExternalBuyImage;

    @InjectView(2131296378)
    @Optional
    public TextView bookDetailsExternalBuyText;


    public BookDetailsTopCellViewHolder(MainActivity context, FragmentManager fragmentManager, BookWrapper book, String source) {
        super(context);
        this.book = book;
        this.source = source;
        this.activity = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Forwards straight to audioController.
     */
    public void setGoNext(boolean goNext) {
        audioController.setGoNext(goNext);
    }

    /**
     * -----------------------------------------------------------------------------------------
     * implementation for Dismiss Listener
     */
    @Override
    public void onDismissed() {
        // The dialog has closed, so the cover view is shown again.
        bookCover.setVisibility(View.VISIBLE);
    }

    /**
     * While the dialog shows the enlarged image, the cover becomes INVISIBLE rather than GONE, so
     * it keeps its space and the layout does not shift.
     */
    @Override
    public void onShown() {
        bookCover.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * Optional binding, so a layout without the play/pause view gets no click.
     */
    @OnClick(2131296369)
    @Optional
    public void audioPlayBtnClicked() {
        audioController.onPlayPauseClicked();
    }

    /**
     * Rebuilds the price line as styled segments, each with its own color and text size. If the
     * book's priceColor is set, it overrides the default color of the price segments. There are
     * three cases: a current price of 0 shows the free label; a subscribable book with an active
     * subscription shows one label; otherwise the price is shown, prefixed with a subscription
     * label when subscription is available.
     */
    public void updatePriceText() {
        // A subscription counts as active only while subscriptionRemainingTime is above zero.
        boolean isSubscribed = PreferenceStore2.getInstance(activity).getAccount().subscriptionRemainingTime > 0;
        final SpannedTextBuilder builder = new SpannedTextBuilder();
        if (book.getCurrentPrice() == 0) {
            builder.append(activity.getResources().getString(2131755309),
                    AppUtils.isNullOrEmpty(book.priceColor) ? ContextCompat.getColor(activity, 2131034304) : AppUtils.parseColor(book.priceColor),
                    (int) activity.getResources().getDimension(2131099958));
            // A discounted free book also shows its pre-discount price, passed to appendStyled
            // with its flag set.
            if (book.getBeforeOffPrice() != 0) {
                builder.append(" ",
                        ContextCompat.getColor(activity, 2131034418),
                        (int) activity.getResources().getDimension(2131099958)
                );
                builder.appendStyled(PersianDigits.convert(
                        AppUtils.formatPrice(book.getBeforeOffPrice()) + " " + AppUtils.getCurrencyDisplay(),
                        AppUtils.isRestricted()),
                        ContextCompat.getColor(activity, 2131034413),
                        (int) activity.getResources().getDimension(2131099963),
                        true);
            }
        } else {
            // Shows only the subscription label; the price and the pre-discount price are skipped
            // entirely.
            if (book.subscriptionAvailable && isSubscribed) {
                builder.append(activity.getResources().getString(2131755061),
                        ContextCompat.getColor(activity, 2131034413),
                        (int) activity.getResources().getDimension(2131099960));
            } else {
                // Example: subscription available, no active subscription, current price 5000,
                // pre-discount 8000. The segments are the label, a space, the escaped connector, a
                // space, "(", a space, 5000 with the currency, a space, the styled 8000 with the
                // currency, a space, then ")".
                if (book.subscriptionAvailable) {
                    builder.append(activity.getResources().getString(2131755454),
                            ContextCompat.getColor(activity, 2131034413),
                            (int) activity.getResources().getDimension(2131099960));
                    builder.append(" ",
                            ContextCompat.getColor(activity, 2131034418),
                            (int) activity.getResources().getDimension(2131099957)
                    );
                    builder.append("\u06cc\u0627",
                            ContextCompat.getColor(activity, 2131034413),
                            (int) activity.getResources().getDimension(2131099967)
                    );
                    builder.append(" ",
                            ContextCompat.getColor(activity, 2131034418),
                            (int) activity.getResources().getDimension(2131099957)
                    );

                    // The opening parenthesis uses the same two conditions as the closing one
                    // appended later, so the pair is always balanced.
                    if (book.getBeforeOffPrice() != 0) {
                        builder.append("(",
                                AppUtils.isNullOrEmpty(book.priceColor) ? ContextCompat.getColor(activity, 2131034413) : AppUtils.parseColor(book.priceColor),
                                (int) activity.getResources().getDimension(2131099963)
                        );
                        builder.append(" ",
                                ContextCompat.getColor(activity, 2131034418),
                                (int) activity.getResources().getDimension(2131099960)
                        );
                    }
                }
                // Digits go through formatPrice, then PersianDigits.convert with the isRestricted
                // flag. The default color depends on whether subscription is available.
                builder.append(PersianDigits.convert(AppUtils.formatPrice(book.getCurrentPrice()), AppUtils.isRestricted()),
                        AppUtils.isNullOrEmpty(book.priceColor) ? ContextCompat.getColor(activity, book.subscriptionAvailable ? 2131034413 : 2131034304) : AppUtils.parseColor(book.priceColor),
                        (int) activity.getResources().getDimension(2131099958));
                builder.append(" ",
                        ContextCompat.getColor(activity, 2131034418),
                        (int) activity.getResources().getDimension(2131099963)
                );
                builder.append(AppUtils.getCurrencyDisplay(),
                        AppUtils.isNullOrEmpty(book.priceColor) ? ContextCompat.getColor(activity, book.subscriptionAvailable ? 2131034413 : 2131034304) : AppUtils.parseColor(book.priceColor),
                        (int) (AppUtils.isRestricted() ? activity.getResources().getDimension(2131099958) : activity.getResources().getDimension(2131099963)));
                if (book.getBeforeOffPrice() != 0) {
                    builder.append(" ",
                            ContextCompat.getColor(activity, 2131034418),
                            (int) activity.getResources().getDimension(2131099958)
                    );
                    builder.appendStyled(PersianDigits.convert(
                            AppUtils.formatPrice(book.getBeforeOffPrice()) + " " + AppUtils.getCurrencyDisplay(),
                            AppUtils.isRestricted()),
                            ContextCompat.getColor(activity, 2131034413),
                            (int) activity.getResources().getDimension(2131099963),
                            true);

                    if (book.subscriptionAvailable) {
                        builder.append(" ",
                                ContextCompat.getColor(activity, 2131034418),
                                (int) activity.getResources().getDimension(2131099960)
                        );
                        builder.append(")",
                                AppUtils.isNullOrEmpty(book.priceColor) ? ContextCompat.getColor(activity, 2131034413) : AppUtils.parseColor(book.priceColor),
                                (int) activity.getResources().getDimension(2131099963)
                        );
                    }
                }
            }

        }
        // bookPriceText is an optional view but is used here without a null check.
        bookPriceText.setSpannableStringBuilder(builder.build());
    }

    /**
     * With no physical edition, the external-buy button is hidden. Otherwise the button is shown.
     * A non-empty image URI shows the picture, loaded through the picture cache, and hides the
     * text; a null or empty URI shows the physical title as text and hides the image.
     */
    public final void updateExternalBuy() {
        BookWrapper.Physical physical = book.physical;
        if (physical != null) {
            String imageUri = physical.imageUri;
            if (!AppUtils.isNullOrEmpty(imageUri)) {
                bookDetailsExternalBuyImage.setVisibility(View.VISIBLE);
                bookDetailsExternalBuyText.setVisibility(View.GONE);
                ViewUtils.getPictureCache(activity).load(book.physical.imageUri).into(bookDetailsExternalBuyImage, null);
            } else {
                String externalBuyText = physical.title;
                bookDetailsExternalBuyText.setVisibility(View.VISIBLE);
                bookDetailsExternalBuyImage.setVisibility(View.GONE);
                bookDetailsExternalBuyText.setText(externalBuyText);
            }
            bookDetailsExternalBuyButton.setVisibility(View.VISIBLE);
        } else {
            bookDetailsExternalBuyButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null argument keeps the current book, so the holder can be refreshed in place; the
     * constructor's book must therefore be non-null.
     */
    public void bindBook(BookWrapper book) {

        if (book != null)
            this.book = book;

        // Only kinds 1 and 3 get a parenthesised label built from a string resource; every other
        // kind hides the label.
        int fileKind = this.book.getFileKind();
        if (fileKind == 1) {
            typeText.setText(StringUtils.newBuilder("(")
                    .append(activity.getResources().getString(2131755506))
                    .append(")")
                    .toString());
            typeText.setVisibility(View.VISIBLE);
        } else if (fileKind == 3) {
            typeText.setText(StringUtils.newBuilder("(")
                    .append(activity.getResources().getString(2131755253))
                    .append(")")
                    .toString());
            typeText.setVisibility(View.VISIBLE);
        } else
            typeText.setVisibility(View.GONE);

        // The account id is read again on each bind, so a change of account shows up on the next
        // bind.
        int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
        //audio book?
        if (this.book.isAudioBook()) {
            // Audio books delegate to audioController and hide both text download buttons.
            audioController.bind(this.book, source);
            sampleBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.GONE);
        } else {
            // Looks up the download task by the book's file id; with no task the state defaults to
            // 190.
            DownloadTask task = BookDownloadManager
                    .getInstance(activity)
                    .getItem(this.book.getFileId(false));
            int dlState = (task != null) ? task.state : 190;
            // Example: a playable file, no match for filter 1, no active account book and no task,
            // so the state is 190, with no status 4. Both groups hold, the sample button shows and
            // the download button loses its highlight. With a state other than 190 or 140 and a
            // positive file id, the download button is highlighted instead.
            if(((this.book.hasPlayableFile() && !this.book.matchesFileFilter(1) && !this.book.hasActiveAccountBook(accountId)) || this.book.hasAccountStatus5(accountId))
                    && (this.book.getFileId(false) <= 0 || dlState == 190 || dlState == 140) && !this.book.hasAccountStatus4(accountId)
                    ) {
                //shall be show sample download button
                sampleBtn.setVisibility(View.VISIBLE);
                sampleController.bindWithText(this.book, source, true);
                //clear highlighted state on download button
                downloadBtn.clearHighlighted();
            } else {
                //shall NOT show sample download button
                sampleBtn.setVisibility(View.GONE);
                //set highlighted state on download button
                downloadBtn.setHighlighted();
            }
            // Bound for every non-audio book, whichever branch ran above.
            downloadController.bindWithText(
                    this.book,
                    source, false);
        }
        // Both helpers run before the state check below, so the override can replace the price
        // line they wrote.
        updatePriceText();
        updateExternalBuy();

        // State 2 replaces the price with a red string resource and hides the buttons bar. Running
        // this earlier would let updatePriceText overwrite it.
        if (this.book.state == 2)
        {
            bookPriceText.setTextColor(Color.RED);
            bookPriceText.setText(2131755100);
            bookDetailsButtonsBar.setVisibility(View.GONE);
        }
    }
}
