/*
 * Supplies the user id, contact and description that HockeyApp's crash manager attaches to a
 * report. They come from a DownloadFailureHandler's context and one DownloadItem. The user id is
 * always BookDownloadManager2.defaultString. The contact comes from the stored account. The
 * description combines the download's details with CrashHandler's general report text.
 */
package unnamed;

import android.content.Context;

import net.hockeyapp.android.CrashManagerListener;

import ir.zennetro.mybook.taghchecore.data.Account;

public class SubscriptionDetailsItem extends CrashManagerListener {
    public final DownloadFailureHandler handler;
    public final DownloadItem item;

    public SubscriptionDetailsItem(DownloadFailureHandler downloadFailureHandler, DownloadItem downloadItem) {
        this.handler = downloadFailureHandler;
        this.item = downloadItem;
    }

    @Override
    public String getUserID() {
        return BookDownloadManager2.defaultString;
    }

    @Override
    public String getContact() {
        // Only when AppUtils.hasEmailAndPhone passes is a contact sent: the account's email wins,
        // and the phone is used when the email is null or empty; otherwise null is returned.
        if (AppUtils.hasEmailAndPhone(this.handler.context)) {
            Account account = PreferenceStore2.getInstance(this.handler.context).getAccount();
            if (!AppUtils.isNullOrEmpty(account.email)) {
                return account.email;
            }
            return account.phone;
        }
        return null;
    }

    @Override
    public String getDescription() {
        // A null item adds no download section. Otherwise the item is cast to DownloadTask, which
        // it must be, and its id, source, destination and both statuses are listed, followed by a
        // blank line.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        // A null item gives no request section; otherwise this casts to DownloadTask and lists
        // id, source, destination and both statuses, ending with a blank line.
        stringBuilder2.append(this.item == null ? "" : "id: " + ((DownloadTask) this.item).id + "\n" + "source: " + ((DownloadTask) this.item).url + "\n" + "destination: " + ((DownloadTask) this.item).path + "\n" + "detailStatus: " + ((DownloadTask) this.item).errorCode + "\n" + "status: " + ((DownloadTask) this.item).state + "\n\n");
        // stringBuilder2 now points at stringBuilder, so the following append of
        // CrashHandler.buildDescription(-1, false) lands in the builder that is returned, after
        // the download section.
        stringBuilder2 = stringBuilder.append(stringBuilder2.toString());
        Context context = this.handler.context;
        stringBuilder2.append(CrashHandler.buildDescription(-1, false));
        return stringBuilder.toString();
    }
}
