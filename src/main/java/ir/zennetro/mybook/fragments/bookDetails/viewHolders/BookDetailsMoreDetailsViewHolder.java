/*
 * Declares a BaseViewHolder subtype that adds no fields or methods.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import unnamed.BaseViewHolder;

public class BookDetailsMoreDetailsViewHolder extends BaseViewHolder {
}
