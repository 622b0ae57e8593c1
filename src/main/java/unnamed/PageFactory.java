/*
 * Supplies the number of pages and a Fragment for each position.
 */
package unnamed;

import android.support.v4.app.Fragment;

public interface PageFactory {
    int getCount();

    Fragment getFragment(int i);
}
