/*
 * Abstract kind with one nested variant, the singleton Fallback.
 */
package unnamed;

public abstract class BuiltInsKind {
    public static final class Fallback extends BuiltInsKind {
        public static final Fallback INSTANCE = new Fallback();

        private Fallback() {
        }
    }
}
