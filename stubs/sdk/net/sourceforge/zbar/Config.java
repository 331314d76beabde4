// Stand-in for the ZBar Android library (net.sourceforge.zbar.Config): scanner setting names.
// Its real build loads native code; this one hands decoding on to com.google.zxing:core.
// Written from the app's callers; not the library's code.
package net.sourceforge.zbar;

public class Config {
    public static final int ENABLE = 0;
    public static final int X_DENSITY = 256;
    public static final int Y_DENSITY = 257;
}
