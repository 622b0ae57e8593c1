/*
 * A dialog fragment with no title, whose nested text field handles the back key before the input
 * method sees it. On back, the field makes the registered backdrop image transparent, dismisses
 * the registered dialog and consumes the event; other keys go to the default handling. Both
 * targets come in through setters and can be left null.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import ir.zennetro.mybook.R;

import unnamed.FontAutoCompleteTextView;
import android.support.v4.content.ContextCompat;
import unnamed.BaseDialogFragment;

public class SearchViewDialogFragment extends BaseDialogFragment{
    // the search dialog shows no title
    @Override
    public CharSequence getTitle() {
        return null;
    }

    public static class SearchAutoComplete extends FontAutoCompleteTextView {
        public Dialog dialog;
        public ImageView backdropView;

        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            // Back is consumed even when neither target is set, so the input method never receives
            // it from this field.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (backdropView != null) {
                    backdropView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                }
                if (dialog != null)
                    dialog.dismiss();
                return true; // consume.
            }
            return super.onKeyPreIme(keyCode, event);
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Takes an ImageView, so it overloads View.setBackground(Drawable) rather than overriding
         * it.
         */
        public void setBackground(ImageView backdropView) {
            this.backdropView = backdropView;
        }
    }
}
