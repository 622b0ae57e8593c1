/*
 * Binder contract through which a media session pushes state changes to a controller, with a Stub
 * that receives transactions and a Proxy that sends them. The descriptor "Fh" ties the two ends:
 * the Proxy writes it as the interface token, every Stub case checks it with enforceInterface, and
 * the Stub constructor registers it so asInterface can return a same-process object instead of a
 * Proxy. Codes map to callbacks: 2 session destroyed, 3 playback state, 4 metadata, 5 queue, 6
 * queue title, 7 extras, 8 volume info, while 1 and 9 to 13 go to methods of
 * MediaControllerCompat.a.b. Because of those casts, a Stub receiving them must be an instance of
 * that class.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface IMediaControllerCallback extends IInterface {
    void onExtrasChanged(Bundle bundle);

    void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) throws RemoteException;

    void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) throws RemoteException;

    void onQueueChanged(List<MediaSessionCompat.QueueItem> list);

    void onQueueTitleChanged(CharSequence charSequence);

    void onSessionDestroyed() throws RemoteException;

    void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo);

    /**
     * Receiving side: Binder calls onTransact on this object, which unpacks each parcel and
     * invokes the matching callback on itself.
     */
    public static abstract class Stub extends Binder implements IMediaControllerCallback {
        /**
         * Sending side, used when the callback lives in another process; its only state is the
         * remote binder. Only three methods actually marshal a call, and the rest have empty
         * bodies and send nothing.
         */
        private static class Proxy implements IMediaControllerCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // IMediaControllerCallback
            public void onSessionDestroyed() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("Fh");
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and the
                    // reply parcel is null; the callee's result or exceptions never come back
                    // here.
                    this.remote.transact(2, data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override // IMediaControllerCallback
            public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("Fh");
                    // A 1 or 0 marker precedes the object so the receiver can tell null from a
                    // value; the Stub reads it back with readInt() != 0 before calling the
                    // CREATOR.
                    if (playbackStateCompat != null) {
                        data.writeInt(1);
                        playbackStateCompat.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override // IMediaControllerCallback
            public void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo) {
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // IMediaControllerCallback
            public void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("Fh");
                    if (mediaMetadataCompat != null) {
                        data.writeInt(1);
                        mediaMetadataCompat.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(4, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override // IMediaControllerCallback
            public void onQueueChanged(List<MediaSessionCompat.QueueItem> list) {
            }

            @Override // IMediaControllerCallback
            public void onQueueTitleChanged(CharSequence charSequence) {
            }

            @Override // IMediaControllerCallback
            public void onExtrasChanged(Bundle bundle) {
            }
        }

        /**
         * A null binder stays null, and a local object registered under "Fh" is returned as is.
         * Anything else, including a local object of another type, is wrapped in a Proxy.
         */
        public static IMediaControllerCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("Fh");
            if (localInterface == null || !(localInterface instanceof IMediaControllerCallback)) {
                return new Proxy(iBinder);
            }
            return (IMediaControllerCallback) localInterface;
        }

        public Stub() {
            // Registering here is what lets queryLocalInterface("Fh") find this object in
            // asInterface.
            attachInterface(this, "Fh");
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; it skips the switch and is answered
            // below by writing the descriptor into the reply.
            if (i != 1598968902) {
                ParcelableVolumeInfo volumeInfo = null;
                CharSequence queueTitle = null;
                MediaMetadataCompat metadata = null;
                PlaybackStateCompat playbackState = null;
                Bundle bundle = null;
                // Every case first calls enforceInterface, which throws SecurityException when the
                // token differs from "Fh", so a mismatched caller never reaches a callback.
                switch (i) {
                    case 1: {
                        parcel.enforceInterface("Fh");
                        String event = parcel.readString();
                        // Code 1 carries an event string followed by an optional Bundle; both go
                        // to a(String, Bundle) on this object cast to MediaControllerCompat.a.b.
                        Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                        ((MediaControllerCompat.a.b) this).a(event, extras);
                        return true;
                    }
                    case 2:
                        parcel.enforceInterface("Fh");
                        onSessionDestroyed();
                        return true;
                    case 3:
                        parcel.enforceInterface("Fh");
                        if (parcel.readInt() != 0) {
                            playbackState = PlaybackStateCompat.CREATOR.createFromParcel(parcel);
                        }
                        ((MediaControllerCompat.a.b) this).onPlaybackStateChanged(playbackState);
                        return true;
                    case 4:
                        parcel.enforceInterface("Fh");
                        if (parcel.readInt() != 0) {
                            metadata = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                        }
                        onMetadataChanged(metadata);
                        return true;
                    case 5:
                        parcel.enforceInterface("Fh");
                        onQueueChanged(parcel.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                        return true;
                    case 6:
                        parcel.enforceInterface("Fh");
                        if (parcel.readInt() != 0) {
                            queueTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                        }
                        onQueueTitleChanged(queueTitle);
                        return true;
                    case 7:
                        parcel.enforceInterface("Fh");
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        onExtrasChanged(bundle);
                        return true;
                    case 8:
                        parcel.enforceInterface("Fh");
                        if (parcel.readInt() != 0) {
                            volumeInfo = ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
                        }
                        onVolumeInfoChanged(volumeInfo);
                        return true;
                    case 9: {
                        parcel.enforceInterface("Fh");
                        // Codes 9 and 12 pass a raw int to a(int) and b(int) respectively; code 11
                        // turns any nonzero int into true before calling a(boolean).
                        int value = parcel.readInt();
                        ((MediaControllerCompat.a.b) this).a(value);
                        return true;
                    }
                    case 10: {
                        parcel.enforceInterface("Fh");
                        parcel.readInt();
                        // the value is ignored; only the callback type is checked
                        MediaControllerCompat.a.b callback = (MediaControllerCompat.a.b) this;
                        return true;
                    }
                    case 11: {
                        parcel.enforceInterface("Fh");
                        boolean enabled = parcel.readInt() != 0;
                        ((MediaControllerCompat.a.b) this).a(enabled);
                        return true;
                    }
                    case 12: {
                        parcel.enforceInterface("Fh");
                        int value = parcel.readInt();
                        ((MediaControllerCompat.a.b) this).b(value);
                        return true;
                    }
                    case 13:
                        // Code 13 carries only the token and calls a() with no arguments.
                        parcel.enforceInterface("Fh");
                        ((MediaControllerCompat.a.b) this).a();
                        return true;
                    default:
                        // Unknown codes fall back to Binder's own handling, which answers its
                        // built-in transactions and returns false for the rest.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            // The reply holds only the descriptor, letting the caller confirm which interface this
            // binder implements.
            parcel2.writeString("Fh");
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
