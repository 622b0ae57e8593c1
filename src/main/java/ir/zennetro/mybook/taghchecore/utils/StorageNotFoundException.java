/*
 * Checked exception that records the storage location string given to its constructor, readable
 * through getLocation.
 */
package ir.zennetro.mybook.taghchecore.utils;

public class StorageNotFoundException extends Exception {

    public String location;

    public StorageNotFoundException(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
