/*
 * A function reference that adds arity and flags to CallableReference. Two FunctionReferences are
 * equal when owner, name, signature, flags, arity and receiver all match. Any other KFunction is
 * compared against the reflected object instead. hashCode mixes only owner, name and signature, so
 * equal references get equal hashes. toString falls back to fixed text when the reflected object
 * is this reference itself.
 */
package unnamed;

import java.util.Objects;

public class FunctionReference extends CallableReference
        implements KFunction, FunctionBase {
    public final int arity;

    public final int flags;

    public FunctionReference(int arity, Object receiver, Class owner, String name,
                             String signature, int flags) {
        // The lowest flag bit goes to the base class and the rest is stored shifted. For example,
        // flags 5 (binary 101) passes true and stores 2.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override public KCallable computeReflected() {
        Objects.requireNonNull(Reflection.factory);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof FunctionReference) {
            FunctionReference that = (FunctionReference) other;
            return Intrinsics.areEqual(getOwner(), that.getOwner())
                  && name.equals(that.name)
                  && signature.equals(that.signature)
                  && flags == that.flags
                  && arity == that.arity
                  && Intrinsics.areEqual(receiver, that.receiver);
        }
        if (other instanceof KFunction) {
            return other.equals(getReflected());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null owner adds 0, and otherwise the owner's hash is multiplied by 31 before name and
        // signature are mixed in.
        int result = (getOwner() == null ? 0 : getOwner().hashCode() * 31);
        result = HashMixer.mix(name, result, 31);
        return signature.hashCode() + result;
    }

    @Override
    public String toString() {
        KCallable reflected = getReflected();
        // A real reflected object supplies its own text, and only the self case uses the fallback
        // strings below.
        if (reflected != this) {
            return reflected.toString();
        }
        // "<init>" is the JVM name for constructors, so those get the constructor wording.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        } else {
            return "function " + name + " (Kotlin reflection is not available)";
        }
    }
}
