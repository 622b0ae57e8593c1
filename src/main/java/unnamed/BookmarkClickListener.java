/*
 * Click listener that passes any click on its view to the PDF reader activity's bookmark handler;
 * the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public final class BookmarkClickListener implements View.OnClickListener {
            public final NewPDFReaderActivity activity;

            public BookmarkClickListener(NewPDFReaderActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                activity.bookMarkPageListener();

            }
        }
