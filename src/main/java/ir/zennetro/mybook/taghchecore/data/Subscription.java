/*
 * Links an Account to a BookWrapper as a Realm object with a numeric id and an active flag. The
 * SubscriptionRealmInterface getters and setters read and write these four fields directly.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import unnamed.SubscriptionRealmInterface;

public class Subscription extends RealmObject implements Serializable ,SubscriptionRealmInterface {

    public Subscription(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @DbField
    public int id;
    /**
     * account and book hold references to other objects; their setters replace them without any
     * check.
     */
    @DbField
    public Account account;
    @DbField
    public BookWrapper book;
    /**
     * Read through isActive() and written through setActive; defaults to false until set.
     */
    @DbField
    public boolean isActive;

    @Override
    public int getId(){
        return id;
    }

    @Override
    public void setId(int value){
        id = value;
    }

    @Override
    public void setAccount(Account value){
        this.account = value;
    }

    @Override
    public void setBook(BookWrapper value){
        this.book = value;
    }

    @Override
    public BookWrapper getBook() {
        return book;
    }

    @Override
    public void setActive(boolean value){
        this.isActive = value;
    }

    @Override
    public Account getAccount(){
        return account;
    }



    @Override
    public boolean isActive(){
        return isActive;
    }
}
