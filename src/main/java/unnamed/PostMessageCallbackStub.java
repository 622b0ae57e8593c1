/*
 * Adds nothing to ya.a; the PostMessageService argument is not stored.
 */
package unnamed;

import android.support.customtabs.PostMessageService;

public class PostMessageCallbackStub extends ya.a {
    public PostMessageCallbackStub(PostMessageService postMessageService) {
    }

}
