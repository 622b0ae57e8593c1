/*
 * Handles a click in the EPUB reader's highlight popup and acts on the currently selected
 * highlight through static EpubReaderActivity helpers. With no selection it dismisses the popup,
 * with a note it opens the note panel, and otherwise it deletes the highlight.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubHighlightClickListener implements View.OnClickListener {
    public final EpubHighlightTarget target;

    public EpubHighlightClickListener(HighlightPopup popup, EpubHighlightTarget epubHighlightTarget) {
        this.target = epubHighlightTarget;
    }

    @Override
    public void onClick(View view) {
        if(target!=null){
            // The target is cast to HighlightColorListener to reach its activity, so it must be of
            // that type or the cast throws ClassCastException.
            HighlightColorListener listener = (HighlightColorListener) target;
            if(EpubReaderActivity.getSelectedHighlight(listener.activity)==null){
                EpubReaderActivity.dismissHighlightPopup(listener.activity);
            }else if(!AppUtils.isNullOrEmpty(EpubReaderActivity.getSelectedHighlight(listener.activity).note)){
                if(EpubReaderActivity.getHighlightPopup(listener.activity)!=null){
                    EpubReaderActivity.getHighlightPopup(listener.activity).hide();
                }
                EpubReaderActivity.showNotePanel(listener.activity, EpubReaderActivity.getSelectedHighlight(listener.activity), false);
            }else{
                EpubReaderActivity.deleteSelectedHighlight(listener.activity);
            }
        }
    }
}
