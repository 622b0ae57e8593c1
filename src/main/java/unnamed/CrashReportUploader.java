/*
 * Uploads one crash report on its own thread. run posts three files and two text fields as a
 * multipart form to the HockeyApp crash-upload endpoint for appId, then deletes the three files.
 * Call start() rather than run() so the blocking network call stays off the caller's thread. Any
 * failure is only printed.
 */
package unnamed;

import java.io.File;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public final class CrashReportUploader extends Thread {

    public final String appId;

    public final String attachmentPath;

    public final String logPath;

    public final String descriptionPath;

    public final String contact;

    public final String userId;

    public CrashReportUploader(String appId, String attachmentPath, String logPath, String descriptionPath, String contact, String userId) {
        super();
        this.appId = appId;
        this.attachmentPath = attachmentPath;
        this.logPath = logPath;
        this.descriptionPath = descriptionPath;
        this.contact = contact;
        this.userId = userId;
    }

    @Override
    public void run() {

        try {
            DefaultHttpClient dh = new DefaultHttpClient();
            // appId is concatenated into the path without escaping, so it must already be
            // URL-safe.
            HttpPost post = new HttpPost("https://rink.hockeyapp.net/api/2/apps/" + appId + "/crashes/upload");
            MultipartEntity multiPartEntity = new MultipartEntity();
            FileBody attachment = new FileBody(new File(attachmentPath));
            // The part names attachment0, log, description, contact and userID are the field names
            // the endpoint receives, so renaming one changes the request.
            multiPartEntity.addPart(new FormBodyPart("attachment0", attachment));
            FileBody log = new FileBody(new File(logPath));
            multiPartEntity.addPart(new FormBodyPart("log", log));
            FileBody description = new FileBody(new File(descriptionPath));
            multiPartEntity.addPart(new FormBodyPart("description", description));
            StringBody contactPart = new StringBody(contact);
            multiPartEntity.addPart(new FormBodyPart("contact", contactPart));
            StringBody useridPart = new StringBody(userId);
            multiPartEntity.addPart(new FormBodyPart("userID", useridPart));
            post.setEntity(multiPartEntity);
            // The files are deleted once execute returns; the response is not inspected first.
            dh.execute(post);
            new File(attachmentPath).delete();
            new File(logPath).delete();
            new File(descriptionPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
