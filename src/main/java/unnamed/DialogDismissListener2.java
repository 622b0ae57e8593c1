/*
 * Click handler that closes a download dialog fragment's dialog; the null check makes a tap
 * harmless when the fragment has no dialog at that moment.
 */
package unnamed;

import android.view.View;

public class DialogDismissListener2 implements View.OnClickListener {
   public final DownloadDialogFragment dialogFragment;

   public DialogDismissListener2(DownloadDialogFragment fragment) {
      this.dialogFragment = fragment;
   }

   @Override
   public void onClick(View v) {
      if(this.dialogFragment.getDialog() != null) {
         this.dialogFragment.getDialog().dismiss();
      }

   }
}
