/*
 * Immutable triple of non-null strings with value semantics: equals checks first, second and third
 * in order, hashCode folds their hashes with 31, and toString lists them between decoded labels.
 */
package app.config;

import app.util.StringDecoder;
import app.util.text.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class StringTriple {
   public final String first;
   public final String second;
   public final String third;

   public StringTriple(String first, String second, String third) {
      // The three checks run in parameter order and each throws on null, so the final fields are
      // never null.
      if (first == null) {
         Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
         throw null;
      }

      if (second == null) {
         Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
         throw null;
      }

      if (third == null) {
         Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
         throw null;
      }

      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Identity returns true at once; any other object that is not a StringTriple, including null,
    * yields false.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StringTriple) {
            StringTriple triple = (StringTriple)other;
            if (Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Example: "a","b","c" give (97*31 + 98)*31 + 99 = 96354; because each hash is weighted by
    * position, reordering the strings changes the result.
    */
   public int hashCode() {
      String value = this.first;
      int thirdPart = 0;
      int firstPart;
      if (value != null) {
         firstPart = value.hashCode();
      } else {
         firstPart = 0;
      }

      firstPart *= 31;
      value = this.second;
      int secondPart;
      if (value != null) {
         secondPart = value.hashCode();
      } else {
         secondPart = 0;
      }

      secondPart = (firstPart + secondPart) * 31;
      value = this.third;
      if (value != null) {
         thirdPart = value.hashCode();
      }

      return secondPart + thirdPart;
   }

   /**
    * first and second go through TextBuilder.appendWithSuffix, while third is appended directly
    * before the closing decoded text.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(""));
      TextBuilder.appendWithSuffix(builder, this.first, "");
      TextBuilder.appendWithSuffix(builder, this.second, "");
      return builder.append(this.third).append(StringDecoder.decode("")).toString();
   }
}
