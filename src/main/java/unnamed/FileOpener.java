package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileOpener implements OutputStreamFactory {

    /**
     * The host argument is not stored.
     */
    public FileOpener(BookDownloadManager2 host) {}

    @Override
    public OutputStream openOutputStream(String authorizationHeader, String permissionGroups, String userLevelPermissions) {
        try {
            // All three strings must be non-empty, and the last two must split into exactly two
            // colon-separated parts. Otherwise this falls back to appending to the file named by
            // authorizationHeader.
            if (!AppUtils.isNullOrEmpty(authorizationHeader) && !AppUtils.isNullOrEmpty(permissionGroups) && !AppUtils.isNullOrEmpty(userLevelPermissions)) {
                String[] oauthToken = permissionGroups.split(":");
                String[] commentLevelPermission = userLevelPermissions.split(":");

                if (oauthToken.length == 2 && commentLevelPermission.length == 2) {
                    String token = oauthToken[1];
                    // A non-numeric part throws NumberFormatException, which the catch turns into
                    // the plain file fallback.
                    int permission = Integer.valueOf(commentLevelPermission[1]);
                    // Modes 3 and 4 are written through NativeOutputStream with the given token.
                    return permission == 4 || permission == 3 ? new NativeOutputStream
                            (authorizationHeader, token) : new FileOutputStream
                            (authorizationHeader, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Append mode keeps existing content. Returns null if the file cannot be opened.
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(authorizationHeader, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return outputStream;
    }

    /**
     * Returns 16 only when the second colon part is 3 or 4, the same values that select
     * NativeOutputStream. Nothing here catches a non-numeric part, and email is not read.
     */
    @Override
    public int getOpenFlags(String email, String dateTimeFormat2) {
        int flags = 0;

        if (!AppUtils.isNullOrEmpty(dateTimeFormat2)) {
            String[] split = dateTimeFormat2.split(":");
            if (split.length == 2) {
                int userCommentLevel = Integer.valueOf(split[1]);
                if (userCommentLevel == 4 || userCommentLevel == 3) {
                    flags = 16;
                }
            }
        }
        return flags;
    }
}
