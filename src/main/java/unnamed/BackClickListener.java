package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.PdfContentDialogFragment;

/**
 * Back arrow of the PDF contents dialog: closes the dialog.
 */
public class BackClickListener implements View.OnClickListener {
    public final PdfContentDialogFragment fragment;

    public BackClickListener(PdfContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
