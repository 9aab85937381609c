/*
 * Binder IPC contract with one call, getServiceName, which returns a string from whichever process
 * hosts the service. Stub is the receiving side: onTransact unpacks TRANSACTION_getServiceName,
 * runs the local implementation and writes the result. Proxy is the calling side: it writes the
 * interface token, sends the transaction and reads the reply in the same order. asInterface
 * returns the local object when the binder was attached in this process, and otherwise wraps the
 * binder in a Proxy. If the remote side does not handle the transaction, Proxy falls back to an
 * implementation registered through setDefaultImpl.
 */
package com.bravatro.xingfuguoyuan.wakeup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProcessService extends IInterface {
    /**
     * Default implementation for ProcessService.
     */
    public static class Default implements ProcessService {
        @Override
        public String getServiceName() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements ProcessService {
        public static final String DESCRIPTOR = "com.bravatro.xingfuguoyuan.wakeup.ProcessService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Attaching lets queryLocalInterface on this binder return the object itself, which is
            // how asInterface detects a caller in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.bravatro.xingfuguoyuan.wakeup.ProcessService interface,
         * generating a proxy if needed.
         */
        public static ProcessService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object without parcels.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ProcessService) {
                return (ProcessService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers descriptor queries from a remote binder's getInterfaceDescriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getServiceName: {
                    // Checks the token that Proxy wrote with writeInterfaceToken and throws
                    // SecurityException if it does not match.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getServiceName();
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Codes not handled here go to Binder's default handling, which returns false
                    // for unknown codes.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ProcessService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default is set, does the local fallback answer instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getServiceName, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getServiceName();
                    }
                    // Rethrows an exception that the remote side wrote into the reply, and
                    // otherwise consumes the no-exception header.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both pooled parcels are recycled on every path, including the fallback
                    // return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static ProcessService sDefaultImpl;
        }

        /**
         * Stub and Proxy must use this same code for the call to be dispatched to getServiceName.
         */
        public static final int TRANSACTION_getServiceName = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * The first non-null implementation wins. Later calls, and calls with null, return false
         * and leave the stored default unchanged.
         */
        public static boolean setDefaultImpl(ProcessService impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                return false;
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static ProcessService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public String getServiceName() throws RemoteException;
}
