/*
 * Abstract base class that adds no members of its own to BaseFragment2.
 */
package ir.zennetro.mybook.fragments;

import unnamed.BaseFragment2;

public abstract class SearchSelectableFragment extends BaseFragment2 {
}
