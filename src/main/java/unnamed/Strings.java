package unnamed;

/**
 * Stands where the hidden strings were decoded. It decodes nothing: it hands its argument back.
 */
public class Strings {
    public static String decode(String encoded) {
        return encoded;
    }
}
