package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import ir.zennetro.mybook.R;

/**
 * Sleep timer question of the player: 30, 45 or 90 minutes, or cancel. The chosen minutes go to
 * the listener (which hands them to PlayService.startSleepTimer); every button closes the dialog.
 */
public class ConfirmDialog extends DialogFragment {

    /** Gets the minutes the user chose. */
    public interface Listener {
        void onMinutesChosen(int minutes);
    }

    public Listener listener;

    public static Listener getListener(ConfirmDialog dialog) {
        return dialog.listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dpToPx(16, getActivity());
        root.setPadding(padding, padding, padding, padding);
        root.addView(createButton(30, new SeekForwardClickListener(this)));
        root.addView(createButton(45, new DialogDismissClickListener(this)));
        root.addView(createButton(90, new RotateClickListener(this)));
        Button cancel = createButton(0, new DialogDismissListener(this));
        cancel.setText(R.string.cancel);
        root.addView(cancel);
        return root;
    }

    // one button per choice; minutes 0 is the cancel button, whose text the caller sets
    public Button createButton(int minutes, View.OnClickListener clickListener) {
        Button button = new Button(getActivity());
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setGravity(Gravity.CENTER);
        if (minutes > 0)
            button.setText(PersianDigits.toPersian(minutes) + " " + getString(R.string.minute));
        button.setOnClickListener(clickListener);
        return button;
    }
}
