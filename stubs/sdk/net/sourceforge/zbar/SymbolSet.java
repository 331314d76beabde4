// Stand-in for the ZBar Android library (net.sourceforge.zbar.SymbolSet): the codes found in the last scan.
// Its real build loads native code; this one hands decoding on to com.google.zxing:core.
// Written from the app's callers; not the library's code.
package net.sourceforge.zbar;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public class SymbolSet extends AbstractCollection<Symbol> {
    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }

    @Override
    public int size() {
        return symbols.size();
    }
}
