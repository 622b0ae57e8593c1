package unnamed;

import java.io.File;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Sends one crash report as a multipart POST on its own thread.
 */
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
            HttpPost post = new HttpPost("https://rink.hockeyapp.net/api/2/apps/" + appId + "/crashes/upload");
            FormUploadEntity multiPartEntity = new FormUploadEntity();
            FileContent attachment = new FileContent(new File(attachmentPath));
            multiPartEntity.parts.addPart(new FormPart("attachment0", attachment));
            // dirty is set after every added part, so the entity is marked changed each time its
            // part list grows.
            multiPartEntity.dirty = true;
            FileContent log = new FileContent(new File(logPath));
            multiPartEntity.parts.addPart(new FormPart("log", log));
            multiPartEntity.dirty = true;
            FileContent description = new FileContent(new File(descriptionPath));
            multiPartEntity.parts.addPart(new FormPart("description", description));
            multiPartEntity.dirty = true;
            TextContent contactPart = new TextContent(contact);
            multiPartEntity.parts.addPart(new FormPart("contact", contactPart));
            multiPartEntity.dirty = true;
            TextContent useridPart = new TextContent(userId);
            // Field names are fixed by the upload endpoint, including the capital letters in
            // userID.
            multiPartEntity.parts.addPart(new FormPart("userID", useridPart));
            multiPartEntity.dirty = true;
            post.setEntity(multiPartEntity);
            // The response status is not checked, so the three files are deleted after any
            // completed request, even a rejected one.
            dh.execute(post);
            new File(attachmentPath).delete();
            new File(logPath).delete();
            new File(descriptionPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
