/*
 * Represents a polynomial over a Galois field, with coefficients stored highest degree first. The
 * constructor strips leading zeros so the first coefficient is nonzero unless the polynomial is
 * zero; isZero, getDegree and getCoefficient depend on that. add combines two polynomials by XOR
 * of aligned coefficients, multiplyByMonomial scales through the field's multiply, and toString
 * prints the terms using the field's logTable.
 */
package unnamed;

public final class FieldPolynomial {
   public final GaloisField galoisField;
   public final int[] coefficients;

   /**
    * Multiplies by coefficient times x to the degree: each coefficient is scaled and degree zero
    * slots are appended at the low end, so [3,1] with degree 2 and coefficient 1 gives [3,1,0,0].
    * A zero coefficient returns the field's zero polynomial, and a negative degree throws.
    */
   public FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.galoisField.zero;
      } else {
         int numCoefficients = this.coefficients.length;
         int[] product = new int[numCoefficients + degree];

         for(int i = 0; i < numCoefficients; ++i) {
            product[i] = this.galoisField.multiply(this.coefficients[i], coefficient);
         }

         return new FieldPolynomial(this.galoisField, product);
      }
   }

   @Override
   public String toString() {
      StringBuilder result = new StringBuilder(this.getDegree() * 8);

      // Walks from the highest degree to the lowest, skipping zero terms; a coefficient of 1 is
      // printed only for the constant term, and other coefficients are shown through their
      // logTable entry.
      for(int degree = this.getDegree(); degree >= 0; --degree) {
         int coefficient = this.getCoefficient(degree);
         if (coefficient != 0) {
            if (coefficient < 0) {
               result.append(" - ");
               coefficient = -coefficient;
            } else if (result.length() > 0) {
               result.append(" + ");
            }

            if (degree == 0 || coefficient != 1) {
               if (coefficient == 0) {
                  throw new IllegalArgumentException();
               }
               int alphaPower = this.galoisField.logTable[coefficient];
               if (alphaPower == 0) {
                  result.append('1');
               } else if (alphaPower == 1) {
                  result.append('a');
               } else {
                  result.append("");
                  result.append(alphaPower);
               }
            }

            if (degree != 0) {
               if (degree == 1) {
                  result.append('x');
               } else {
                  result.append("");
                  result.append(degree);
               }
            }
         }
      }

      return result.toString();
   }

   public FieldPolynomial(GaloisField field, int[] coefficients) {
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.galoisField = field;
         int coefficientsLength = coefficients.length;
         // Leading zeros are dropped: [0,0,5,2] becomes [5,2], an all-zero array becomes [0], and
         // an array with a nonzero head is kept as given without copying.
         if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;

            while(firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
               ++firstNonZero;
            }

            if (firstNonZero == coefficientsLength) {
               this.coefficients = new int[]{0};
            } else {
               this.coefficients = new int[coefficientsLength - firstNonZero];
               System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
         } else {
            this.coefficients = coefficients;
         }

      }
   }

   public FieldPolynomial add(FieldPolynomial other) {
      if (!this.galoisField.equals(other.galoisField)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (this.isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         int[] largerCoeffs = this.coefficients;
         int[] smallerCoeffs = other.coefficients;
         if (largerCoeffs.length <= smallerCoeffs.length) {
            int[] temp = largerCoeffs;
            largerCoeffs = smallerCoeffs;
            smallerCoeffs = temp;
         }

         int[] sumDiff = new int[largerCoeffs.length];
         // Coefficients align at the low-degree end, so the extra high-degree prefix of the longer
         // array is copied and the rest is combined by XOR: [1,2,3] plus [4,5] gives [1,6,6].
         int lengthDiff = largerCoeffs.length - smallerCoeffs.length;
         System.arraycopy(largerCoeffs, 0, sumDiff, 0, lengthDiff);

         for(int i = lengthDiff; i < largerCoeffs.length; ++i) {
            sumDiff[i] = smallerCoeffs[i - lengthDiff] ^ largerCoeffs[i];
         }

         return new FieldPolynomial(this.galoisField, sumDiff);
      }
   }

   public int getCoefficient(int degree) {
      // The index counts from the end of the array, so a degree above getDegree or below zero
      // throws ArrayIndexOutOfBoundsException.
      return this.coefficients[this.coefficients.length - 1 - degree];
   }

   public int getDegree() {
      return this.coefficients.length - 1;
   }

   public boolean isZero() {
      return this.coefficients[0] == 0;
   }
}
