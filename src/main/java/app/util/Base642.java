/*
 * Encodes bytes into padded Base64 characters using the standard alphabet built in the static
 * initializer. encode covers a whole array, encodePrefix only the first length bytes, and
 * encodeString the bytes of a string in the platform default charset. Each group of up to three
 * input bytes becomes four output characters. Missing bytes count as zero, and the unused
 * positions are written as '='. The static block also fills DECODE_TABLE, which maps each
 * character code back to its 6-bit value.
 */
package app.util;

public class Base642 {
   private static final char[] ALPHABET = new char[64];
   private static final byte[] DECODE_TABLE;

   static {
      char letter = 'A';
      int index = 0;

      // Letters A to Z take indexes 0 to 25, a to z take 26 to 51, and digits take 52 to 61, which
      // leaves index 62 for '+'.
      while(letter <= 'Z') {
         ALPHABET[index] = letter;
         letter = (char)(letter + 1);
         ++index;
      }

      letter = 'a';

      while(letter <= 'z') {
         ALPHABET[index] = letter;
         letter = (char)(letter + 1);
         ++index;
      }

      letter = '0';

      while(letter <= '9') {
         ALPHABET[index] = letter;
         letter = (char)(letter + 1);
         ++index;
      }

      char[] alphabet = ALPHABET;
      alphabet[index] = '+';
      alphabet[index + 1] = '/';
      DECODE_TABLE = new byte[128];

      for(int i = 0; i < DECODE_TABLE.length; ++i) {
         DECODE_TABLE[i] = -1;
      }

      // Each alphabet character maps back to its index, and every other code below 128 stays -1.
      for(int i = 0; i < 64; ++i) {
         DECODE_TABLE[ALPHABET[i]] = (byte)i;
      }

   }

   public static char[] encode(byte[] data) {
      return encodePrefix(data, data.length);
   }

   /**
    * length must not exceed data.length; a length of 0 returns an empty array.
    */
   public static char[] encodePrefix(byte[] data, int length) {
      // Unpadded character count. For length 1 this gives 2 and for length 5 it gives 7, while the
      // array holds 4 and 8 characters, so two or one '=' fill the tail.
      int outputLength = (length * 4 + 2) / 3;
      char[] out = new char[(length + 2) / 3 * 4];
      int outIndex = 0;
      int inIndex = 0;

      while(inIndex < length) {
         int first = data[inIndex++] & 255;
         int second;
         if(inIndex < length) {
            second = data[inIndex++] & 255;
         } else {
            second = 0;
         }

         int third;
         if(inIndex < length) {
            third = data[inIndex++] & 255;
         } else {
            third = 0;
         }

         // The 24 bits of the group are split into four 6-bit alphabet indexes, each in the range
         // 0 to 63.
         int sextet0 = first >>> 2;
         int sextet1 = (first & 3) << 4 | second >>> 4;
         int sextet2 = (second & 15) << 2 | third >>> 6;
         int sextet3 = third & 63;
         out[outIndex] = ALPHABET[sextet0];
         out[outIndex + 1] = ALPHABET[sextet1];
         // positions past the unpadded output length are filled with '='
         out[outIndex + 2] = outIndex + 2 < outputLength ? ALPHABET[sextet2] : '=';
         out[outIndex + 3] = outIndex + 3 < outputLength ? ALPHABET[sextet3] : '=';
         outIndex += 4;
      }

      return out;
   }

   public static String encodeString(String text) {
      return new String(encode(text.getBytes()));
   }
}
