/*
 * Interface for a parameter descriptor exposing its index, type, optional vararg element type,
 * default-value flag and two inlining flags. It also has a copy method that takes a new type, name
 * and index.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueParameterDescriptor extends Annotated, Named {
   @NotNull
   ValueParameterDescriptor getOriginal();

   @Override
   @NotNull
   Collection<ValueParameterDescriptor> getOverriddenDescriptors();

   int getIndex();

   boolean declaresDefaultValue();

   /**
    * Nullable, unlike getType, so callers check it before use.
    */
   @Nullable
   KotlinType getVarargElementType();

   @NotNull
   KotlinType getType();

   boolean isCrossinline();

   boolean isNoinline();

   @NotNull
   ValueParameterDescriptor copy(@NotNull KotlinType type, @NotNull Name name, int index);
}
