// Stand-in for io.realm.RealmConfiguration: where the stand-in store keeps its files (a folder named
// after the database, inside the given directory). The encryption key is kept but not applied.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final File directory;
    final String name;
    final byte[] key;

    RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.key = builder.key;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return name;
    }

    public byte[] getEncryptionKey() {
        return key;
    }

    public static class Builder {
        File directory;
        String name = "default.realm";
        byte[] key;

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.key = key;
            return this;
        }

        public RealmConfiguration build() {
            if (directory == null) {
                throw new IllegalStateException("A directory must be set");
            }
            return new RealmConfiguration(this);
        }
    }
}
