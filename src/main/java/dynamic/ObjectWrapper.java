/*
 * Declares a binder interface, plus a stub whose asInterface turns an IBinder into that interface.
 * A null binder stays null, and an in-process implementation is returned directly. Any other
 * binder is wrapped in ObjectWrapperProxy under the same descriptor.
 */
package dynamic;

import ipc.BaseStub;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    abstract class ObjectWrapperStub extends BaseStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
