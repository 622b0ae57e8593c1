/*
 * Turns an animator resource into a map from animated property name to AnimatorTiming, which holds
 * start delay, duration, interpolator and repeat settings. fromTypedArray resolves a style
 * attribute to a resource ID. fromResource inflates it and flattens one AnimatorSet level.
 * fromAnimators builds the map. getTiming then looks up timings by property name. equals and
 * hashCode depend only on the map contents.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationTimings {
    public final BaseMap<String, AnimatorTiming> timings;

    public AnimationTimings() {
        this.timings = new BaseMap<>();
    }

    public AnimatorTiming getTiming(String name) {
        // A missing key, or a key mapped to null, throws an IllegalArgumentException with no
        // message.
        if (timings.get(name) != null) {
            return timings.get(name);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so a subclass instance is never equal to this one.
        if (o == null || AnimationTimings.class != o.getClass()) {
            return false;
        }
        return this.timings.equals(((AnimationTimings) o).timings);
    }

    @Override
    public int hashCode() {
        // Reads BaseMap's internal hashes, array and size fields directly. Each entry adds its key
        // hash XOR its value hash, so entry order does not matter. For example, key hash 5 with
        // value hash 3 adds 6.
        BaseMap<String, AnimatorTiming> hashMap = this.timings;
        int[] hashes = hashMap.hashes;
        Object[] values = hashMap.array;
        int N = hashMap.size;
        int result = 0;
        int i = 0;
        // keys and values alternate in the array, so values sit at the odd slots
        for (int valueIndex = 1; i < N; valueIndex += 2) {
            Object value = values[valueIndex];
            int keyHash = hashes[i];
            int valueHash = 0;
            if (value != null) {
                valueHash = value.hashCode();
            }
            result += valueHash ^ keyHash;
            i++;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('\n');
        stringBuilder.append(AnimationTimings.class.getName());
        stringBuilder.append('{');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" timings: ");
        // Entries are written by StringUtils.appendMapEntries, which also gets the closing "}\n".
        return StringUtils.appendMapEntries(stringBuilder, this.timings, "}\n");
    }

    public static AnimationTimings fromTypedArray(Context context, TypedArray styledAttributes, int index) {
        // A missing attribute or a resource ID of 0 yields null rather than an exception.
        if (styledAttributes.hasValue(index)) {
            int resourceId = styledAttributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return fromResource(context, resourceId);
            }
        }
        return null;
    }

    public static AnimationTimings fromResource(Context context, int resourceId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resourceId);
            // Only the set's direct children are used. A nested AnimatorSet is not an
            // ObjectAnimator, so fromAnimators throws and the catch below returns null.
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            }
            return null;
        } catch (Exception exception) {
            StringUtils.newStringBuilder("Can't load animation resource ID #0x").append(Integer.toHexString(resourceId)).toString();
            return null;
        }
    }

    public static AnimationTimings fromAnimators(List<Animator> animators) {
        AnimationTimings timings = new AnimationTimings();
        int N = animators.size();
        for (int i = 0; i < N; i++) {
            Animator animator = animators.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // A null interpolator and three platform interpolator classes are replaced with
                // AnimationUtils2 ones. Any other interpolator is kept as it is.
                if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                    interpolator = AnimationUtils2.easeInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = AnimationUtils2.easeOutInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = AnimationUtils2.easeInOutInterpolator;
                }
                AnimatorTiming timing = new AnimatorTiming(startDelay, duration, interpolator);
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                // Each timing is stored under the ObjectAnimator's property name.
                timings.timings.put(propertyName, timing);
            } else {
                // Every animator must be an ObjectAnimator, since only those carry a property name
                // to key the timing.
                throw new IllegalArgumentException(StringUtils.concatObjects("Animator must be an ObjectAnimator: ", animator));
            }
        }
        return timings;
    }
}
