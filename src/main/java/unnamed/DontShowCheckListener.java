package unnamed;

import android.widget.CompoundButton;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * The "don't show again" box: checked stores status 2 for the identifier (suppressed), unchecked
 * back to 1 (shown before).
 */
public class DontShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MservicesActivity activity;
    public final String identifier;

    public DontShowCheckListener(MservicesActivity activity, String identifier) {
        this.activity = activity;
        this.identifier = identifier;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance(activity).preferences.edit().putInt(identifier, isChecked ? 2 : 1).apply();
    }
}
