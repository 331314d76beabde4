// Stand-in for the ZBar Android library (net.sourceforge.zbar.Image): a camera frame; "Y800"/NV21 data start with the greyscale plane.
// Its real build loads native code; this one hands decoding on to com.google.zxing:core.
// Written from the app's callers; not the library's code.
package net.sourceforge.zbar;

public class Image {
    final String format;
    int width;
    int height;
    byte[] data;

    public Image(String format) {
        this.format = format;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
