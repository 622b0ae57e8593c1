/*
 * Handles the share-quote tap on a highlight popup. Each check, in order, shows a toast and
 * returns on failure: account email and phone, isRtl, reader, selection and navigator present, at
 * least four words, and fit on the share image. The selection and book details then fill a
 * QuoteWrapper, which opens SendQuoteFragment. All reader state is read through static
 * EpubReaderActivity accessors on the activity held by the popup's listener.
 */
package unnamed;

import com.google.gson.Gson;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.Toast;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

public class QuoteShareClickListener implements View.OnClickListener {

    public final HighlightPopup holder;

    public QuoteShareClickListener(HighlightPopup holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The popup's listener must be a HighlightColorListener; any other type throws
        // ClassCastException here.
        HighlightColorListener colorListener = (HighlightColorListener) holder.listener;
        if (!AppUtils.hasEmailAndPhone(colorListener.activity)) {
            StringUtils.showToast(colorListener.activity,
                    2131755553, colorListener.activity,
                    Toast.LENGTH_SHORT);
            return;
        }
        if (!EpubReaderActivity.isRtl(colorListener.activity)) {
            StringUtils.showToast(colorListener.activity,
                    2131755451, colorListener.activity,
                    Toast.LENGTH_LONG);
            return;
        }
        // All three are dereferenced below, so a null from any of them ends the tap with a message
        // instead of a crash.
        if (EpubReaderActivity.getReader(colorListener.activity) == null ||
                EpubReaderActivity.getHighlightSelection(colorListener.activity) == null ||
                EpubReaderActivity.getPageNavigator(colorListener.activity) == null) {
            StringUtils.showToast(colorListener.activity,
                    2131755661, colorListener.activity,
                    Toast.LENGTH_LONG);
            return;
        }

        // The timestamp and minor values select the text here and are stored below as atom id and
        // offset, so the sent quote matches the extracted range.
        TextPosition st = EpubReaderActivity.getHighlightSelection(colorListener.activity).getStartPosition();
        TextPosition ed = EpubReaderActivity.getHighlightSelection(colorListener.activity).getEndPosition();
        Spannable highlighted = (Spannable) EpubReaderActivity.getReader(colorListener.activity).
                getText(EpubReaderActivity.getPageNavigator(colorListener.activity).currentLocation.chapterIndex,
                        st.timestamp, st.minor,
                        ed.timestamp, ed.minor, false);
        // Internal links are removed from the styled text before trimming, so the word check, the
        // size check and the quote all use the same plain string.
        String selectedText = EpubReaderActivity.removeInternalLinks(colorListener.activity, highlighted).trim().
                replaceAll("\\s*$", "");

        // A quote needs at least four words
        if (selectedText.split(" ").length < 4) {
            // Splitting on single spaces, "to be or" gives three parts and lands here; doubled
            // spaces produce empty parts that still count toward four.
            StringUtils.showToast(colorListener.activity,
                    2131755663, colorListener.activity,
                    Toast.LENGTH_LONG);
            return;
        }

        // The text must fit the share image at its default size, judged from the book and the
        // current text style.
        if (!(new ShareImageBuilder(EpubReaderActivity.getBookFile(colorListener.activity).getBook(),
                selectedText, EpubReaderActivity.getTextStyle(colorListener.activity)).
                canFitDefaultSize(colorListener.activity))) {
            StringUtils.showToast(colorListener.activity,
                    2131755713, colorListener.activity,
                    Toast.LENGTH_LONG);
            return;
        }
        QuoteWrapper quoteWrapper = new QuoteWrapper();
        quoteWrapper.accountId = PreferenceStore2.getInstance(colorListener.activity).getAccount().id;
        quoteWrapper.bookId = (EpubReaderActivity.getBookId(colorListener.activity));
        quoteWrapper.bookName = (EpubReaderActivity.getBookFile(colorListener.activity).getBook().title);
        // The author name is filled only when getCreators(1) returns exactly one entry; with zero
        // or several it stays empty.
        quoteWrapper.authorName = ((EpubReaderActivity.getBookFile(colorListener.activity).getBook().getCreators(1).size() == 1) ? EpubReaderActivity.getBookFile(colorListener.activity).getBook().getCreatorNames(1) : "");
        quoteWrapper.data.quote = (selectedText);
        quoteWrapper.data.startAtomId = st.timestamp;
        quoteWrapper.data.startOffset = st.minor;
        quoteWrapper.data.endAtomId = ed.timestamp;
        quoteWrapper.data.endOffset = ed.minor;
        quoteWrapper.data.chapterIndex = EpubReaderActivity.getPageNavigator(colorListener.activity).currentLocation.chapterIndex;
        SendQuoteFragment sendQuoteFragment = new SendQuoteFragment();
        Bundle bundle = new Bundle();
        // The wrapper travels as JSON under the key "quote" in the fragment arguments.
        bundle.putString("quote", new Gson().toJson(quoteWrapper));
        sendQuoteFragment.setArguments(bundle);
        // The fragment is stored on the activity first, and the instance shown is the one read
        // back from it.
        EpubReaderActivity.setSendQuoteFragment(colorListener.activity, sendQuoteFragment);
        EpubReaderActivity.getSendQuoteFragment(colorListener.activity).show(colorListener.activity.
                getSupportFragmentManager(), null);
    }
}
