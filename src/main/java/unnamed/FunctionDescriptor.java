/*
 * Interface for a function declaration. It narrows results inherited from CallableMemberDescriptor
 * to function types and adds flags for function modifiers and expect/actual status. Copies come
 * from two routes: substitute, which may return null, or newCopyBuilder. Each setter on that
 * builder returns a builder of the same type parameter, so calls can be chained, and build ends
 * the chain with a result that may also be null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor extends CallableMemberDescriptor {
   /**
    * Narrows the element type so callers get FunctionDescriptor values without casting.
    */
   @Override
   @NotNull
   Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration();

   boolean isSuspend();

   boolean isInline();

   boolean isExternal();

   boolean isInfix();

   boolean isOperator();

   /**
    * Annotated non-null, with the return type narrowed to FunctionDescriptor.
    */
   @NotNull
   FunctionDescriptor getOriginal();

   /**
    * Nullable, unlike getOriginal, so callers must check the result.
    */
   @Nullable
   FunctionDescriptor getOverriddenOriginal();

   boolean isExpect();

   boolean isActual();

   /**
    * The result is nullable, so every caller needs a null branch after substitution.
    */
   @Nullable
   FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);

   /**
    * The wildcard lets an implementation hand back a builder typed to its own subtype.
    */
   @NotNull
   FunctionDescriptor.Builder<? extends FunctionDescriptor> newCopyBuilder();

   /**
    * Fluent builder in which every setter returns Builder<D>. Setters with no argument each switch
    * on one option; the rest replace one property of the copy.
    */
   public interface Builder<D extends FunctionDescriptor> {
      @NotNull
      FunctionDescriptor.Builder<D> setValueParameters(@NotNull List<ValueParameterDescriptor> parameters);

      @NotNull
      FunctionDescriptor.Builder<D> setTypeParameters(@NotNull List<TypeParameterDescriptor> parameters);

      /**
       * Accepts null, as does the dispatch receiver setter below.
       */
      @NotNull
      FunctionDescriptor.Builder<D> setExtensionReceiverParameter(@Nullable ReceiverParameterDescriptor receiver);

      @NotNull
      FunctionDescriptor.Builder<D> setDispatchReceiverParameter(@Nullable ReceiverParameterDescriptor receiver);

      @NotNull
      FunctionDescriptor.Builder<D> setReturnType(@NotNull KotlinType type);

      @NotNull
      FunctionDescriptor.Builder<D> setVisibility(@NotNull Visibility visibility);

      @NotNull
      FunctionDescriptor.Builder<D> setModality(@NotNull Modality modality);

      @NotNull
      FunctionDescriptor.Builder<D> setOwner(@NotNull DeclarationDescriptor owner);

      @NotNull
      FunctionDescriptor.Builder<D> setKind(@NotNull Kind kind);

      @NotNull
      FunctionDescriptor.Builder<D> setCopyOverrides(boolean copyOverrides);

      /**
       * This setter and the four that follow take no argument and only turn an option on; none of
       * them offers a way to turn it back off.
       */
      @NotNull
      FunctionDescriptor.Builder<D> setHiddenToOvercomeSignatureClash();

      @NotNull
      FunctionDescriptor.Builder<D> setHiddenForResolutionEverywhereBesideSupercalls();

      @NotNull
      FunctionDescriptor.Builder<D> setDropOriginalInContainingParts();

      @NotNull
      FunctionDescriptor.Builder<D> setPreserveSourceElement();

      @NotNull
      FunctionDescriptor.Builder<D> setSignatureChange();

      /**
       * Accepts null, unlike the annotated parameters of most other setters here.
       */
      @NotNull
      FunctionDescriptor.Builder<D> setOriginal(@Nullable CallableMemberDescriptor original);

      @NotNull
      FunctionDescriptor.Builder<D> setAnnotations(@NotNull Annotations annotations);

      @NotNull
      FunctionDescriptor.Builder<D> setName(@NotNull Name name);

      @NotNull
      FunctionDescriptor.Builder<D> setSubstitution(@NotNull TypeSubstitution substitution);

      /**
       * May return null, so the caller checks before using the built descriptor.
       */
      @Nullable
      D build();
   }
}
