// Stand-in for androidx.core's style extractor of font resource entries.
package fontstyle;

import fontres.FontFileEntry;
import typeface.StyleAccessor;

public class EntryStyleAccessor implements StyleAccessor {
    public final Object owner;

    public EntryStyleAccessor(Object owner) {
        this.owner = owner;
    }

    @Override
    public int getWeight(Object entry) {
        return ((FontFileEntry) entry).weight;
    }

    @Override
    public boolean isItalic(Object entry) {
        return ((FontFileEntry) entry).italic;
    }
}
