// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor.
package typeface;

public interface StyleAccessor {
    int getWeight(Object t);

    boolean isItalic(Object t);
}
