/*
 * Proxy side of ObjectWrapper, passing the remote binder and descriptor string to BaseProxy.
 */
package dynamic;

import android.os.IBinder;

import ipc.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
