/*
 * Stores one user notification as a Realm object: its ids, type, seen flag, text, image and
 * optional banner. Only the JSON string form of the banner is marked DbField, while the parsed
 * BooksBoxesWrapper is marked ServerField only. parseBannerData fills the object from the string,
 * and serializeBannerData writes the object back into the string, stamping it with this
 * notification's id. Code that loads or saves banners must call the matching method to keep the
 * two forms in step.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

import java.io.Serializable;

import unnamed.AppUtils;
import unnamed.NotificationInfo;
import com.google.gson.Gson;

public class NotificationWrapper extends RealmObject implements Serializable, NotificationInfo {
    @DbField
    public int id;

    @DbField
    public int userId;

    @DbField
    public int type;

    @DbField
    public int imageType;

    @DbField
    public boolean seen;

    /**
     * The creation date is stored as text, as given.
     */
    @DbField
    public String creationDate;

    @DbField
    public String title;

    @DbField
    public String description;

    @DbField
    public String imageUri;

    /**
     * The stored form of the banner, read by parseBannerData and written by serializeBannerData.
     */
    @DbField
    public String bannerDataJson;

    /**
     * Lives in memory only as far as this class goes; hasBannerData and hasPlayableBannerBook read
     * this form, not the JSON.
     */
    @ServerField
    public BooksBoxesWrapper bannerData;

    public NotificationWrapper() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    public boolean hasPlayableBannerBook(){
        // Only the first book in the banner is checked; a missing banner, a null or empty books
        // array, or a non-audio first book all give false.
        if(bannerData!=null && bannerData.books!=null
                && bannerData.books.length>0 && bannerData.books[0].isAudioBook()){
            return true;
        }else{
            return false;
        }
    }

    public void parseBannerData(){
        // A null or empty JSON string leaves any existing bannerData unchanged rather than
        // clearing it.
        if(!AppUtils.isNullOrEmpty(getBannerDataJson())){
            Gson gson = new Gson();
            getBannerDataJson();
            bannerData = gson.fromJson(getBannerDataJson(), BooksBoxesWrapper.class);
        }
    }

    public void serializeBannerData(){
        // With no banner object, the stored JSON is left as it was.
        if(bannerData!=null){
            Gson gson = new Gson();
            // The banner id is overwritten with this notification's id before serializing, so id
            // 12 puts bannerId 12 in the JSON.
            bannerData.bannerId = getId();
            setBannerDataJson(gson.toJson(bannerData, BooksBoxesWrapper.class));
        }
    }

    public boolean hasBannerData(){
        return bannerData!=null;
    }

    @Override
    public boolean isSeen() {
        return seen;
    }

    @Override
    public int getImageType() {
        return imageType;
    }

    @Override
    public String getBannerDataJson() {
        return bannerDataJson;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String getImageUri() {
        return imageUri;
    }

    @Override
    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    @Override
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setBannerDataJson(String bannerDataJson) {
        this.bannerDataJson = bannerDataJson;
    }

}
