/*
 * Converts message ranges into PDF417 codeword characters appended to a StringBuilder, using three
 * compaction schemes. Text compaction tracks a submode across calls, maps characters to values
 * below 30 and packs them in pairs into one codeword; byte compaction packs six bytes into five
 * base-900 codewords; numeric compaction converts digit runs to base 900. The MIXED and
 * PUNCTUATION tables, built once from the raw byte arrays, drive the text submode checks.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * PDF417 text, byte and numeric compaction helpers.
 */
public final class Pdf417HighLevelEncoder {

  private static final int SUBMODE_ALPHA = 0;

  private static final int SUBMODE_LOWER = 1;

  private static final int SUBMODE_MIXED = 2;

  private static final int SUBMODE_PUNCTUATION = 3;

  public static final byte[] TEXT_MIXED_RAW = {};

  public static final byte[] TEXT_PUNCT_RAW = {};

  public static final byte[] MIXED = new byte[128];

  public static final byte[] PUNCTUATION = new byte[128];

  public static final Charset DEFAULT_ENCODING = StandardCharsets.ISO_8859_1;  

  static {
    // Entries default to -1, meaning not in the table; each positive raw byte maps back to its
    // index.
    Arrays.fill(MIXED, (byte) -1);
    for (byte i = 0; i < TEXT_MIXED_RAW.length; i++) {
      byte b = TEXT_MIXED_RAW[i];
      if (b > 0) {
        MIXED[b] = i;
      }
    }

    Arrays.fill(PUNCTUATION, (byte) -1);
    for (byte i = 0; i < TEXT_PUNCT_RAW.length; i++) {
      byte b = TEXT_PUNCT_RAW[i];
      if (b > 0) {
        PUNCTUATION[b] = i;
      }
    }
  }

  /**
   * Encodes text using Text Compaction and returns the submode in effect at the end.
   */
  public static int encodeText(CharSequence msg,
                        int startpos,
                        int count,
                        StringBuilder sb,
                        int initialSubmode) {
    // Values below 30 are collected first and packed in pairs after the loop.
    StringBuilder tmp = new StringBuilder(count);
    int submode = initialSubmode;
    int idx = 0;
    // A character is read before idx is tested, so count must be at least one; continue re-reads
    // the same character after a latch changes the submode.
    while (true) {
      char ch = msg.charAt(startpos + idx);
      switch (submode) {
        case SUBMODE_ALPHA:
          if (isAlphaUpper(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26); 
            } else {
              // Upper case maps from 0, e.g. 'C' gives 2; space gives 26.
              tmp.append((char) (ch - 65));
            }
          } else {
            if (isAlphaLower(ch)) {
              submode = SUBMODE_LOWER;
              tmp.append((char) 27); 
              continue;
            } else if (isMixed(ch)) {
              submode = SUBMODE_MIXED;
              tmp.append((char) 28); 
              continue;
            } else {
              tmp.append((char) 29); 
              tmp.append((char) PUNCTUATION[ch]);
              break;
            }
          }
          break;
        case SUBMODE_LOWER:
          if (isAlphaLower(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26); 
            } else {
              tmp.append((char) (ch - 97));
            }
          } else {
            if (isAlphaUpper(ch)) {
              // An upper-case letter in lower submode emits 27 and its value without changing the
              // submode.
              tmp.append((char) 27); 
              tmp.append((char) (ch - 65));
              break;
            } else if (isMixed(ch)) {
              submode = SUBMODE_MIXED;
              tmp.append((char) 28); 
              continue;
            } else {
              tmp.append((char) 29); 
              tmp.append((char) PUNCTUATION[ch]);
              break;
            }
          }
          break;
        case SUBMODE_MIXED:
          if (isMixed(ch)) {
            tmp.append((char) MIXED[ch]);
          } else {
            if (isAlphaUpper(ch)) {
              submode = SUBMODE_ALPHA;
              tmp.append((char) 28); 
              continue;
            } else if (isAlphaLower(ch)) {
              submode = SUBMODE_LOWER;
              tmp.append((char) 27); 
              continue;
            } else {
              // Switches submode when the next character is also in the punctuation table;
              // otherwise 29 and a single punctuation value are emitted.
              if (startpos + idx + 1 < count) {
                if (PUNCTUATION[msg.charAt(startpos + idx + 1)] != -1) {
                  submode = SUBMODE_PUNCTUATION;
                  tmp.append((char) 25); 
                  continue;
                }
              }
              tmp.append((char) 29); 
              tmp.append((char) PUNCTUATION[ch]);
            }
          }
          break;
        default:
          if (PUNCTUATION[ch] != -1) {
            tmp.append((char) PUNCTUATION[ch]);
          } else {
            submode = SUBMODE_ALPHA;
            tmp.append((char) 29); 
            continue;
          }
      }
      idx++;
      if (idx >= count) {
        break;
      }
    }
    char h = 0;
    int len = tmp.length();
    // Pairs become h*30+v; e.g. values 1, 2, 3 give 32, and the odd last value is padded with 29,
    // giving 3*30+29 = 119.
    for (int i = 0; i < len; i++) {
      boolean odd = (i % 2) != 0;
      if (odd) {
        h = (char) ((h * 30) + tmp.charAt(i));
        sb.append(h);
      } else {
        h = tmp.charAt(i);
      }
    }
    if ((len % 2) != 0) {
      sb.append((char) ((h * 30) + 29));
    }

    return submode;
  }

  /**
   * Encodes bytes using Byte Compaction, packing each group of six bytes into five codewords.
   *
   * @param bytes   the message converted to a byte array
   * @param startpos the start position within the message
   * @param count   the number of bytes to encode
   * @param code    selects the single-byte shift codeword when zero and {@code count} is one
   * @param sb      receives the encoded codewords
   */
  public static void encodeBytes(byte[] bytes,
                                 int startpos,
                                 int count,
                                 int code,
                                 StringBuilder sb) {
    
    
    // Leading codeword: 913 for a single byte with code zero, 924 when count is a multiple of six,
    // else 901; e.g. count 12 gives 924, count 7 gives 901.
    sb.append(count == 1 && code == 0 ? (char) 913 : count % 6 == 0 ? (char) 924 : (char) 901);

    
    int idx = startpos;
    if (count >= 6) {
      char[] chars = new char[5];
      // Each full group of six bytes forms a 48-bit number written as five base-900 digits, most
      // significant first; e.g. bytes 0,0,0,0,0,1 give 0,0,0,0,1.
      while (startpos + count - idx >= 6) {
        long t = 0;
        for (int i = 0; i < 6; i++) {
          t <<= 8;
          t += bytes[idx + i] & 0xff;
        }
        for (int i = 0; i < 5; i++) {
          chars[i] = (char) (t % 900);
          t /= 900;
        }
        for (int i = chars.length - 1; i >= 0; i--) {
          sb.append(chars[i]);
        }

        idx += 6;
      }
    }
    
    // Leftover bytes, fewer than six, each become one codeword equal to the unsigned byte.
    for (int i = idx; i < startpos + count; i++) {
      int ch = bytes[i] & 0xff;
      sb.append((char) ch);
    }
  }

  public static void encodeNumeric(String msg, int startpos, int count, StringBuilder sb) {
    int idx = 0;
    StringBuilder tmp = new StringBuilder(count / 3 + 1);
    BigInteger num900 = BigInteger.valueOf(900);
    BigInteger num0 = BigInteger.valueOf(0);
    while (idx < count) {
      tmp.setLength(0);
      // Digits are taken 44 at a time and prefixed with '1' so leading zeros survive the
      // BigInteger conversion; e.g. "1000" becomes 11000 = 12*900+200, appended as 12 then 200.
      int len = Math.min(44, count - idx);
      String part = '1' + msg.substring(startpos + idx, startpos + idx + len);
      BigInteger bigint = new BigInteger(part);
      do {
        tmp.append((char) bigint.mod(num900).intValue());
        bigint = bigint.divide(num900);
      } while (!bigint.equals(num0));
      
      // Remainders come out least significant first, so they are appended in reverse.
      for (int i2 = tmp.length() - 1; i2 >= 0; i2--) {
        sb.append(tmp.charAt(i2));
      }
      idx += len;
    }
  }

  public static boolean isDigit(char ch) {
    return ch >= '0' && ch <= '9';
  }

  public static boolean isAlphaUpper(char ch) {
    return ch == ' ' || ch >= 'A' && ch <= 'Z';
  }

  public static boolean isAlphaLower(char ch) {
    return ch == ' ' || ch >= 'a' && ch <= 'z';
  }

  /**
   * Characters at or above 128 fall outside the 128-entry table and throw.
   */
  public static boolean isMixed(char ch) {
    return MIXED[ch] != (byte) -1;
  }
}
