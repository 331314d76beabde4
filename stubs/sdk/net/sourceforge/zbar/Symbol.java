// Stand-in for the ZBar Android library (net.sourceforge.zbar.Symbol): one decoded code; the type numbers are ZBar's (64 = QR code).
// Its real build loads native code; this one hands decoding on to com.google.zxing:core.
// Written from the app's callers; not the library's code.
package net.sourceforge.zbar;

public class Symbol {
    public static final int NONE = 0;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
