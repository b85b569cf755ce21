/*
 * Immutable hash key of a float scale and an int level; equals and hashCode both go by the float's
 * bit pattern, so the two always agree.
 */
package app.config;

import app.util.StringDecoder;

public final class FloatIntKey {
   public final float scale;
   public final int level;

   public FloatIntKey(float scale, int level) {
      this.scale = scale;
      this.level = level;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FloatIntKey) {
            FloatIntKey key = (FloatIntKey)other;
            if (Float.compare(this.scale, key.scale) == 0 && this.level == key.level) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Example: scale 0.0f with level 5 hashes to 5, but -0.0f has bits 0x80000000, which times
      // 31 stays Integer.MIN_VALUE, so it hashes to -2147483643.
      return Float.floatToIntBits(this.scale) * 31 + this.level;
   }

   public String toString() {
      return StringDecoder.decode("") + this.scale + StringDecoder.decode("") + this.level + StringDecoder.decode("");
   }
}
