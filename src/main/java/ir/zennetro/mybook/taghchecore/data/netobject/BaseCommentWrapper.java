/*
 * Shared base for comment data passed through a Bundle. Subclasses decide how serialize stores the
 * object, and deserialize reads whatever sits under BUNDLE_KEY.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import android.os.Bundle;

import java.io.Serializable;

public abstract class BaseCommentWrapper implements Serializable {
    public static final String BUNDLE_KEY = "BaseCommentWrapper";

    public String nickname;
    public String creationDate;
    public String comment;
    public String profileImageUri;
    public int likeCount;
    public boolean isLiked = false;
    /**
     * Transient, so Java serialization skips it and a deserialized copy has it false.
     */
    public transient boolean isLocked = false;
    public float rate = 0;
    public boolean isExpanded = false;
    public boolean verifiedAccount;

    public int accountId;

    public BaseCommentWrapper() {
    }

    public BaseCommentWrapper(float rate) {
        this.rate = rate;
    }

    /**
     * A missing key yields null; a stored object of another type throws ClassCastException.
     */
    public static BaseCommentWrapper deserialize(Bundle bundle) {
        return (BaseCommentWrapper) bundle.get(BUNDLE_KEY);
    }

    public boolean isExpanded() {
        return isExpanded;
    }


    public void setCollapsed() {
        this.isExpanded = false;
    }

    public void setExpanded() {
        this.isExpanded = true;
    }

    public abstract Bundle serialize(Bundle out);
}
