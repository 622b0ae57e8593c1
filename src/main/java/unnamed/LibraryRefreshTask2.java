/*
 * Runnable that ends a library sync: the flag is cleared before the refresh, so refreshCurrentTab
 * sees no sync in progress.
 */
package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class LibraryRefreshTask2 implements Runnable {
  
  public final MyLibraryFragment fragment;
  
  public LibraryRefreshTask2(MyLibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.syncInProgress = false;
    fragment.refreshCurrentTab();
  }
}
