/*
 * Upgrades a stored book database schema one version at a time until it reaches the newest layout.
 * migrate takes the schema cache from the handle and runs a chain of version checks. Each check
 * edits tables and then raises oldVersion so that the next check matches. Along the way it drops
 * Account fields and adds fields to BookWrapper, AccountBook and BookFile, chaining transform
 * objects onto some of them. It also creates the highlight, purchase, subscription, reading event
 * and notification tables.
 */
package unnamed;

import java.util.Date;

public class BookDatabaseMigration implements SchemaMigration {

    public BookDatabaseMigration(DatabaseManager manager) {
    }

    // Each step upgrades the schema by one version until the latest one is reached.
    @Override
    public void migrate(DatabaseHandle database, long oldVersion, long newVersion) {
        RealmSchemaCache schema = database.schema;

        // The checks are separate ifs, not else-ifs, so one call falls through every later step.
        // Starting from version 5 runs steps 5 through 13 in order. A version of 0, or one above
        // 13, matches no check and changes nothing.
        if (oldVersion == 1) {
            // removeField returns the table schema for chaining, so all three Account columns are
            // removed in a single step.
            schema.get("Account")
                    .removeField("email")
                    .removeField("phone")
                    .removeField("nickname");
            oldVersion++;
        }

        if (oldVersion == 2) {
            // Each transform is chained after its addField, so it runs on a table that already has
            // the new date column; both transform objects receive this migration.
            schema.get("BookWrapper")
                    .addField("downloadDate", Date.class)
                    .transform(new DownloadDateTransform(this));

            schema.get("AccountBook")
                    .addField("syncDate", Date.class)
                    .transform(new BookSyncDateMapper(this));
            oldVersion++;
        }

        if (oldVersion == 3) {
            schema.get("BookWrapper")
                    .addField("epubLastReadPage", String.class);
            oldVersion++;
        }

        if (oldVersion == 4) {
            // Integer.TYPE and Long.TYPE are int.class and long.class, so these columns are typed
            // as primitives rather than boxed values.
            schema.get("BookWrapper")
                    .addField("type", String.class)
                    .addField("lastAudioFileIndex", Integer.TYPE)
                    .addField("lastAudioFilePosition", Integer.TYPE)
                    .transform(new AudioIndexTransform(this));
            schema.get("BookFile")
                    .addField("duration", Long.TYPE)
                    .addField("sequenceNo", Integer.TYPE)
                    .addField("title", String.class)
                    .addField("link", String.class)
                    .transform(new DefaultFieldsInitializer(this));
            oldVersion++;
        }

        if (oldVersion == 5) {
            schema.get("Account")
                    .removeField("accountBooks");
            oldVersion++;
        }

        if (oldVersion == 6) {
            // BookHighlight must be created before BookWrapper adds its highlights list, because
            // addListField looks the new table up with schema.get. Its own links point at
            // BookWrapper and Account, which earlier steps already use.
            schema.create("BookHighlight")
                    .addField("id", Integer.TYPE, ColumnOptions.PRIMARY_KEY)
                    .addField("serverId", String.class)
                    .addField("localId", String.class)
                    .addField("note", String.class)
                    .addField("chapterIndex", Integer.TYPE)
                    .addField("startAtomId", Long.TYPE)
                    .addField("startOffset", Integer.TYPE)
                    .addField("endAtomId", Long.TYPE)
                    .addField("endOffset", Integer.TYPE)
                    .addField("creationDate", Date.class)
                    .addField("colorIndex", Integer.TYPE)
                    .addField("isChangesCommitted", Boolean.TYPE)
                    .addField("state", Integer.TYPE)
                    .addObjectField("book", schema.get("BookWrapper"))
                    .addObjectField("account", schema.get("Account"));
            schema.get("BookWrapper")
                    .addListField("highlights", schema.get("BookHighlight"));
            schema.get("AccountBook")
                    .addField("lastHighlightVersionNumber", String.class);
            oldVersion++;
        }

        if (oldVersion == 7) {
            schema.get("AccountBook")
                    .addField("state", Integer.TYPE)
                    .transform(new AccountBookStateTransform(this));
            oldVersion++;
        }

        if (oldVersion == 8) {
            // This purchase table stands alone, with no object or list links to the other tables.
            schema.create("PurchaseWrapper")
                    .addField("id", Integer.TYPE, ColumnOptions.PRIMARY_KEY)
                    .addField("status", Integer.TYPE)
                    .addField("message", String.class)
                    .addField("callback", String.class)
                    .addField("itemType", String.class)
                    .addField("orderId", String.class)
                    .addField("packageName", String.class)
                    .addField("sku", String.class)
                    .addField("purchaseTime", Long.TYPE)
                    .addField("purchaseState", Integer.TYPE)
                    .addField("payload", String.class)
                    .addField("token", String.class)
                    .addField("originalJson", String.class)
                    .addField("signature", String.class)
                    .addField("responseCode", Integer.TYPE)
                    .addField("responseMessage", String.class);
            oldVersion++;
        }

        if (oldVersion == 9) {
            // The order rule from step 6 applies here too: Subscription is created first so that
            // BookWrapper can add a subscriptions list pointing at it.
            schema.create("Subscription")
                    .addField("id", Integer.TYPE, ColumnOptions.PRIMARY_KEY)
                    .addField("isActive", Boolean.TYPE)
                    .addObjectField("book", schema.get("BookWrapper"))
                    .addObjectField("account", schema.get("Account"));
            schema.get("BookWrapper")
                    .addListField("subscriptions", schema.get("Subscription"));
            oldVersion++;
        }


        if (oldVersion == 10) {
            schema.create("ReadingEvent")
                    .addField("id", Integer.TYPE, ColumnOptions.PRIMARY_KEY)
                    .addField("localId", String.class)
                    .addField("accountId", Integer.TYPE)
                    .addField("bookId", Integer.TYPE)
                    .addField("openedTime", Date.class)
                    .addField("closedTime", Date.class)
                    .addField("openedPosition", String.class)
                    .addField("closedPosition", String.class)
                    .addField("readTimeSec", String.class)
                    .addField("sign", String.class)
                    .addField("fileType", Integer.TYPE);

            oldVersion++;
        }

        if (oldVersion == 11) {
            // Databases at version 11 or lower create this table here and then get imageUri and
            // imageType from step 13 in the same call.
            schema.create("NotificationWrapper")
                    .addField("id", Integer.TYPE, ColumnOptions.PRIMARY_KEY)
                    .addField("type", Integer.TYPE)
                    .addField("title", String.class)
                    .addField("description", String.class)
                    .addField("creationDate", String.class)
                    .addField("bannerDataJson", String.class)
                    .addField("userId", Integer.TYPE)
                    .addField("seen", Boolean.TYPE);
            oldVersion++;
        }

        if (oldVersion == 12) {
            schema.get("BookWrapper")
                    .addField("currencyPrice", Float.TYPE);
            oldVersion++;
        }

        if (oldVersion == 13) {
            // This is the last step, so oldVersion is not raised. It relies on NotificationWrapper
            // already existing from step 11.
            schema.get("NotificationWrapper")
            .addField("imageUri", String.class)
            .addField("imageType", Integer.TYPE);
        }
    }
}
