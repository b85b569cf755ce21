/*
 * Immutable pair of two non-null strings with value equality: equals compares both in order,
 * hashCode combines them as first*31 + second, and toString wraps them in decoded labels.
 */
package app.config;

import app.util.StringDecoder;
import app.util.text.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class StringPair {
   public final String first;
   public final String second;

   public StringPair(String first, String second) {
      // Each null argument ends in the throwing Kotlin null check, so a constructed pair always
      // holds two non-null strings.
      if (first == null) {
         Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
         throw null;
      }

      if (second == null) {
         Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
         throw null;
      }

      this.first = first;
      this.second = second;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StringPair) {
            StringPair pair = (StringPair)other;
            if (Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      String value = this.first;
      int secondPart = 0;
      int firstPart;
      if (value != null) {
         firstPart = value.hashCode();
      } else {
         firstPart = 0;
      }

      // Example: "a" and "b" give 97*31 + 98 = 3105, while the swapped pair gives 98*31 + 97 =
      // 3135, so order matters.
      firstPart *= 31;
      value = this.second;
      if (value != null) {
         secondPart = value.hashCode();
      }

      return firstPart + secondPart;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(""));
      TextBuilder.appendWithSuffix(builder, this.first, "");
      return builder.append(this.second).append(StringDecoder.decode("")).toString();
   }
}
