/*
 * Holds two fixed strings and one TextView, and rewrites that view on every check change without
 * reading its current text or the button itself.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Swaps the check-confirm description with the checkbox: checkDescription when checked,
 * description otherwise; each falls back to the other when null.
 */
public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MservicesActivity activity;
    public final String checkDescription;
    public final TextView descriptionView;
    public final String description;

    /**
     * Stores the strings as given; either may be null, and the fallback is chosen at change time.
     */
    public CheckChangeListener(MservicesActivity activity, String checkDescription, TextView descriptionView, String description) {
        this.activity = activity;
        this.checkDescription = checkDescription;
        this.descriptionView = descriptionView;
        this.description = description;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: with checkDescription null and description "A", both states show "A"; if both
        // strings are null, setText receives null.
        if (isChecked)
            descriptionView.setText(checkDescription != null ? checkDescription : description);
        else
            descriptionView.setText(description != null ? description : checkDescription);
    }
}
