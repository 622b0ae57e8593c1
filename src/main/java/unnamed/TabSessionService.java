/*
 * Binder interface for tab sessions. The Stub receives transactions from a client, unpacks each
 * call's arguments from the Parcel, and forwards them to the TabSessionBinder it is, either to
 * that binder itself or to its service. Callback binders become TabCallback objects, and a new
 * TabCallbackWrapper is made for each call. Every handled call checks the interface token, writes
 * no-exception, then writes the result; booleans travel as 1 or 0, and unknown codes go to
 * Binder's default handling.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

public interface TabSessionService extends IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements TabSessionService {

        /**
         * Token that each call must carry. enforceInterface rejects data written for another
         * interface, and INTERFACE_TRANSACTION returns the token to callers.
         */
        private static final java.lang.String DESCRIPTOR = "xa";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // attachInterface lets a same-process queryLocalInterface with this token get the stub
            // itself instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // Incoming calls are dispatched to the concrete binder subclass and its service.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Every case casts this to TabSessionBinder, so a Stub subclass of any other type
            // fails with ClassCastException on its first handled call.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // This register call is the only one handled by the binder itself rather than its
                // service.
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    TabCallback callback = TabCallback.Stub.asInterface(data.readStrongBinder());

                    boolean _result = ((TabSessionBinder) this).registerCallback(callback);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    TabCallback callback = TabCallback.Stub.asInterface(data.readStrongBinder());
                    Bundle _arg1;
                    // A nullable Parcelable is preceded by an int flag: 0 means null, anything
                    // else means the object follows. The sender must write in this same order, or
                    // every later read misparses.
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    boolean _result = ((TabSessionBinder) this).service.updateSession(new TabCallbackWrapper(callback), _arg1);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    // Checks a session by a long id. No callback is read for this call.
                    boolean _result = ((TabSessionBinder) this).service.hasSession(_arg0);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    TabCallback callback = TabCallback.Stub.asInterface(data.readStrongBinder());
                    Uri _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    boolean _result = ((TabSessionBinder) this).service.navigate(new TabCallbackWrapper(callback), _arg1);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }

                // Code 8 is the only call whose result is a plain int, passed through unchanged.
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    TabCallback callback = TabCallback.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    _arg1 = data.readString();
                    Bundle _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    int _result = ((TabSessionBinder) this).service.sendMessage(new TabCallbackWrapper(callback), _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                // Code 5 reads a string and an optional Bundle, but no callback.
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    Bundle _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    Bundle _result = ((TabSessionBinder) this).service.getTabState(_arg0, _arg1);
                    reply.writeNoException();
                    // A returned Bundle is written the same way arguments are read: flag 1 then
                    // its contents, or flag 0 for null. PARCELABLE_WRITE_RETURN_VALUE marks it as
                    // a return value.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }

                case 9: {
                    // Argument order for code 9 is callback, int, flagged Uri, flagged Bundle. For
                    // example, a call with no Uri is read as the int, then 0, then the Bundle
                    // flag.
                    data.enforceInterface(DESCRIPTOR);
                    TabCallback callback = TabCallback.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    _arg1 = data.readInt();
                    Uri _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    Bundle _arg3;
                    if ((0 != data.readInt())) {
                        _arg3 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    boolean _result = ((TabSessionBinder) this).service.replace(new TabCallbackWrapper(callback), _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    TabCallback callback = TabCallback.Stub.asInterface(data.readStrongBinder());
                    Uri _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    Bundle _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    ArrayList<Bundle> _arg3;
                    // The Bundle list uses createTypedArrayList's own length prefix instead of a
                    // presence flag; a length of -1 gives null.
                    _arg3 = data.createTypedArrayList(Bundle.CREATOR);
                    // Opening a tab reads the most arguments: callback, flagged Uri, flagged
                    // Bundle and the Bundle list, in that order.
                    boolean _result = ((TabSessionBinder) this).service.openTab(new TabCallbackWrapper(callback), _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
            }
            // Codes not listed here are left to Binder.onTransact, which returns false for codes
            // it does not know.
            return super.onTransact(code, data, reply, flags);
        }

    }
}
