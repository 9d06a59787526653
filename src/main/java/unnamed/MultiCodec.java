/*
 * One class that serves several unrelated roles, chosen by the constructor that fills primary and
 * secondary and sets kind. The roles are a bitmap cache wrapper that reports puts and removals to
 * a listener, a bitmap-drawable encoder, a two-part Encodable, a Galois-field generator-polynomial
 * builder with a remainder step, a pair with value equality, a packed string table reader and a
 * synchronized linked queue. Each method casts the two fields to the types of its own role, so a
 * call meant for another role can fail with ClassCastException. Only equals, hashCode and toString
 * read kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiCodec implements ImageLoaderFactory, ResourceCache, Encodable
{
    public Object primary;
    public Object secondary;
    /**
     * Only the value 2 changes behaviour, and only in equals, hashCode and toString; every
     * constructor except the int one sets it to a fixed value.
     */
    public int kind;
    
    /**
     * Only kind 8 fills the fields, with an empty ArrayList and a Storage. Any other value leaves
     * both null, so kind 2 gives a pair of two nulls until the public fields are set.
     */
    public MultiCodec(final int kind) {
        this.kind = kind;
        if (kind != 8) {
            return;
        }
        this.primary = new ArrayList();
        this.secondary = new Storage();
    }
    
    public MultiCodec(final BitmapPool primary, final ImageLoaderFactory secondary) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    public MultiCodec(final ModelCache primary, final Object secondary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * Writes to the cache in primary first and only then tells the listener in secondary the key
     * and whether the put succeeded. The key must be a String and the value a Bitmap, otherwise
     * the casts throw.
     */
    @Override
    public boolean put(final Object key, final Object value) {
        final String name = (String)key;
        final Bitmap bitmap = (Bitmap)value;
        final boolean put = ((ResourceCache)this.primary).put(name, bitmap);
        if ((KeyValueListener)this.secondary != null) {
            ((KeyValueListener)this.secondary).onPut(name, put);
        }
        return put;
    }
    
    /**
     * Delegates with a null second object and then sets kind 4; with no listener, put and remove
     * only touch the cache.
     */
    public MultiCodec(final ResourceCache resourceCache) {
        this(resourceCache, null);
        this.kind = 4;
    }
    
    /**
     * The list in secondary caches generator polynomials by degree. It starts with the constant
     * polynomial 1 at index 0, so each list index equals the degree stored there.
     */
    public MultiCodec(final GaloisField primary) {
        this.kind = 5;
        this.primary = primary;
        final List list = new ArrayList();
        this.secondary = list;
        list.add(new FieldPolynomial(primary, new int[] { 1 }));
    }
    
    public MultiCodec(final ResourceCache primary, final KeyValueListener keyValueListener) {
        this.kind = 4;
        this.primary = primary;
        this.secondary = keyValueListener;
    }
    
    /**
     * Returns the removed Bitmap, or whatever the cache returns when the key is absent, after
     * passing it and the key to the listener.
     */
    @Override
    public Object remove(final Object key) {
        final String name = (String)key;
        final Bitmap bitmap = (Bitmap)((ResourceCache)this.primary).remove(name);
        if ((KeyValueListener)this.secondary != null) {
            ((KeyValueListener)this.secondary).onRemove(name, bitmap);
        }
        return bitmap;
    }
    
    public MultiCodec(final Encodable primary, final Encodable secondary) {
        this.kind = 7;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * current is set to secondary before primary writes, so the writer already holds secondary as
     * its current Encodable while primary's output is produced.
     */
    @Override
    public void writeTo(final EncodeWriter encodeWriter) throws IOException {
        encodeWriter.current = (Encodable)this.secondary;
        ((Encodable)this.primary).writeTo(encodeWriter);
    }
    
    @Override
    public EncodeStrategy createCacheKey(final Options options) {
        // Needs secondary to be an ImageLoaderFactory, as set by the BitmapPool constructor.
        return ((ImageLoaderFactory)this.secondary).createCacheKey(options);
    }
    
    /**
     * Needs primary to be a BitmapPool and secondary an ImageLoaderFactory. The resource must hold
     * a BitmapDrawable, whose Bitmap is rewrapped as a BitmapResource backed by the pool before
     * secondary encodes it to the file.
     */
    @Override
    public boolean encode(final Object data, final File file, final Options options) {
        final Resource resource = (Resource)data;
        return ((ImageLoaderFactory)this.secondary).encode(new BitmapResource(((BitmapDrawable)resource.get()).getBitmap(), (BitmapPool)this.primary), file, options);
    }
    
    /**
     * primary holds byte offsets into secondary, which packs two 16-bit units per int. The unit at
     * the offset gives the length, and that many units follow it. For example, offset 6 is int 1,
     * high half; if that unit is 2, the characters are the low and then the high half of int 2.
     */
    public String unpackString(final int index) {
        if (index >= 0) {
            final int[] offsets = (int[])this.primary;
            if (offsets != null && index < offsets.length) {
                int position = offsets[index];
                final int header = ((int[])this.secondary)[position / 4];
                int length;
                // position % 4 / 2 picks the half: byte offsets 0 and 1 within an int give the low
                // 16 bits, and 2 and 3 give the high 16 bits.
                if (position % 4 / 2 == 0) {
                    length = header & 0xFFFF;
                }
                else {
                    length = header >>> 16;
                }
                final StringBuilder sb = new StringBuilder(length);
                // each int holds two UTF-16 units, low half first
                for (; length != 0; --length) {
                    position += 2;
                    final int packed = ((int[])this.secondary)[position / 4];
                    sb.append((char)(position % 4 / 2 == 0 ? packed & 0xFFFF : packed >>> 16));
                }
                return sb.toString();
            }
        }
        // null for a negative index, for a null offset table or for an index past its end.
        return null;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Under kind 2 the instance acts as a pair with secondary first and primary second. It
        // equals any PairLike whose first and second match by Objects.equals; every other kind
        // compares by identity.
        switch (this.kind) {
            default: {
                return super.equals(o);
            }
            case 2: {
                if (!(o instanceof PairLike)) {
                    return false;
                }
                final PairLike pair = (PairLike)o;
                return Objects.equals(pair.first, this.secondary) && Objects.equals(pair.second, this.primary);
            }
        }
    }
    
    /**
     * Returns the cached generator of the given degree, first building every missing degree from
     * the last cached one. Each new degree d multiplies the previous polynomial by the
     * two-coefficient polynomial {1, expTable[d-1+supplier]}. For example, with degrees 0 to 2
     * cached, asking for 4 builds 3 and then 4 in order and returns index 4.
     */
    public FieldPolynomial buildGenerator(final int degree) {
        if (degree >= ((List)this.secondary).size()) {
            FieldPolynomial fieldPolynomial = (FieldPolynomial)((List)this.secondary).get(((List)this.secondary).size() - 1);
            for (int currentDegree = ((List)this.secondary).size(); currentDegree <= degree; ++currentDegree) {
                final GaloisField field = (GaloisField)this.primary;
                final FieldPolynomial fieldPolynomial2 = new FieldPolynomial(field, new int[] { 1, field.expTable[currentDegree - 1 + field.supplier] });
                // Multiplying polynomials from different fields is refused.
                if (!fieldPolynomial.galoisField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (fieldPolynomial.isZero() || fieldPolynomial2.isZero()) {
                    fieldPolynomial = fieldPolynomial.galoisField.zero;
                }
                else {
                    final int[] coefficients = fieldPolynomial.coefficients;
                    final int length = coefficients.length;
                    final int[] coefficients2 = fieldPolynomial2.coefficients;
                    final int length2 = coefficients2.length;
                    // A product of polynomials with m and n coefficients has m+n-1 coefficients.
                    // Products are accumulated with XOR, which is addition in this field.
                    final int[] array = new int[length + length2 - 1];
                    for (int i = 0; i < length; ++i) {
                        final int coefficient = coefficients[i];
                        for (int j = 0; j < length2; ++j) {
                            final int position = i + j;
                            array[position] ^= fieldPolynomial.galoisField.multiply(coefficient, coefficients2[j]);
                        }
                    }
                    fieldPolynomial = new FieldPolynomial(fieldPolynomial.galoisField, array);
                }
                ((List)this.secondary).add(fieldPolynomial);
            }
        }
        return (FieldPolynomial)((List)this.secondary).get(degree);
    }
    
    /**
     * Overwrites the last ecBytes entries of toEncode with a remainder and leaves the first
     * dataBytes entries unchanged. The remainder comes from dividing the data entries, shifted up
     * by ecBytes places, by the generator of degree ecBytes. It throws when ecBytes is 0 or leaves
     * no data entries, for example length 5 with ecBytes 5.
     */
    public void decode(final int[] toEncode, final int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        final int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        final FieldPolynomial generator = this.buildGenerator(ecBytes);
        final int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        final FieldPolynomial multiplyByMonomial = new FieldPolynomial((GaloisField)this.primary, infoCoefficients).multiplyByMonomial(ecBytes, 1);
        if (!multiplyByMonomial.galoisField.equals(generator.galoisField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        FieldPolynomial quotient = multiplyByMonomial.galoisField.zero;
        // Coefficient arrays run from the highest degree down, and this is the generator's leading
        // coefficient, which must be nonzero to be inverted.
        final int leadingTerm = generator.getCoefficient(generator.getDegree());
        final GaloisField field = multiplyByMonomial.galoisField;
        Objects.requireNonNull(field);
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // multiplicative inverse of the generator's leading coefficient
        final int inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1];
        FieldPolynomial remainder;
        FieldPolynomial term;
        // Long division: each pass cancels the remainder's leading term by adding the generator,
        // scaled by the ratio of leading coefficients and shifted by the degree gap. It stops once
        // the remainder's degree is below the generator's or the remainder is zero.
        for (remainder = multiplyByMonomial; remainder.getDegree() >= generator.getDegree() && !remainder.isZero(); remainder = remainder.add(term)) {
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            final int scale = multiplyByMonomial.galoisField.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeadingTerm);
            term = generator.multiplyByMonomial(degreeDifference, scale);
            final GaloisField termField = multiplyByMonomial.galoisField;
            Objects.requireNonNull(termField);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            FieldPolynomial monomial;
            if (scale == 0) {
                monomial = termField.zero;
            }
            else {
                // scale·x^gap needs gap+1 coefficients, with scale first because arrays start at
                // the highest degree.
                degreeDifference++;
                final int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new FieldPolynomial(termField, monomialCoefficients);
            }
            quotient = quotient.add(monomial);
        }
        // Index 1 selects the remainder.
        final int[] coefficients = new FieldPolynomial[] { quotient, remainder }[1].coefficients;
        // A remainder shorter than ecBytes is padded with leading zeros. For example, ecBytes 10
        // and 8 coefficients put zeros at dataBytes and dataBytes+1, and the coefficients from
        // dataBytes+2 onward.
        final int zeroCount = ecBytes - coefficients.length;
        for (int i = 0; i < zeroCount; ++i) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + zeroCount, coefficients.length);
    }
    
    @Override
    public int hashCode() {
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            case 2: {
                // XOR of both hashes, with null counted as 0, so pairs that are equal under kind 2
                // hash alike.
                return ((this.secondary == null) ? 0 : this.secondary.hashCode()) ^ ((this.primary == null) ? 0 : this.primary.hashCode());
            }
        }
    }
    
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                // Prints secondary before primary, matching the first/second order that equals
                // uses.
                return StringBuilderFactory.create("Pair{").append(this.secondary).append(" ").append(this.primary).append("}").toString();
            }
        }
    }
    
    /**
     * As a queue, primary is the head and secondary the tail, linked through next. The first node
     * becomes both head and tail. A head with no tail means the links are inconsistent, so the
     * call throws. notifyAll wakes threads waiting in pollWithTimeout.
     */
    public synchronized void enqueue(final Node next) {
        if (this.secondary != null) {
            ((Node)this.secondary).next = next;
            this.secondary = next;
        }
        else {
            if (this.primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.primary = (this.secondary = next);
        }
        this.notifyAll();
    }
    
    /**
     * Returns null when the queue is empty. Clearing the tail when the last node leaves keeps
     * enqueue's head-without-tail check from firing later.
     */
    public synchronized Node dequeue() {
        final Node node = (Node)this.primary;
        if (this.primary != null) {
            this.primary = ((Node)this.primary).next;
            if (this.primary == null) {
                this.secondary = null;
            }
        }
        return node;
    }
    
    /**
     * Waits at most once, so a timeout or a wake with nothing queued returns null. A timeout of 0
     * waits until notified, and a negative one makes wait throw IllegalArgumentException.
     */
    public synchronized Node pollWithTimeout(final int timeoutMillis) throws InterruptedException {
        if (this.primary == null) {
            this.wait((long)timeoutMillis);
        }
        return this.dequeue();
    }
}
