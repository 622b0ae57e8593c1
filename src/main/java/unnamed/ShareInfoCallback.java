package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.data.response.BookInfoResponse;

/**
 * Book info fetched only for its share link: the link is kept on the fragment's book and the share
 * image (cropped to 800x800) is loaded into the image callback, as when the link was known. A
 * failure, or an answer without a link, closes the loading and shows the error.
 */
public class ShareInfoCallback extends RequestListener<BookInfoResponse> {
    public final BookDetailsFragment fragment;
    public final ImageRequest2 imageCallback;

    public ShareInfoCallback(BookDetailsFragment fragment, ImageRequest2 imageCallback) {
        this.fragment = fragment;
        this.imageCallback = imageCallback;
    }

    @Override
    public void onValue(BookInfoResponse result) {
        if (!fragment.isAdded()) return;
        if (result == null || result.book == null || AppUtils.isEmpty(result.book.shareUri)) {
            onMessage(null);
            return;
        }
        fragment.book.shareUri = result.book.shareUri;
        AnalyticsTracker.getInstance(fragment.activity).trackEvent(fragment.getResources().getString(2131755091),
                fragment.getResources().getString(2131755660), fragment.book.title);
        // The loading shown for the request cancelled the request; from now on it cancels the image.
        fragment.activity.dismissLoading();
        fragment.activity.showLoading(true, new FlagSetterRunnable(fragment, imageCallback));
        ViewUtils.getImageLoader(fragment.activity).load(AppUtils.getCroppedUrl(fragment.book.shareUri, 800, 800)).into(imageCallback);
    }

    @Override
    public void onMessage(String message) {
        if (!fragment.isAdded()) return;
        fragment.activity.dismissLoading();
        fragment.activity.showMessage(null, fragment.getResources().getString(2131755659), null);
    }
}
