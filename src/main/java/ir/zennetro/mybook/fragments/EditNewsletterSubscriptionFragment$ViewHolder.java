/*
 * Declares an empty holder type with no fields or methods.
 */
package ir.zennetro.mybook.fragments;

public class EditNewsletterSubscriptionFragment$ViewHolder {
}
