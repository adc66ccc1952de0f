/*
 * A BuiltIns subclass with a shared instance created in the static initializer. Each instance
 * reports the Fallback kind and is marked initialized inside its own constructor. The companion's
 * accessor returns that same shared instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class FallbackBuiltIns extends BuiltIns {
   @NotNull
   public static final BuiltIns instance;
   @NotNull
   public static final FallbackBuiltIns.Companion companion;

   static {
      instance = new FallbackBuiltIns();
      companion = new FallbackBuiltIns.Companion(null);
   }

   @Override
   @NotNull
   public BuiltInsKind.Fallback getBuiltInsKind() {
      return BuiltInsKind.Fallback.INSTANCE;
   }

   public FallbackBuiltIns() {
      super(new LockBasedStorageManager("FallbackBuiltIns"));
      // Sets the initialized flag right after the superclass constructor, so no separate setup
      // call follows construction.
      this.setInitialized(true);
   }

   public static final BuiltIns getInstance() {
      return instance;
   }

   public static final class Companion {
      @NotNull
      public final BuiltIns getFallbackBuiltIns() {
         return FallbackBuiltIns.getInstance();
      }

      public Companion() {
      }

      /**
       * The marker argument is ignored and construction goes to the no-argument constructor; the
       * static initializer passes null here.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
