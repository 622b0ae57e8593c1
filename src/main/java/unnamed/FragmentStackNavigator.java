/*
 * Keeps a separate fragment stack for each tab index inside one container view, with the active
 * tab in currentIndex and the order of visited tabs in indexHistory. pushFragment adds to the
 * active tab's stack, and onBackPressed pops from it or, when the tab holds only one fragment,
 * leaves the tab according to the BackStackMode. Each change is committed as a FragmentTransaction
 * that allows state loss, then pending transactions are executed and every listener updates the
 * tab bar and page. Backing out of the root tab's last fragment releases all state.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;

public class FragmentStackNavigator {

    /**
     * Chooses how onBackPressed leaves a tab holding one fragment: BackToRootIndex jumps to
     * rootIndex, KeepHistory returns to the previous tab in indexHistory, and DoNothing returns
     * false.
     */
    public static enum BackStackMode {
        BackToRootIndex,
        KeepHistory,
        DoNothing
    }

    public FragmentManager fragmentManager;
    public BaseFragment2[] fragments;

    public ArrayList<NavigationListener> listeners;
    public BackStackMode backStackMode = BackStackMode.KeepHistory;
    public int containerId;
    public int tagCounter = 1;
    public int currentIndex = 0;
    public int rootIndex = 0;
    public PageFactory adapter;

    public FragmentStack<BaseFragment2>[] stacks;
    public FragmentStack<Integer> indexHistory;

    public interface NavigationListener {
        // called with the previous and the new tab index
        void onResult(int previous, int current);
    }

    /**
     * onBackPressed nulls these fields when it leaves the root tab, so true here means the
     * navigator must not be used again.
     */
    public boolean isReleased() {
        return stacks == null || fragmentManager == null || fragments == null || indexHistory == null;
    }

    /**
     * List-backed stack whose top is the last element; peek and pop on an empty stack throw
     * IndexOutOfBoundsException.
     */
    public class FragmentStack<T> {

        public ArrayList<T> items = new ArrayList<>();

        public T peek() {
            return items.get(items.size() - 1);
        }

        public T pop() {
            T item = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            return item;
        }

        public int size() {
            return items.size();
        }

        /**
         * Drops items from the top until at most length remain; [2, 0, 1] trimmed to 1 leaves [2],
         * and trimming to 0 empties the stack.
         */
        public void trimTo(int length) {
            while (items.size() > length) {
                items.remove(items.size() - 1);
            }
        }
    }

    /**
     * With a PageFactory, the fragments array starts empty and only the starting index is filled
     * through getFragment; without one, the given array is used. The stacks and history must exist
     * before the closing pushFragment, which reads them; no listeners are registered yet.
     */
    public FragmentStackNavigator(AppCompatActivity activity, int containerId, BaseFragment2[] fragments, PageFactory adapter, BackStackMode backStackMode, int index) {
        this.fragmentManager = activity.getSupportFragmentManager();
        currentIndex = index;
        rootIndex = index;
        this.backStackMode = backStackMode;
        this.adapter = adapter;
        if (this.adapter == null) {
            this.fragments = fragments;
        } else {
            this.fragments = new BaseFragment2[this.adapter.getCount()];
        }
        this.listeners = new ArrayList<>();
        this.indexHistory = new FragmentStack<>();
        this.containerId = containerId;
        if (this.adapter != null) {
            this.stacks = new FragmentStack[this.adapter.getCount()];
        } else {
            this.stacks = new FragmentStack[fragments.length];
        }

        for (int i = 0; i < this.stacks.length; i++) {
            this.stacks[i] = new FragmentStack<>();
        }

        this.indexHistory.items.add(index);
        if (this.adapter != null) {
            this.fragments[index] = (BaseFragment2) this.adapter.getFragment(index);
        }
        pushFragment(this.fragments[index]);
    }

    public boolean onBackPressed() {
        // Clears every stack and the manager's fragments, pops its back stack once per entry,
        // nulls the fields and returns false so the activity handles back.
        if (currentIndex == rootIndex && stacks[currentIndex].size() == 1) {
            for(FragmentStack<BaseFragment2> stack : stacks){
                stack.trimTo(0);
            }
            if(fragmentManager.getFragments() != null){
                fragmentManager.getFragments().clear();
                int backStackCount = fragmentManager.getBackStackEntryCount();
                for(int x = 0; x < backStackCount; x++)
                    fragmentManager.popBackStack();
            }
            indexHistory.trimTo(0);
            indexHistory = null;
            fragments = null;
            stacks = null;
            fragmentManager = null;
            return false;
        }
        if (stacks[currentIndex].peek().handlesBack()) {
            return true;
        }
        if (stacks[currentIndex].size() == 1 && backStackMode == BackStackMode.DoNothing) {
            return false;
        }

        // A single fragment means the tab itself is left. With KeepHistory and history [0, 2, 1]
        // on tab 1, history becomes [0, 2] and tab 2 is shown. With BackToRootIndex, rootIndex is
        // shown and history is cut to its first entry. The left tab's stack and cached fragment
        // are discarded.
        boolean indexChanged = (stacks[currentIndex].size() == 1);
        int bck = currentIndex;
        String previousTag = null;

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (indexChanged) {
            indexHistory.pop();
            currentIndex = indexHistory.peek();
            if (backStackMode == BackStackMode.BackToRootIndex) {
                currentIndex = rootIndex;
                indexHistory.trimTo(1);
            }
            previousTag = stacks[bck].pop().getTag();

            fragments[bck] = null;

            stacks[bck] = new FragmentStack<>();
        } else {
            previousTag = stacks[currentIndex].pop().getTag();
        }

        // Animations are chosen after the pop, so the revealed fragment decides them; on a push,
        // the fragment being covered decides.
        applyAnimations(transaction, false);
        Fragment fragment = fragmentManager.findFragmentByTag(previousTag);
        transaction.remove(fragment);

        // The new top was only detached when it was covered, so it is attached again rather than
        // added.
        transaction.attach(stacks[currentIndex].peek());

        transaction.commitAllowingStateLoss();

        if (indexChanged) {
            notifyIndexChanged(bck);
        } else {
            notifyStackChanged();
        }

        return true;
    }

    /**
     * Executing pending transactions first makes the committed change visible before listeners
     * read the current fragment. Each listener is cast to TabChangeListener, so any other
     * NavigationListener implementation throws ClassCastException.
     */
    public final void notifyStackChanged() {
        fragmentManager.executePendingTransactions();
        for (NavigationListener listener : listeners) {
            BaseFragment2 fragment = getCurrentFragment();
            TabChangeListener l = (TabChangeListener) listener;
            l.activity.updateTabBar(fragment);
            MservicesActivity.showPageOf(l.activity, fragment);
            if (l.callback != null)
                l.callback.run();
        }
    }

    public BaseFragment2 getCurrentFragment() {
        return stacks[currentIndex].peek();
    }

    /**
     * Returns the counter and then increments it, so the first tag is "1".
     */
    public final String nextTag() {
        return String.valueOf(tagCounter++);
    }

    public void pushFragment(BaseFragment2 fragment) {
        String bck = null;
        String currentTag = null;

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        applyAnimations(transaction, true);

        // A top fragment that reports isRetained is removed and replaced, so back cannot return to
        // it; otherwise it is only detached and stays on the stack.
        if (stacks[currentIndex].size() > 0 && stacks[currentIndex].peek().isRetained()) {
            bck = stacks[currentIndex].pop().getTag();
            Fragment fragment2 = fragmentManager.findFragmentByTag(bck);
            transaction.remove(fragment2);
        } else {
            detachTop(transaction);
        }

        stacks[currentIndex].items.add(fragment);
        currentTag = nextTag();

        transaction.add(containerId, stacks[currentIndex].peek(), currentTag);

        transaction.commitAllowingStateLoss();

        notifyStackChanged();
    }

    public final void applyAnimations(FragmentTransaction transaction, boolean push) {
        if (stacks[currentIndex].size() == 0)
            return;
        BaseFragment2 bck = getCurrentFragment();
        // Only an animation type with ordinal 1 slides: in from the right on a push, in from the
        // left on a pop.
        if (bck.getAnimationType().ordinal() == 1) {
            if (push) {
                transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            }
        }
    }

    public final void detachTop(FragmentTransaction transaction) {
        if (stacks[currentIndex].size() == 0)
            return;
        String tag = stacks[currentIndex].peek().getTag();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.detach(fragment);
        }
    }

    /**
     * Works like notifyStackChanged, except each listener first gets onResult with the tab that
     * was left and the tab now shown.
     */
    public final void notifyIndexChanged(int previous) {
        fragmentManager.executePendingTransactions();
        for (NavigationListener listener : listeners) {
            TabChangeListener l = (TabChangeListener) listener;
            l.onResult(previous, currentIndex);
            BaseFragment2 fragment = getCurrentFragment();
            l.activity.updateTabBar(fragment);
            MservicesActivity.showPageOf(l.activity, fragment);
            if (l.callback != null)
                l.callback.run();
        }
    }

}
