/*
 * Sends Google Analytics hits and passes plain events on to AnalyticsTracker. One shared instance
 * from getInstance holds the settings given to configure or setUserId. The two trackers are built
 * lazily on first use from trackingId and secondaryTrackingId, so configure has to run before the
 * first tracker call or the tracker is built with a null id and the default rate. Events and
 * screen views use the primary tracker and need Play Services; product and promotion hits go to
 * the secondary tracker without that check or the enabled flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DialogHelper {

    static {
        DialogHelper.class.getSimpleName();
    }

    /**
     * Created lazily without locking; it keeps the context from the first call, and later contexts
     * are ignored.
     */
    public static DialogHelper instance;

    public String trackingId = null;
    public Tracker primaryTracker;
    /**
     * Percentage of hits to send, applied only when the primary tracker is first built.
     */
    public double sampleRate = 100.00; // 0.0 - 100.0
    public Context context;
    public boolean enabled = true;
    public boolean sendUserId;
    /**
     * Sent as the analytics user id only when sendUserId is set and the value is positive.
     */
    public int userId;
    public String secondaryTrackingId = null;
    public Tracker secondaryTracker;
    public double secondarySampleRate = 100.00; // 0.0 - 100.0

    public DialogHelper(Context context) {
        this.context = context;
    }

    public static DialogHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DialogHelper(context);
        }
        return instance;
    }

    /**
     * Id, sample rate and version are read only when the tracker is built, so later configure
     * calls change only the uid, which is applied on every call; a uid set earlier stays on the
     * tracker.
     */
    public final synchronized Tracker getPrimaryTracker() {
        if (this.primaryTracker == null) {
            GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
            this.primaryTracker = ga.newTracker(trackingId);
            this.primaryTracker.enableAdvertisingIdCollection(true);
            this.primaryTracker.enableAutoActivityTracking(false);
            this.primaryTracker.enableExceptionReporting(true);
            int vCode;
            try {
                // Falls back to version code 0 if the package lookup fails.
                vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                vCode = 0;
            }
            this.primaryTracker.setAppVersion(vCode+"");
            this.primaryTracker.setSampleRate(sampleRate);
        }
        if (sendUserId && userId > 0) {
            this.primaryTracker.set("&uid", String.valueOf(userId));
        }
        return this.primaryTracker;
    }

    /**
     * The Firebase user id is updated only for positive ids; zero or negative ids leave any
     * earlier id in place.
     */
    public void configure(String trackingId, double sampleRate,
                          String secondaryTrackingId, double secondarySampleRate,
                          int userId, boolean sendUserId, boolean enabled) {
        this.trackingId = trackingId;
        this.sampleRate = sampleRate;
        this.secondaryTrackingId = secondaryTrackingId;
        this.secondarySampleRate = secondarySampleRate;
        this.userId = userId;
        this.sendUserId = sendUserId;
        this.enabled = enabled;
        if (userId > 0) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.getInstance(context).analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserId(String.valueOf(userId));
            }
        }
    }

    public void setUserId(int userId, boolean sendUserId) {
        this.userId = userId;
        this.sendUserId = sendUserId;
        if (userId > 0) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.getInstance(context).analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserId(String.valueOf(userId));
            }
        }
    }

    /**
     * Built the same way as the primary tracker, but with the secondary id and sample rate.
     */
    public final synchronized Tracker getSecondaryTracker() {
        if (this.secondaryTracker == null) {
            GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
            this.secondaryTracker = ga.newTracker(secondaryTrackingId);
            this.secondaryTracker.enableAdvertisingIdCollection(true);
            this.secondaryTracker.enableAutoActivityTracking(false);
            this.secondaryTracker.enableExceptionReporting(true);
            int vCode;
            try {
                vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                vCode = 0;
            }
            this.secondaryTracker.setAppVersion(vCode+"");
            this.secondaryTracker.setSampleRate(secondarySampleRate);
        }
        if (sendUserId && userId > 0) {
            this.secondaryTracker.set("&uid", String.valueOf(userId));
        }
        return this.secondaryTracker;
    }

    /**
     * Does nothing when disabled. Nulls become empty strings only inside the Play Services branch,
     * so AnalyticsTracker gets empty strings when Play Services is available and the original
     * nulls otherwise.
     */
    public void sendEvent(String category, String action, String label) {
        if (!enabled) {
            return;
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS) {
            Tracker tracker = getPrimaryTracker();

            if (category == null)
                category = "";
            if (action == null)
                action = "";
            if (label == null)
                label = "";

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
        AnalyticsTracker.getInstance(context).trackEvent(category, action, label);
    }

    /**
     * Null or empty screen names are skipped, and screen views are not passed to AnalyticsTracker.
     */
    public void sendScreenView(final CharSequence screen) {
        if (!enabled)
            return;
        if (screen != null && !screen.toString().equalsIgnoreCase("") && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS) {
            Tracker tracker = getPrimaryTracker();
            tracker.setScreenName(screen.toString());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Sends an ecommerce "click" action tagged with the list name through the secondary tracker,
     * whatever the enabled flag says.
     */
    public void sendProductClick(int bookId, String bookName, String category, String variant,
                                 String brand, int positionInList, String listName, String eventCategory,
                                 String eventAction, String eventLabel) {
        Product product = new Product()
                .setId(Integer.toString(bookId))
                .setName(bookName)
                .setCategory(category)
                .setBrand(brand)
                .setVariant(variant)
                .setPosition(positionInList);
        ProductAction productAction = new ProductAction("click")
                .setProductActionList(listName);
        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel);
        getSecondaryTracker().send(hitBuilder.build());
        String message = "\nbookId: " + bookId +
                "\nbookName: " + bookName +
                "\ncategory: " + category +
                "\nBrand: " + brand +
                "\nVariant" + variant +
                "\npositionInList: " + positionInList +
                "\nlistName: " + listName;
    }

    /**
     * The screen name set here stays on the secondary tracker and also applies to its later hits.
     */
    public void sendProductDetail(int bookId, String bookName, String category, String variant,
                                  String brand, String screenName) {
        Product product = new Product()
                .setId(Integer.toString(bookId))
                .setName(bookName)
                .setCategory(category)
                .setBrand(brand)
                .setVariant(variant);
        ProductAction productAction = new ProductAction("detail");
        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder()
                .addProduct(product)
                .setProductAction(productAction);
        Tracker tracker = getSecondaryTracker();
        tracker.setScreenName(screenName);
        tracker.send(hitBuilder.build());
        String message = "\nbookId: " + bookId +
                "\nbookName: " + bookName +
                "\ncategory: " + category +
                "\nBrand: " + brand +
                "\nVariant" + variant;
    }

    public void sendPromotionClick(String id, String name, int positionInList, String positionName,
                                   String eventCategory, String eventAction, String eventLabel) {
        // The position joins name and index, so "home" and 3 give "home|3".
        Promotion promotion = new Promotion()
                .setId(id)
                .setName(name)
                .setPosition(positionName + "|" + Integer.toString(positionInList));
        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction(Promotion.ACTION_CLICK)
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel);
        getSecondaryTracker().send(hitBuilder.build());
        String message = "\nid: " + id +
                "\nname: " + name +
                "\nposition: " + positionName + "|" + Integer.toString(positionInList);
    }
}
