/*
 * Wraps an array of CategoryWrapper entries, null until assigned.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.CategoryWrapper;

public class CategoriesResponse {
    public CategoryWrapper[] categories;
}
