/*
 * Stores one in-app purchase as a Realm object with sixteen @DbField fields: order, package, SKU,
 * token, response, payload, timing, state, original JSON, callback and signature. Each field has a
 * matching getter and setter from PurchaseInterface. Each accessor reads or writes its field
 * directly, with no validation, defaulting or cross-field checks. So any agreement between fields
 * such as status, responseCode and purchaseState is up to the caller. The class is also
 * Serializable, so the same record can travel through Java serialization.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import unnamed.PurchaseInterface;

public class PurchaseWrapper extends RealmObject implements Serializable ,PurchaseInterface {

    /**
     * Realm needs a public no-argument constructor. When the instance is one of Realm's generated
     * proxy subclasses, its object context is injected here before any field is used; plain
     * instances skip the branch.
     */
    public PurchaseWrapper(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Numeric key of the record. Nothing here assigns it, so it stays 0 until setId is called.
     */
    @DbField
    public int id;
    @DbField
    public int status;
    @DbField
    public String orderId;
    @DbField
    public String packageName;
    @DbField
    public String message;
    @DbField
    public String sku;
    @DbField
    public String token;
    @DbField
    public int responseCode;
    @DbField
    public String responseMessage;
    @DbField
    public String itemType;
    @DbField
    public String payload;
    /**
     * Kept as the long passed to setPurchaseTime; no unit conversion happens here.
     */
    @DbField
    public long purchaseTime;
    @DbField
    public int purchaseState;
    /**
     * Stored next to signature as a separate string; nothing here checks one against the other.
     */
    @DbField
    public String originalJson;
    @DbField
    public String callback;
    @DbField
    public String signature;


    /**
     * No setter in this class checks its argument; each assigns the value to its field as is, null
     * included.
     */
    @Override
    public void setToken(String s) {
        this.token = s;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public int getPurchaseState() {
        return purchaseState;
    }

    @Override
    public String getOriginalJson() {
        return originalJson;
    }


    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int s) {
        id = s;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    @Override
    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    @Override
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    @Override
    public String getItemType() {
        return itemType;
    }

    @Override
    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getCallback() {
        return callback;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }




    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public void setStatus(int value) {
        this.status = value;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }


}
