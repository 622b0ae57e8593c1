/*
 * Copies views from an inflated layout into the public fields of a BookDetailsTopCellViewHolder
 * and undoes that binding. inject must run before any holder method that touches these fields;
 * reset clears them again. Most lookups are optional, so a missing view leaves its field null.
 * Only the order-button view, the play/pause view and the external-buy image get click listeners,
 * each built around the target holder. The last two lookups are required, so the layout must
 * contain those views.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import ir.zennetro.mybook.fragments.bookDetails.audioButtons.audioOrderBookButton.AudioOrderButtonView;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton.PlayPauseButtonView;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.DownloadProgressBar;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.SampleDownloadProgressBar;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

import unnamed.BookDetailsTopCellOrderClickListener;
import unnamed.BookDetailsTopCellClickListener;
import unnamed.BookDetailsTopCellExternalBuyClickListener;

public class BookDetailsTopCellViewHolder$$ViewInjector {
    /**
     * The finder searches source, a view or activity, by id; findOptionalView gives null instead
     * of throwing when the id is absent.
     */
    public static void inject(ButterKnife.Finder finder, BookDetailsTopCellViewHolder target, Object source) {
        View view;
        target.bookCover = (BookCoverImageView) finder.findOptionalView(source, 2131296371);
        target.bookTitle = (TextView) finder.findOptionalView(source, 2131296396);
        target.bookAuthor = (TextView) finder.findOptionalView(source, 2131296370);
        target.bookPublisher = (TextView) finder.findOptionalView(source, 2131296387);
        target.bookPriceText = (TextView) finder.findOptionalView(source, 2131296386);
        target.typeText = (TextView) finder.findOptionalView(source, 2131296399);
        target.rateBar = (RatingBar) finder.findOptionalView(source, 2131296390);
        target.RateNum = (TextView) finder.findOptionalView(source, 2131296391);
        target.downloadBtn = (DownloadProgressBar) finder.findOptionalView(source, 2131296373);
        target.sampleBtn = (SampleDownloadProgressBar) finder.findOptionalView(source, 2131296393);
        // The view is kept in a plain View local as well as the typed field, so the null check and
        // listener setup need no extra cast.
        view = finder.findOptionalView(source, 2131296368);
        target.audioOrderButtonView = (AudioOrderButtonView) view;
        // An optional view can be null, so a listener is attached only when the view exists. A
        // layout without this button simply gets no order click handling.
        if (view != null) {
            view.setOnClickListener(new BookDetailsTopCellOrderClickListener(target));
        }
        view = finder.findOptionalView(source, 2131296369);
        target.audioPlayButtonView = (PlayPauseButtonView) view;
        if (view != null) {
            view.setOnClickListener(new BookDetailsTopCellClickListener(target));
        }
        target.bookDetailsOffText = (TextView) finder.findOptionalView(source, 2131296385);
        // This field is a plain View and gets no listener; clicks for external buy are wired to
        // the image looked up next.
        target.bookDetailsExternalBuyButton = finder.findOptionalView(source, 2131296376);
        View view2 = finder.findOptionalView(source, 2131296377);
        target.bookDetailsExternalBuyImage = (ImageView) view2;
        if (view2 != null) {
            view2.setOnClickListener(new BookDetailsTopCellExternalBuyClickListener(target));
        }
        target.bookDetailsExternalBuyText = (TextView) finder.findOptionalView(source, 2131296378);
        // Required lookups throw when the view is absent, with the quoted description in the
        // message. This one is a presence check only; its result is not stored.
        finder.findRequiredView(source, 2131296397, "field 'mainLayout'");
        // The only required lookup whose result is kept, so bookDetailsButtonsBar is never null
        // after a successful inject.
        target.bookDetailsButtonsBar = (RelativeLayout) finder.findRequiredView(source, 2131296372, "field 'bookDetailsButtonsBar'");
    }

    /**
     * Nulls every field that inject assigned, so the holder no longer points at the old layout.
     * Click listeners already set on those views are not removed.
     */
    public static void reset(BookDetailsTopCellViewHolder target) {
        target.bookCover = null;
        target.bookTitle = null;
        target.bookAuthor = null;
        target.bookPublisher = null;
        target.bookPriceText = null;
        target.typeText = null;
        target.rateBar = null;
        target.RateNum = null;
        target.downloadBtn = null;
        target.sampleBtn = null;
        target.audioOrderButtonView = null;
        target.audioPlayButtonView = null;
        target.bookDetailsOffText = null;
        target.bookDetailsExternalBuyButton = null;
        target.bookDetailsExternalBuyImage = null;
        target.bookDetailsExternalBuyText = null;
        target.bookDetailsButtonsBar = null;
    }
}
