package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconHolder {
  /**
   * Typed as Object; holds a PointerIcon on API 24 and up, otherwise null.
   */
  public Object icon;

  public PointerIconHolder(Object obj) {
    this.icon = obj;
  }

  // Pointer icons exist only from API 24 on; older versions get an empty holder.
  public static PointerIconHolder fromSystemIcon(Context context,
      int type) {
    if (Build.VERSION.SDK_INT >= 24) {
      return new PointerIconHolder(PointerIcon.getSystemIcon(context, type));
    }
    return new PointerIconHolder(null);
  }
}
