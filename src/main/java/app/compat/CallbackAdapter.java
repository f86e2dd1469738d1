package app.compat;

import androidx.appcompat.widget.q_2;

import fontprovider.FontInfo;
import typeface.StyleAccessor;

/**
 * Kind 4 reads the style of a FontInfo for CompatDelegate.findBestFont. As a q_2 the target is the
 * Toolbar whose menu items it serves.
 */
public class CallbackAdapter implements StyleAccessor, q_2 {
    public int kind;

    public Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both reads treat every font as a FontInfo; any other object fails the cast with
     * ClassCastException.
     */
    @Override
    public int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }
}
