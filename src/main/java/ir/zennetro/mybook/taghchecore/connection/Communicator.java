/*
 * Gathers the app's calls to several HTTP backends behind static methods built on Retrofit 1 and
 * OkHttp. setContext has to run first, because the service getters read the shared Context for the
 * bundled trust store and the cache directory, and the helpers use it to build request bodies,
 * read the stored session and look up the offline message. Each getter builds one RestAdapter on
 * first use, routes its base URL through endpoint, and keeps the proxy in a static field. The
 * public helpers check connectivity, assemble a request object and pass it with a callback wrapper
 * to a proxy method, which runs asynchronously and replies through that wrapper.
 */
package ir.zennetro.mybook.taghchecore.connection;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.NewsletterSettingWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.NewsletterSubscribedItemWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.SignupDataWrapper;
import ir.zennetro.mybook.taghchecore.data.request.ArchiveBooksRequest;
import ir.zennetro.mybook.taghchecore.data.request.ChangeNicknameRequest;
import ir.zennetro.mybook.taghchecore.data.request.ChangePassRequest;
import ir.zennetro.mybook.taghchecore.data.request.CheckInRequest;
import ir.zennetro.mybook.taghchecore.data.request.CheckUpdateRequest;
import ir.zennetro.mybook.taghchecore.data.request.ForgotPassRequest;
import ir.zennetro.mybook.taghchecore.data.request.GenericRequest;
import ir.zennetro.mybook.taghchecore.data.request.GetReviewRequest;
import ir.zennetro.mybook.taghchecore.data.request.HighlightPushRequest;
import ir.zennetro.mybook.taghchecore.data.request.KeepUpdateRequest;
import ir.zennetro.mybook.taghchecore.data.request.LibDiffRequest;
import ir.zennetro.mybook.taghchecore.data.request.LikeCommentRequest;
import ir.zennetro.mybook.taghchecore.data.request.LoginRequest;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.request.PullReadingEventRequest;
import ir.zennetro.mybook.taghchecore.data.request.PushReadingEventRequest;
import ir.zennetro.mybook.taghchecore.data.request.SendCommentRequest;
import ir.zennetro.mybook.taghchecore.data.request.SendFeedBackRequest;
import ir.zennetro.mybook.taghchecore.data.request.SendGiftRequest;
import ir.zennetro.mybook.taghchecore.data.request.SendQuoteCommentRequest;
import ir.zennetro.mybook.taghchecore.data.request.SignUpRequest;
import ir.zennetro.mybook.taghchecore.data.request.UpdateAccountDetailRequest;
import ir.zennetro.mybook.taghchecore.data.request.VerifyEmailRequest;
import ir.zennetro.mybook.taghchecore.data.request.VerifyPhoneRequest;
import ir.zennetro.mybook.taghchecore.data.response.BookInfoResponse;
import ir.zennetro.mybook.taghchecore.data.response.BooksBoxesResponse;
import ir.zennetro.mybook.taghchecore.data.response.CategoriesResponse;
import ir.zennetro.mybook.taghchecore.data.response.CheckInResponse;
import ir.zennetro.mybook.taghchecore.data.response.CheckInTokenResponse;
import ir.zennetro.mybook.taghchecore.data.response.CommentsListResponse;
import ir.zennetro.mybook.taghchecore.data.response.GetCurrencyResponse;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPullResponse;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPushResponse;
import ir.zennetro.mybook.taghchecore.data.response.KeepUpdateResponse;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiffResponse;
import ir.zennetro.mybook.taghchecore.data.response.LocationsResponse;
import ir.zennetro.mybook.taghchecore.data.response.LoginResponse;
import ir.zennetro.mybook.taghchecore.data.response.NewsletterResponse;
import ir.zennetro.mybook.taghchecore.data.response.NewsletterSettingResponse;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.data.response.PullReadingEventResponse;
import ir.zennetro.mybook.taghchecore.data.response.PushReadingEventResponse;
import ir.zennetro.mybook.taghchecore.data.response.QuoteCommentsListResponse;
import ir.zennetro.mybook.taghchecore.data.response.QuoteListResponse;
import ir.zennetro.mybook.taghchecore.data.response.ReviewResponse;
import ir.zennetro.mybook.taghchecore.data.response.SearchResponse;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;
import ir.zennetro.mybook.taghchecore.events.LoginFailedEvent;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import unnamed.BooksBoxesListener;
import unnamed.RawResourceIds;
import unnamed.ResourceIds2;
import de.greenrobot.event.EventBus;
import unnamed.RequestCallback;
import unnamed.CancelableRequest;
import unnamed.ServerHostnameVerifier;
import unnamed.ReviewResponseCallback;
import unnamed.LoginSuccessCallback;
import unnamed.SessionHeaderInterceptor;
import unnamed.LoginCallback;
import com.google.gson.GsonBuilder;
import unnamed.LoginCallback2;
import unnamed.UrlResponseCallback;
import unnamed.CurrencyCallback;
import unnamed.PreferenceStore2;
import unnamed.BooksBoxesCallback;
import unnamed.AppUtils;
import unnamed.BooksBoxesRequestHandle;
import unnamed.SessionHeaderInterceptor2;
import unnamed.BaseRequestCallback;
import unnamed.PostRequestInterceptor;
import com.google.gson.internal.bind.DateTypeAdapter;
import unnamed.DateDeserializer;
import unnamed.HighlightRequestInterceptor;
import unnamed.KeyStoreTrustManager;
import unnamed.LibraryDiffCallback;
import unnamed.ServerResponseCallback;

/**
 * Holds only static state, so every caller in the process shares the same Context, proxies and
 * serverUrl, and changing one of these fields affects all later calls.
 */
public class Communicator {

    public static boolean initialized;
    /**
     * applySslSettings and getBookService dereference this directly, so they fail until setContext
     * has stored a value; the helpers also pass it into request objects and use it for the offline
     * message.
     */
    public static Context context;
    /**
     * Each proxy field stays null until its getter first succeeds. Setting one back to null makes
     * the next getter call build a fresh adapter, for example after serverUrl changes.
     */
    public static PostService postService;
    public static HighlightService highlightService;
    public static BookService bookService;
    public static PrivazoService privazoService;
    public static QuoteService quoteService;
    /**
     * Uses a 12-hour pattern with an AM/PM marker and the device default locale, so month
     * abbreviations follow the device language.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
    /**
     * Holds the 24-hour pattern first and the 12-hour pattern with marker second.
     */
    public static String[] dateFormats = new String[]{"MMM dd, yyyy HH:mm:ss", "MMM dd, yyyy hh:mm:ss a"};

    /**
     * applySslSettings passes this to KeyStore.load for the bundled trust store; if it does not
     * match the resource, load throws and applySslSettings rethrows the error as a
     * RuntimeException.
     */
    public static String keystorePassword = "123456";
    /**
     * Sets the first size in bytes that getBookService tries for its response cache, 100,000,000,
     * counted in decimal units and not in powers of two.
     */
    public static long maxCacheSize = 100 * 1000 * 1000;
    /**
     * Sets the amount getBookService subtracts after each failed Cache construction; with these
     * values at most ten sizes are tried, from 100,000,000 down to 10,000,000.
     */
    public static long cacheSizeStep = 10 * 1000 * 1000;

    /**
     * Scheme, host and port of a stand-in server for all five services (e.g. http://127.0.0.1:8080),
     * from the system property "mybook.serverUrl" or set by a test; null keeps the real servers.
     */
    public static String serverUrl = System.getProperty("mybook.serverUrl");

    public static String endpoint(String url) {
        return serverUrl == null || serverUrl.isEmpty() ? url : serverUrl + url.substring(url.indexOf('/', 8));
    }

    /**
     * Keeps whatever Context is passed in a static field for the life of the process, where every
     * later getter and helper can read it.
     */
    public static void setContext(Context con) {
        context = con;
    }

    /**
     * Forwards a finished server response to the given callback, if there is one.
     */
    public static void dispatchResponse(ServerResponseCallback response, RequestCallback callback) {
        // A null callback makes this a no-op. isSuccessful alone picks the branch, and the
        // response's errorMessage text is what reaches whichever handler runs, onSuccess included.
        if (callback != null) {
            if (response.isSuccessful) {
                callback.onSuccess(response.errorMessage);
            } else {
                callback.onError(response.errorMessage);
            }
        }
    }

    public interface PostService {
        @POST("/ForgotPass")
        void forgotPass(@Body ForgotPassRequest obj, Callback<PostServiceResponse> callback);

        /**
         * Both login, with a hashed password, and refreshLogin, with null credentials, post to
         * this endpoint.
         */
        @POST("/Login")
        void Login(@Body LoginRequest obj, Callback<LoginResponse> callback);

        /**
         * Serves as the email variant of the OTP login; loginWithPhoneOrEmail picks it when
         * companyId is null or empty and LoginWithPhone otherwise.
         */
        @POST("/Otp/Email/Login")
        void LoginWithEmail(@Body LoginRequest obj, Callback<PostServiceResponse> callback);

        @POST("/Otp/Phone/Login")
        void LoginWithPhone(@Body LoginRequest obj, Callback<PostServiceResponse> callback);

        /**
         * resetPassword chooses between this and changePassWithPhone using the same companyId test
         * as the OTP login pair.
         */
        @POST("/Otp/Email/ChangePass")
        void changePassWithEmail(@Body ForgotPassRequest obj, Callback<PostServiceResponse> callback);

        @POST("/Otp/Phone/ChangePass")
        void changePassWithPhone(@Body ForgotPassRequest obj, Callback<PostServiceResponse> callback);

        @POST("/ChangeNickName")
        void ChangeNickName(@Body ChangeNicknameRequest obj, Callback<PostServiceResponse> callback);

        @POST("/SignUp")
        void signUp(@Body SignUpRequest obj, Callback<PostServiceResponse> callback);

        @POST("/ReportComment")
        void reportComment(@Body LikeCommentRequest obj, Callback<PostServiceResponse> callback);

        @POST("/SignUpWithPhone")
        void signUpWithPhoneNumber(@Body SignUpRequest obj, Callback<PostServiceResponse> callback);

        @POST("/SendFeedBack")
        void sendFeedBack(@Body SendFeedBackRequest obj, Callback<PostServiceResponse> callback);

        @POST("/ForgotPassWithPhone")
        void forgotPassWithPhoneNumber(@Body ForgotPassRequest obj, Callback<PostServiceResponse> callback);

        @POST("/GetCurrency")
        void getCurrency(@Body GenericRequest obj, Callback<GetCurrencyResponse> callback);

        @POST("/checkForUpdate")
        void checkForUpdate(@Body CheckUpdateRequest obj, Callback<PostServiceResponse> callback);

        @POST("/sendReview")
        void sendReview(@Body SendCommentRequest obj, Callback<PostServiceResponse> callback);

        @POST("/ReplyComment")
        void ReplyComment(@Body SendCommentRequest obj, Callback<PostServiceResponse> callback);

        @POST("/orderBook")
        void orderBook(@Body OrderBookRequest obj, Callback<OrderBookResponse> callback);

        @POST("/VerifyPhone")
        void verifyPhone(@Body VerifyPhoneRequest obj, Callback<LoginResponse> callback);

        /**
         * verifySignupOtp and verifyOtp both post here and both wrap the reply in
         * LoginSuccessCallback.
         */
        @POST("/Otp/Verify")
        void verifyOTP(@Body VerifyPhoneRequest obj, Callback<LoginResponse> callback);

        @POST("/ArchiveBooks")
        void archiveBooks(@Body ArchiveBooksRequest obj, Callback<PostServiceResponse> callback);


        @POST("/AddPhoneToAccount")
        void addPhoneToAccount(@Body UpdateAccountDetailRequest obj, Callback<PostServiceResponse> callback);

        @POST("/markAsRead")
        void markAsRead(@Body ArchiveBooksRequest obj, Callback<PostServiceResponse> callback);

        @POST("/markAsUnread")
        void markAsUnread(@Body ArchiveBooksRequest obj, Callback<PostServiceResponse> callback);

        @POST("/BookmarkBooks")
        void markAsBookmarked(@Body ArchiveBooksRequest obj, Callback<PostServiceResponse> callback);

        @POST("/ReturnBooks")
        void unsubscribeBooks(@Body ArchiveBooksRequest obj, Callback<PostServiceResponse> callback);

        @POST("/RemoveEmailFromAccount")
        void removeEmailFromAccount(@Body UpdateAccountDetailRequest obj, Callback<PostServiceResponse> callback);

        @POST("/Logout")
        void logout(@Body GenericRequest obj, Callback<PostServiceResponse> callback);

        @POST("/AddEmailToAccount")
        void addEmailToAccount(@Body UpdateAccountDetailRequest obj, Callback<PostServiceResponse> callback);

        @POST("/RemovePhoneFromAccount")
        void removePhoneFromAccount(@Body UpdateAccountDetailRequest obj, Callback<PostServiceResponse> callback);

        @POST("/ChangePass")
        void changePass(@Body ChangePassRequest obj, Callback<PostServiceResponse> callback);

        @POST("/VerifyAddPhoneToAccount")
        void verifyPhoneForAddPhone(@Body VerifyPhoneRequest req, Callback<PostServiceResponse> callback);

        @POST("/VerifyAddEmailToAccount")
        void verifyEmailForAddEmail(@Body VerifyEmailRequest req, Callback<PostServiceResponse> callback);

        @POST("/clearReviewLike")
        void clearReviewLike(@Body LikeCommentRequest req, Callback<PostServiceResponse> callback);

        @POST("/getReview")
        void getReview(@Body GetReviewRequest req, Callback<ReviewResponse> callback);
        @POST("/likeReview")
        void likeComment(@Body LikeCommentRequest req, Callback<PostServiceResponse> callback);

        @Multipart
        @POST("/PostProfilePicture")
        void PostProfilePicture(@Part("profilePic") TypedFile body, Callback<PostServiceResponse> callback);

        @POST("/SendGift")
        void sendGift(@Body SendGiftRequest req, Callback<UrlResponse> callback);

        /**
         * Takes ServerResponseCallback as its callback parameter type in place of the plain
         * Callback; getLibraryDiff supplies a LibraryDiffCallback here.
         */
        @POST("/GetLibDiff")
        void getLibDiff(@Body LibDiffRequest req, ServerResponseCallback<LibraryDiffResponse> callback);

        @POST("/AddReadingEvents")
        void pushReadHistory(@Body PushReadingEventRequest req, Callback<PushReadingEventResponse> callback);

        @POST("/PullLastReadingPositions")
        void pullReadHistory(@Body PullReadingEventRequest req, Callback<PullReadingEventResponse> callback);

        @POST("/KeepUpdate")
        void keepUpdate(@Body KeepUpdateRequest req, Callback<KeepUpdateResponse> callback);

        @POST("/GoogleSignIn")
        void googleSignIn(@Body LoginRequest obj, Callback<LoginResponse> callback);

        /**
         * The two location lookups are the only GET methods in this interface, and they send no
         * body.
         */
        @GET("/location/token")
        void getLocationToken(Callback<CheckInTokenResponse> callback);

        @GET("/location/list")
        void getLocationList(Callback<LocationsResponse> callback);

        @POST("/location/checkin")
        void checkIn(@Body CheckInRequest req, Callback<CheckInResponse> callback);
    }

    /**
     * Makes a single GET at the adapter's base path with an untyped Object reply, so the base URL
     * chosen when its adapter is built decides where it goes.
     */
    public interface PayService {
        @GET("/")
        void sendPurchaseToken(Callback<Object> callback);
    }

    /**
     * Each method takes the session as an explicit "session" header argument, because
     * getQuoteService installs no request interceptor. The list calls page by a lastId cursor plus
     * size.
     */
    public interface QuoteService {
        @GET("/quotes")
        void getUserQuotes(@Header("session") String session, @Query("trackingData") String trackingData, @Query("accountId") int accountId, @Query("lastId") String lastId, @Query("size")
        int size, Callback<QuoteListResponse> callback);

        @GET("/me/likes")
        void getLikedQuotes(@Header("session") String session, @Query("trackingData") String trackingData, @Query("lastId") String lastId, @Query("size")
        int size, Callback<QuoteListResponse> callback);

        @GET("/quotes")
        void getAllQuotes(@Header("session") String session, @Query("trackingData") String trackingData, @Query("lastId") String lastId, @Query("size")
        int size, @Query("filterId") String filterId, Callback<QuoteListResponse> callback);

        @GET("/quotes")
        void getBookQuotes(@Header("session") String session, @Query("trackingData") String trackingData, @Query("bookId")
        int bookId, @Query("lastId") String lastId, @Query("size")
                           int size, Callback<QuoteListResponse> callback);

        /**
         * Retrofit fills {quoteId} from the quoteId argument and URL-encodes it into the path.
         */
        @GET("/quotes/{quoteId}/comments")
        void getQuoteComments(@Header("session") String session, @Query("trackingData") String trackingData, @Path("quoteId")
        String quoteId, @Query("lastId") String lastId, @Query("size")
                              int size, Callback<QuoteCommentsListResponse> callback);

        @POST("/quotes")
        void sendQuote(@Header("session") String session, @Body QuoteWrapper body, Callback<PostServiceResponse> callback);

        @DELETE("/quotes/{id}")
        void deleteQuote(@Header("session") String session, @Path("id") String id, Callback<PostServiceResponse> callback);

        /**
         * likeQuote and the two comment toggles POST a GenericRequest body, while disLikeQuote and
         * deleteQuote use DELETE with no body.
         */
        @POST("/quotes/{id}/likes")
        void likeQuote(@Header("session") String session, @Path("id") String id, @Body GenericRequest body, Callback<PostServiceResponse> callback);

        @POST("/quotes/{id}/comments/on")
        void turnOnQuoteComment(@Header("session") String session, @Path("id") String id, @Body GenericRequest body, Callback<PostServiceResponse> callback);

        @POST("/quotes/{id}/comments/off")
        void turnOffQuoteComment(@Header("session") String session, @Path("id") String id, @Body GenericRequest body, Callback<PostServiceResponse> callback);

        @DELETE("/quotes/{id}/likes")
        void disLikeQuote(@Header("session") String session, @Path("id") String id, Callback<PostServiceResponse> callback);

        @POST("/comments")
        void sendQuoteComment(@Header("session") String session, @Body SendQuoteCommentRequest body, Callback<PostServiceResponse> callback);
    }


    /**
     * Looks up suggestions with a single GET keyed by the term query parameter.
     */
    public interface SearchService {
        @GET("/gethint")
        void getSuggestions(@Query("term") String term, Callback<SearchResponse> callback);
    }

    /**
     * pullHighlight reads the notes of one book and account at a given versionNo, and
     * pushHighlight posts changes. getHighlightService gives this proxy a Gson instance with its
     * own Date handling for these payloads.
     */
    public interface HighlightService {

        @GET("/notes")
        void pullHighlight(@Query("bookId") int bookId, @Query("accountId") int accountId, @Query("versionNo") String versionNo, Callback<HighlightPullResponse> callback);

        @POST("/notes")
        void pushHighlight(@Body HighlightPushRequest req, Callback<HighlightPushResponse> callback);

    }

    /**
     * Pages by a start offset and size, where QuoteService uses a lastId cursor. getBookService
     * gives this proxy an OkHttp disk cache, so repeated GETs may be answered from the cache when
     * the response headers allow it.
     */
    public interface BookService {

        @GET("/book/{id}/comments")
        void getBookCommentsList(@Header("session") String session, @Query("trackingData") String trackingData, @Path("id") int bookId, @Query("start") int start, @Query("size") int size, Callback<CommentsListResponse> callback);

        @GET("/comment")
        void getFilteredComments(@Header("session") String session, @Query("trackingData") String trackingData, @Query("filters") String filters, @Query("start") int start, @Query("size") int size, Callback<CommentsListResponse> callback);

        @GET("/comment")
        void getLastComments(@Header("session") String session, @Query("trackingData") String trackingData, @Query("start") int start, @Query("size") int size, Callback<CommentsListResponse> callback);

        /**
         * getQuickLinks and getCommentReplies take no session argument, unlike the other
         * BookService calls.
         */
        @GET("/quickLinks")
        void getQuickLinks(@Query("trackingData") String trackingData, Callback<CategoriesResponse> callback);

        @GET("/user/{id}/comments")
        void getUserCommentsList(@Header("session") String session, @Query("trackingData") String trackingData, @Path("id") int userId, @Query("start") int start, @Query("size") int size, Callback<CommentsListResponse> callback);

        @GET("/book/{id}")
        void getBookInfo(@Header("session") String session, @Query("trackingData") String trackingData, @Path("id") int bookId, Callback<BookInfoResponse> callback);

        @GET("/comment/{id}/replies")
        void getCommentReplies(@Query("trackingData") String trackingData, @Path("id") int commentId, @Query("start") int start, @Query("size") int size, Callback<CommentsListResponse> callback);

        /**
         * Sends session as a header and the other six arguments as query parameters in the URL.
         */
        @GET("/everyThing")
        void getEverything(@Header("session") String session, @Query("trackingData") String trackingData, @Query("filters") String filters, @Query("order") int order, @Query("start") int start, @Query("size") int size, @Query("rowSize") int rowSize, Callback<BooksBoxesResponse> callback);

    }

    /**
     * Sends a URL and gets book boxes back; inside this class the only way to reach it is
     * translateUrl2, which re-encodes the URL first.
     */
    public interface PrivazoService {
        @GET("/TranslateUrl")
        void translateUrl(@Query("url") String url, Callback<BooksBoxesWrapper> callback);
    }

    /**
     * Every method takes the session header explicitly, and most POST calls send an untyped Object
     * as the body.
     */
    public interface NewsletterService {

        @POST("/subscription/{userId}/tag/{tag}")
        void addNewsletterSubscription(@Header("session") String session, @Path("userId") int userId, @Path("tag") String tag, @Body Object obj, Callback<Object> callback);

        /**
         * The reply is a bare JSON array, so the callback type is an array and not a wrapper
         * object; paging is by start and count.
         */
        @GET("/subscription/{userId}/tagType/{tagType}")
        void getNewsletterSubscribedItems(@Header("session") String session, @Path("userId") int userId, @Path("tagType") String tagType, @Query("start") int start, @Query("count") int count, Callback<NewsletterSubscribedItemWrapper[]> callback);

        /**
         * The tag to remove goes in the tagType and tagId query parameters, not in the path as it
         * does for addNewsletterSubscription.
         */
        @DELETE("/subscription/{userId}/tag/")
        void removeNewsletterSubscription(@Header("session") String session, @Path("userId") int userId, @Query("tagType") String tagType, @Query("tagId") int tagId, Callback<Object> callback);

        @GET("/newsletter/unseen/count")
        void getNewsletterCount(@Header("session") String session, @Query("userId") int userId, Callback<Object> callback);

        @POST("/newsletter/setting/tagType/{tagType}/activation")
        void activeNewsletterSubscription(@Header("session") String session, @Path("tagType") String tagType, @Query("userId") int userId, @Body Object obj, Callback<Object> callback);

        @DELETE("/newsletter/setting/tagType/{tagType}/activation")
        void deactiveNewsletterSubscription(@Header("session") String session, @Path("tagType") String tagType, @Query("userId") int userId, Callback<Object> callback);

        @POST("/subscription/newsletter/{id}")
        void addNewsletter(@Header("session") String session, @Path("id") int id, @Body Object obj, Callback<Object> callback);

        @DELETE("/subscription/newsletter/{id}")
        void removeNewsletter(@Header("session") String session, @Path("id") int id, Callback<Object> callback);

        @GET("/newsletter")
        void getNewsletters(@Header("session") String session, @Query("userId") int userId, @Query("start") int start, @Query("count") int count, Callback<NewsletterResponse> callback);

        @GET("/newsletter/setting")
        void getSettings(@Header("session") String session, @Query("userId") int userId, Callback<NewsletterSettingResponse> callback);

        /**
         * Sends the settings as a JSON array body, and the reply has the same type as getSettings.
         */
        @POST("/newsletter/setting")
        void updateSettings(@Header("session") String session, @Query("userId") int userId, @Body NewsletterSettingWrapper[] obj, Callback<NewsletterSettingResponse> callback);

        @POST("/newsletter/like")
        void likeNewsletter(@Header("session") String token, @Query("newsletterId") int id, @Body Object object, Callback<Object> callback);

        @DELETE("/newsletter/like")
        void unlikeNewsletter(@Header("session") String token, @Query("newsletterId") int id, Callback<Object> callback);
    }


    /**
     * Points the client's TLS trust at the bundled trust store: it loads the keystore resource
     * with keystorePassword, wraps it in KeyStoreTrustManager, and installs the resulting socket
     * factory and ServerHostnameVerifier on client. context must already be set. Any failure, such
     * as a wrong password or a missing resource, comes out as an unchecked RuntimeException
     * wrapping the cause, so the getter that called it stops before it stores a proxy.
     */
    public static void applySslSettings(OkHttpClient client) {
        try {
            // trust store bundled as a raw resource
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream keyStoreStream = null;
            try {
                // Opening the stream inside the inner try lets the finally close it even when load
                // throws on bad data or a wrong password.
                keyStoreStream = context.getResources().openRawResource(RawResourceIds.privazo_keystore);
                keyStore.load(keyStoreStream, keystorePassword.toCharArray());
            } finally {
                if (keyStoreStream != null) {
                    keyStoreStream.close();
                }
            }
            // Passing null as the first argument to init means no client key managers, so only
            // server trust is configured; a fresh SecureRandom seeds the context.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{
                    new KeyStoreTrustManager(keyStore)}, new SecureRandom());
            client.setSslSocketFactory(sslContext.getSocketFactory());
            client.setHostnameVerifier(new ServerHostnameVerifier());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the proxy once and reuses it afterwards. If applySslSettings throws, postService
     * stays null and the next call tries again. BASIC logging records the method, URL, status and
     * timing of each call, and PostRequestInterceptor runs on every request this adapter builds.
     */
    public static PostService getPostService() {
        if (postService == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            applySslSettings(okHttpClient);
            RestAdapter restAdapter = new RestAdapter.Builder().setClient(new OkClient(okHttpClient)).setEndpoint(endpoint("https://api.privazo.ir/mybook/PostSslService.svc"))
                    .setLogLevel(RestAdapter.LogLevel.BASIC).setRequestInterceptor(new PostRequestInterceptor()).build();
            postService = restAdapter.create(PostService.class);
        }
        return postService;
    }


    /**
     * Follows the same build-once pattern with the bundled trust store but adds no interceptor, so
     * the session of each QuoteService call reaches the server only through its explicit header
     * argument.
     */
    public static QuoteService getQuoteService() {
        if (quoteService == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            applySslSettings(okHttpClient);
            RestAdapter restAdapter = new RestAdapter.Builder().setClient(new OkClient(okHttpClient)).setEndpoint(endpoint("https://quote.privazo.ir/v1"))
                    .setLogLevel(RestAdapter.LogLevel.BASIC).build();
            quoteService = restAdapter.create(QuoteService.class);
        }
        return quoteService;
    }


    public static HighlightService getHighlightService() {
        if (highlightService == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            applySslSettings(okHttpClient);

            // Gson consults adapters registered later first, so DateDeserializer takes precedence
            // over DateTypeAdapter for Date wherever it can handle the operation.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            // This is the only getter shown that sets its own converter; the others use Retrofit's
            // default Gson, which lacks these Date adapters.
            RestAdapter restAdapter = new RestAdapter.Builder().setClient(new OkClient(okHttpClient)).setConverter(new GsonConverter(gsonBuilder.create())).setLogLevel(RestAdapter.LogLevel.BASIC).setEndpoint(endpoint("https://note.privazo.ir/v1")).setRequestInterceptor(new HighlightRequestInterceptor()).build();
            highlightService = restAdapter.create(HighlightService.class);
        }
        return highlightService;
    }

    /**
     * This is the only getter with an HTTP cache, and it applies no trust-store settings, so its
     * client uses OkHttp's default TLS trust.
     */
    public static BookService getBookService() {
        if (bookService == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder();
            OkHttpClient httpClient = new OkHttpClient();
            long s = maxCacheSize;
            // shrink the cache size step by step until a cache can be created
            for (; ; ) {
                try {
                    Cache cache = new Cache(context.getCacheDir(), s);
                    httpClient.setCache(cache);
                } catch (Exception e) {
                    String message = "sala cache: " + s + " byte";
                    // After a failed construction the size drops by cacheSizeStep and the loop
                    // retries. With the default fields, failures at 100,000,000 and 90,000,000
                    // followed by a success leave an 80,000,000-byte cache. If every size down to
                    // 10,000,000 fails, s reaches 0, the retry test is false, and the loop ends
                    // with no cache on the client.
                    s = s - cacheSizeStep;
                    if (s > 0) {
                        continue;
                    }
                }
                // The loop reaches this break after the first successful setCache or once s is no
                // longer positive; the continue above is the only way back into the loop.
                break;
            }

            builder.setClient(new OkClient(httpClient));
            builder.setLogLevel(RestAdapter.LogLevel.BASIC);
            builder.setEndpoint(endpoint("https://get.privazo.ir/v1"));
            // SessionHeaderInterceptor runs on each BookService request, alongside any explicit
            // session header argument the method carries.
            builder.setRequestInterceptor(new SessionHeaderInterceptor());
            bookService = builder.build().create(BookService.class);
        }
        return bookService;
    }


    /**
     * Being private, this getter is reachable only through translateUrl2. Its client gets no
     * trust-store settings, uses SessionHeaderInterceptor2, and keeps Retrofit's default log level
     * because none is set.
     */
    private static PrivazoService getTaagheService() {
        if (privazoService == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder();
            OkHttpClient httpClient = new OkHttpClient();
            builder.setClient(new OkClient(httpClient));
            builder.setEndpoint(endpoint("https://privazo.ir/handlers"));
            builder.setRequestInterceptor(new SessionHeaderInterceptor2());
            privazoService = builder.build().create(PrivazoService.class);
        }
        return privazoService;
    }


    /**
     * Like most helpers below, this checks connectivity first. When offline it calls
     * callback.onFailure with the localized network_error text and sends nothing, so callback must
     * not be null even though dispatchResponse accepts null. When online, the reply reaches
     * callback through ServerResponseCallback.
     */
    public static void clearReviewLike2(int reviewId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().clearReviewLike(new LikeCommentRequest(context, reviewId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * The reply goes through ReviewResponseCallback in place of ServerResponseCallback so that
     * callback receives a typed ReviewResponse.
     */
    public static void getReview2(int reviewId, final BaseRequestCallback<ReviewResponse> callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().getReview(new GetReviewRequest(context, reviewId), new ReviewResponseCallback(context, false, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Builds the same LikeCommentRequest shape as clearReviewLike2, and only the endpoint differs.
     */
    public static void likeComment2(int commentId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().likeComment(new LikeCommentRequest(context, commentId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }


    public static void sendContentFeedback(int contentId, String type, String msg, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            // The contact stays empty unless hasEmailAndPhone is true. In that case email is
            // preferred, and the phone is used only when email is null or empty, so an account
            // with an empty email sends its phone.
            String mobile = "";
            if (AppUtils.hasEmailAndPhone(context)) {
                Account acc = PreferenceStore2.getInstance(context).getAccount();
                mobile = AppUtils.isNullOrEmpty(acc.email) ? acc.phone : acc.email;
            }
            // Passes type code 4 together with contentId, type and msg, leaving the header and
            // title slots null. sendTypedFeedback passes 2 and fills those slots, and sendFeedback
            // passes 1 with contentId 0.
            getPostService().sendFeedBack(new SendFeedBackRequest(context, mobile, 4, contentId, type, null, null, msg), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * mobileOrEmail is trimmed, so a null value throws NullPointerException before any request is
     * built.
     */
    public static void sendTypedFeedback(String mobileOrEmail, String type, String header, String title, String body, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().sendFeedBack(new SendFeedBackRequest(context, mobileOrEmail.trim(), 2, 0, type, header, title, body), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Both mobileOrEmail and msg are trimmed, so neither may be null.
     */
    public static void sendFeedback(String mobileOrEmail, String msg, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().sendFeedBack(new SendFeedBackRequest(context, mobileOrEmail.trim(), 1, 0, null, null, null, msg.trim()), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * getSession is read on each call, so a login that changes the stored session affects the very
     * next quote request.
     */
    public static void sendQuote2(QuoteWrapper body, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().sendQuote(PreferenceStore2.getInstance(context).getSession(), body, new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * turnOnQuoteComment2 and turnOffQuoteComment2 differ only in endpoint, and both send a fresh
     * GenericRequest body.
     */
    public static void turnOnQuoteComment2(String id, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().turnOnQuoteComment(PreferenceStore2.getInstance(context).getSession(), id, new GenericRequest(context), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void turnOffQuoteComment2(String id, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().turnOffQuoteComment(PreferenceStore2.getInstance(context).getSession(), id, new GenericRequest(context), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Sends a DELETE with no body; unlike likeQuote2, it builds no GenericRequest.
     */
    public static void dislikeQuote(String id, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().disLikeQuote(PreferenceStore2.getInstance(context).getSession(), id, new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void likeQuote2(String id, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().likeQuote(PreferenceStore2.getInstance(context).getSession(), id, new GenericRequest(context), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Passes true as the extra ServerResponseCallback argument, as replyComment does, while the
     * other quote helpers use the two-argument form.
     */
    public static void sendQuoteComment2(SendQuoteCommentRequest request, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().sendQuoteComment(PreferenceStore2.getInstance(context).getSession(), request, new ServerResponseCallback<PostServiceResponse>(context, callback, true));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * newPass is sent as its sha1Hex digest, and oldPass goes into ChangePassRequest as received.
     */
    public static void changePassword(String oldPass, String newPass, RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().changePass(new ChangePassRequest(context, oldPass, AppUtils.sha1Hex(newPass)), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }


    public static void deleteQuote2(String id, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getQuoteService().deleteQuote(PreferenceStore2.getInstance(context).getSession(), id, new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * nickName is trimmed before sending, so surrounding spaces never reach the server and a null
     * value throws.
     */
    public static void changeNickname(String nickName, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().ChangeNickName(new ChangeNicknameRequest(context, nickName.trim()), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * comment is trimmed, and rate is passed as the given float with no range check here.
     */
    public static void sendReview2(int bookId, String comment, float rate, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().sendReview(new SendCommentRequest(context, bookId, comment.trim(), rate), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * The caller builds the SendCommentRequest itself; this helper adds only the connectivity
     * check and the three-argument callback wrapper.
     */
    public static void replyComment(SendCommentRequest request, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().ReplyComment(request, new ServerResponseCallback<PostServiceResponse>(context, callback, true));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * archiveBooks2, markAsRead2, markAsUnread2, markAsBookmarked2 and unsubscribeBooks2 each wrap
     * one bookId in an ArchiveBooksRequest, and only the endpoint differs.
     */
    public static void archiveBooks2(int bookId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().archiveBooks(new ArchiveBooksRequest(context, bookId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * The signup wrapper carries username, the sha1Hex of password and phoneNumber. The OTP is
     * trimmed, the last notification id from PreferenceStore2 goes along with it, and
     * LoginSuccessCallback handles the reply as it does for login.
     */
    public static void verifySignupOtp(String phoneNumber, String username, String otpCode, String password, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().verifyOTP(new VerifyPhoneRequest(context, new SignupDataWrapper(username, AppUtils.sha1Hex(password), null, phoneNumber, null), otpCode.trim(), PreferenceStore2.getInstance(context).getLastNotifId()), new LoginSuccessCallback(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void markAsRead2(int bookId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().markAsRead(new ArchiveBooksRequest(context, bookId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void markAsUnread2(int bookId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().markAsUnread(new ArchiveBooksRequest(context, bookId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void markAsBookmarked2(int bookId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().markAsBookmarked(new ArchiveBooksRequest(context, bookId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void unsubscribeBooks2(int bookId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().unsubscribeBooks(new ArchiveBooksRequest(context, bookId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * A null or empty companyId chooses the email endpoint and any other value the phone endpoint,
     * with the same ForgotPassRequest either way. This overload wraps the reply in
     * UrlResponseCallback with false, for callers that take a typed PostServiceResponse.
     */
    public static void resetPassword(String emailOrPhone, String companyId, BaseRequestCallback<PostServiceResponse> callback) {
        if (AppUtils.isNetworkConnected()) {
            if (AppUtils.isNullOrEmpty(companyId))
                getPostService().changePassWithEmail(new ForgotPassRequest(context, emailOrPhone, companyId), new UrlResponseCallback(context, false, callback));
            else
                getPostService().changePassWithPhone(new ForgotPassRequest(context, emailOrPhone, companyId), new UrlResponseCallback(context, false, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Routes exactly like the overload above but reports to a plain RequestCallback through
     * ServerResponseCallback; Java picks the overload from the static type of the callback
     * argument.
     */
    public static void resetPassword(String emailOrPhone, String companyId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            if (AppUtils.isNullOrEmpty(companyId))
                getPostService().changePassWithEmail(new ForgotPassRequest(context, emailOrPhone, companyId), new ServerResponseCallback<PostServiceResponse>(context, callback));
            else
                getPostService().changePassWithPhone(new ForgotPassRequest(context, emailOrPhone, companyId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Sends only the sha1Hex of password with both the email and phone slots null, as
     * removeEmailFromAccount2 does, so only the endpoint tells the server what to remove.
     */
    public static void removePhoneFromAccount2(String password, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().removePhoneFromAccount(new UpdateAccountDetailRequest(context, null, null, AppUtils.sha1Hex(password)), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    public static void removeEmailFromAccount2(String password, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().removeEmailFromAccount(new UpdateAccountDetailRequest(context, null, null, AppUtils.sha1Hex(password)), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Returns a handle around the callback wrapper, or null when offline or when encoding fails,
     * so callers must check for null before they use the handle.
     */
    public static CancelableRequest translateUrl2(String query, final BooksBoxesListener callback) {
        if (AppUtils.isNetworkConnected()) {
            try {
                // Decoding and then encoding gives the same result whether query arrived raw or
                // already percent-encoded: "a%20b" and "a b" both become "a+b". A literal + in the
                // input decodes to a space first.
                query = URLDecoder.decode(query, "UTF-8");
                query = URLEncoder.encode(query, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                // Reports through onError and returns null without sending any request.
                callback.onError("");
                return null;
            }
            // The same BooksBoxesCallback instance goes to the request and into the returned
            // BooksBoxesRequestHandle, so the handle refers to the callback of this very call.
            BooksBoxesCallback newCallback = new BooksBoxesCallback(callback);
            getTaagheService().translateUrl(query, newCallback);
            return new BooksBoxesRequestHandle(newCallback);
        } else {
            // The offline message goes to onError and not onFailure, because the listener here is
            // a BooksBoxesListener.
            callback.onError(context.getResources().getString(ResourceIds2.network_error));
        }
        return null;
    }

    /**
     * wallet is passed to UrlResponseCallback unchanged.
     */
    public static void sendGift2(SendGiftRequest request, boolean wallet, final BaseRequestCallback<UrlResponse> callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().sendGift(request, new UrlResponseCallback(context, wallet, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * addToWallet goes to UrlResponseCallback, and the reply is typed as OrderBookResponse.
     */
    public static void orderBook2(OrderBookRequest request, boolean addToWallet, final BaseRequestCallback<OrderBookResponse> callback) {
        if (AppUtils.isNetworkConnected()) {
            String title = request.list;
            getPostService().orderBook(request, new UrlResponseCallback(context, addToWallet, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Sends exactly the same request as archiveBooks2.
     */
    public static void archiveBooks3(int bookId, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().archiveBooks(new ArchiveBooksRequest(context, bookId), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Sends a LoginRequest with null credentials plus the last notification id and hands the reply
     * to LoginCallback rather than LoginSuccessCallback. Unlike login, it posts no
     * LoginFailedEvent when offline.
     */
    public static void refreshLogin(final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().Login(new LoginRequest(context, null, null, null, PreferenceStore2.getInstance(context).getLastNotifId()), new LoginCallback(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Device info from AppUtils.buildDeviceInfo and the caller's feedback list travel together in
     * one CheckUpdateRequest.
     */
    public static void checkForUpdate2(List<String> feedback, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().checkForUpdate(new CheckUpdateRequest(context, AppUtils.buildDeviceInfo(context), feedback), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }


    /**
     * This helper has no connectivity check and no wrapper, so the raw Retrofit callback gets the
     * reply or a RetrofitError failure directly, including when the device is offline.
     */
    public static void pullReadHistory2(int bookId, final Callback<PullReadingEventResponse> callback) {
        PullReadingEventRequest req = new PullReadingEventRequest(context, bookId);
        getPostService().pullReadHistory(req, callback);
    }

    /**
     * The reply goes through CurrencyCallback with false so that callback receives a typed
     * GetCurrencyResponse.
     */
    public static void getCurrency2(BaseRequestCallback<GetCurrencyResponse> callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().getCurrency(new GenericRequest(context), new CurrencyCallback(context, false, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * phoneNumber is trimmed and password hashed with sha1Hex, and the email slot is null.
     */
    public static void addPhoneToAccount2(String phoneNumber, String password, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().addPhoneToAccount(new UpdateAccountDetailRequest(context, null, phoneNumber.trim(), AppUtils.sha1Hex(password)), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Only phoneNumber goes into the SignupDataWrapper, and otpCode is trimmed; unlike
     * verifySignupOtp, the reply goes through ServerResponseCallback and not LoginSuccessCallback.
     */
    public static void verifyPhoneForAddPhone2(String phoneNumber, String otpCode, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().verifyPhoneForAddPhone(new VerifyPhoneRequest(context, new SignupDataWrapper(null, null, null, phoneNumber, null), otpCode.trim(), PreferenceStore2.getInstance(context).getLastNotifId()), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * email takes the first SignupDataWrapper slot, the one verifySignupOtp fills with username.
     */
    public static void verifyEmailForAddEmail2(String email, String otpCode, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().verifyEmailForAddEmail(new VerifyEmailRequest(context, new SignupDataWrapper(email, null, null, null, null), otpCode.trim(), PreferenceStore2.getInstance(context).getLastNotifId()), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * email is trimmed and password hashed, and the phone slot is null, the mirror of
     * addPhoneToAccount2.
     */
    public static void addEmailToAccount2(String email, String password, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().addEmailToAccount(new UpdateAccountDetailRequest(context, email.trim(), null, AppUtils.sha1Hex(password)), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * When offline, this posts a LoginFailedEvent on the default EventBus before calling
     * onFailure, so subscribers that do not hold callback still learn of the failure; login and
     * loginWithPhoneOrEmail do the same.
     */
    public static void googleSignIn2(String idToken, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().googleSignIn(new LoginRequest(context, null, null, null, PreferenceStore2.getInstance(context).getLastNotifId(), idToken), new LoginCallback2(context, callback));
        } else {
            EventBus.getDefault().post(new LoginFailedEvent(context.getResources().getString(ResourceIds2.network_error)));
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * This helper has no connectivity check. The stored session goes straight into LibDiffRequest
     * without context, and diff is sent as given.
     */
    public static void getLibraryDiff(long diff, RequestCallback callback) {
        getPostService().getLibDiff(new LibDiffRequest(PreferenceStore2.getInstance(context).getSession(), diff), new LibraryDiffCallback(context, callback));
    }

    /**
     * code goes in the first SignupDataWrapper slot and phoneOrEmail in the phone slot, whichever
     * of the two it actually holds.
     */
    public static void verifyOtp(String phoneOrEmail, String code, String otpCode, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().verifyOTP(new VerifyPhoneRequest(context, new SignupDataWrapper(code, null, null, phoneOrEmail, null), otpCode.trim(), PreferenceStore2.getInstance(context).getLastNotifId()), new LoginSuccessCallback(context, callback));
        } else {
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Only the sha1Hex of pass is sent, and LoginSuccessCallback handles the reply.
     */
    public static void login(String emailOrPhone, String companyId, String pass, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            getPostService().Login(new LoginRequest(context, emailOrPhone, companyId, AppUtils.sha1Hex(pass), PreferenceStore2.getInstance(context).getLastNotifId()), new LoginSuccessCallback(context, callback));
        } else {
            EventBus.getDefault().post(new LoginFailedEvent(context.getResources().getString(ResourceIds2.network_error)));
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }

    /**
     * Routes by companyId the same way resetPassword does. It uses a LoginRequest constructor that
     * takes sendOtp and no password.
     */
    public static void loginWithPhoneOrEmail(String emailOrPhone, String companyId, boolean sendOtp, final RequestCallback callback) {
        if (AppUtils.isNetworkConnected()) {
            if (AppUtils.isNullOrEmpty(companyId))
                getPostService().LoginWithEmail(new LoginRequest(context, emailOrPhone, companyId, PreferenceStore2.getInstance(context).getLastNotifId(), sendOtp), new ServerResponseCallback<PostServiceResponse>(context, callback));
            else
                getPostService().LoginWithPhone(new LoginRequest(context, emailOrPhone, companyId, PreferenceStore2.getInstance(context).getLastNotifId(), sendOtp), new ServerResponseCallback<PostServiceResponse>(context, callback));
        } else {
            EventBus.getDefault().post(new LoginFailedEvent(context.getResources().getString(ResourceIds2.network_error)));
            callback.onFailure(context.getResources().getString(ResourceIds2.network_error));
        }
    }
}
