/*
 * Declares a fragment that adds nothing to BaseFragment2.
 */
package ir.zennetro.mybook.fragments;

import unnamed.BaseFragment2;

public class NewsletterSettingFragment extends BaseFragment2 {
}
