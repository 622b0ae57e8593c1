package ir.zennetro.presentation.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.zennetro.mybook.R;
import unnamed.FinishOnClickListener;

/**
 * Screen shown after a crash (started by CrashHandler) or when the EPUB reader cannot open a book:
 * a short message and a close button. The extras pick the message: AIB_PROVIDER_NOT_INSTALLED for
 * a missing in-app billing provider, EPUB_READER_NOT_INSTALLED for a book the reader cannot open.
 */
public class CrashReportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message dialog layout holds a title, a description and one button.
        setContentView(R.layout.dialog_msg);
        TextView title = (TextView) findViewById(R.id.msgDialogTitle);
        TextView message = (TextView) findViewById(R.id.msgDialogDes);
        TextView close = (TextView) findViewById(R.id.msgDialogBtn);

        boolean billingMissing = false;
        if (getIntent() != null && getIntent().getExtras() != null) {
            billingMissing = getIntent().getBooleanExtra("AIB_PROVIDER_NOT_INSTALLED", false);
        }
        title.setText(getString(R.string.app_name));
        message.setText(getString(billingMissing ? R.string.iab_not_install_error : R.string.crash_message));
        close.setText(getString(R.string.ok));
        close.setOnClickListener(new FinishOnClickListener(this));
    }
}
