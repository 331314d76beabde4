// Stand-in for the ZBar Android library (net.sourceforge.zbar.ImageScanner): scanImage decodes the frame's greyscale plane with
// zxing's MultiFormatReader, limited to the enabled symbol types (all, unless setConfig(NONE, ENABLE, 0) and
// then single types were enabled). The density settings are taken and not needed by zxing.
// Its real build loads native code; this one hands decoding on to com.google.zxing:core.
// Written from the app's callers; not the library's code.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanner {
    private static final Map<Integer, BarcodeFormat> FORMATS = new HashMap<>();

    static {
        FORMATS.put(8, BarcodeFormat.EAN_8);
        FORMATS.put(9, BarcodeFormat.UPC_E);
        FORMATS.put(12, BarcodeFormat.UPC_A);
        FORMATS.put(13, BarcodeFormat.EAN_13);
        FORMATS.put(25, BarcodeFormat.ITF);
        FORMATS.put(34, BarcodeFormat.RSS_14);
        FORMATS.put(38, BarcodeFormat.CODABAR);
        FORMATS.put(39, BarcodeFormat.CODE_39);
        FORMATS.put(57, BarcodeFormat.PDF_417);
        FORMATS.put(64, BarcodeFormat.QR_CODE);
        FORMATS.put(93, BarcodeFormat.CODE_93);
        FORMATS.put(128, BarcodeFormat.CODE_128);
    }

    private final Set<BarcodeFormat> enabled = EnumSet.copyOf(FORMATS.values());
    private List<Symbol> results = Collections.emptyList();

    public void setConfig(int symbol, int config, int value) {
        if (config != Config.ENABLE) {
            return;
        }
        if (symbol == Symbol.NONE) {
            if (value == 0) {
                enabled.clear();
            } else {
                enabled.addAll(FORMATS.values());
            }
        } else if (FORMATS.containsKey(symbol)) {
            if (value == 0) {
                enabled.remove(FORMATS.get(symbol));
            } else {
                enabled.add(FORMATS.get(symbol));
            }
        }
    }

    /** Returns the number of codes found (0 or 1). */
    public int scanImage(Image image) {
        results = Collections.emptyList();
        if (image.data == null || enabled.isEmpty() || image.data.length < image.width * image.height) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<>(enabled));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                0, 0, image.width, image.height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            int type = Symbol.NONE;
            for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
                if (e.getValue() == result.getBarcodeFormat()) {
                    type = e.getKey();
                }
            }
            results = new ArrayList<>();
            results.add(new Symbol(type, result.getText()));
            return 1;
        } catch (NotFoundException e) {
            return 0;
        }
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }
}
