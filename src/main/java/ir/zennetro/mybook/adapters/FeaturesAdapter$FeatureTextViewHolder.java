/*
 * Empty holder type taken by the feature text injector's methods.
 */
package ir.zennetro.mybook.adapters;

public class FeaturesAdapter$FeatureTextViewHolder {
}
