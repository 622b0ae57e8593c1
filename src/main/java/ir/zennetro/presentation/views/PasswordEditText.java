package ir.zennetro.presentation.views;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * A password field: the app's EditText with hidden, non-suggesting input. Callers that need the
 * inner edit field (editor actions) get it from getEditText, which is the view itself.
 */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context) {
        super(context);
        initPassword();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPassword();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPassword();
    }

    public final void initPassword() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // setInputType resets the typeface, so the app font is applied again.
        applyStyle(getContext());
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public android.widget.EditText getEditText() {
        return this;
    }
}
