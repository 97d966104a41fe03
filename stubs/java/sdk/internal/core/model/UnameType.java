// Stand-in for the uname field type NativeHelper2 passes to its native library (its SDK is not
// served): the fields of struct utsname, in order.
package sdk.internal.core.model;

public enum UnameType {
    SYSNAME, NODENAME, RELEASE, VERSION, MACHINE;

    public static int getValue(UnameType type) {
        return type.ordinal();
    }
}
