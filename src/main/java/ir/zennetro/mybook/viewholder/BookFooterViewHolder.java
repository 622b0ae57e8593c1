/*
 * Footer holder that adds no fields or methods to BaseViewHolder.
 */
package ir.zennetro.mybook.viewholder;

import unnamed.BaseViewHolder;

public class BookFooterViewHolder extends BaseViewHolder {
}
