/*
 * Turns a string into another of equal length by XORing each char with 16-bit halves of a
 * keystream from AES-128 style block encryption. All tables live in the static tables array, built
 * once by onLayout20229 on the first getIntent call. That build ends with adjustTop, which stores
 * in slot 7 the stack depth of the frame getIntent reads. getIntent hashes that frame's class and
 * method name into four state words, so one input gives different output for different callers.
 * The keystream never depends on the chars, so running a caller's output through again restores
 * the input.
 */
package cropper;

public class CropImageActivity$CropImageView$CropShape
{
  /**
   * Slots: 0 the S-box, 1 to 4 the rotated lookup tables, 5 the 44 round-key words, 6 the seed
   * words, 7 a boxed stack depth; null until the first getIntent call.
   */
  private static Object[] tables;
  
  // Records in tables[7] the stack depth of the frame whose class and method name match the expected hash.
  private static final void adjustTop()
  {
    int state = 0;
    // Runs at most twice: an exception sets state to 2, so the loop exits and 3 is stored in slot
    // 7.
    while (state == 0) {
      try {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int length = stackTrace.length;
        for (int index = 1; index < length; index++) {
          StringBuilder builder = new StringBuilder();
          int attempt = 0;
          try {
            while (true) {
              if (attempt != 0) {
                // Reached only after reading a frame's names threw; slot 7 gets 4, yet the finally
                // check can still replace it with index.
                tables[7] = 4;
                break;
              }
              try {
                builder = builder.append(stackTrace[index].getClassName());
                builder = builder.append(stackTrace[index].getMethodName());
                break;
              } catch (Exception e) {
                attempt = 2;
              }
            }
          } finally {
            // The first matching frame wins. If no frame matches and nothing throws, the method
            // returns without writing slot 7.
            if (builder.toString().hashCode() == 972552448) {
              tables[7] = index;
              return;
            }
          }
        }
      } catch (Exception e) {
        state = 2;
        continue;
      }
      return;
    }
    tables[7] = 3;
  }
  
  /**
   * Rotates right by distance bits. Java masks shift counts to five bits, so for distance 8 the
   * left shift by -8 acts as a shift by 24: 0x11223344 becomes 0x44112233.
   */
  private static final int rotateRight(int value, int distance)
  {
    return value << -distance | value >>> distance;
  }
  
  // Decodes an obfuscated string with a keystream seeded from the calling frame's class and method name.
  static final String getIntent(String s)
  {
    // Tables and slot 7 are built on the first call only; later calls reuse them.
    if (tables == null) {
      onLayout20229();
    }
    // Class and method name are joined with no separator, as in adjustTop, so both compute the
    // same hash for a frame.
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    int callerHash = (stackTrace[((Integer) tables[7]).intValue()].getClassName()
        + stackTrace[((Integer) tables[7]).intValue()].getMethodName()).hashCode();
    int[] seed = (int[]) tables[6];
    // Each seed word XOR the caller hash gives the starting 128-bit state that the first block
    // encrypts.
    int state0 = seed[0] ^ callerHash;
    int state1 = seed[1] ^ callerHash;
    int state2 = seed[2] ^ callerHash;
    int state3 = callerHash ^ seed[3];
    // This slot order must match the order onLayout20229 writes into data.
    int[] roundKeys = (int[]) tables[5];
    int[] t0 = (int[]) tables[1];
    int[] t1 = (int[]) tables[2];
    int[] t2 = (int[]) tables[3];
    int[] t3 = (int[]) tables[4];
    byte[] sbox = (byte[]) tables[0];
    char[] chars = s.toCharArray();
    int done = 0;
    // An exception while reading the length or encrypting a block sets done and leaves this loop;
    // the chars handled so far are returned and the rest stay as they were.
    outer: while (done == 0) {
      failed: {
        int pos;
        int length;
        try {
          length = chars.length;
          pos = 0;
        } catch (Exception e) {
          break failed;
        }
        while (true) {
          if (pos >= length) {
            break outer;
          }
          // Every eight characters the state words are run through the block cipher again.
          block: {
            int a0;
            int a1;
            int a2;
            int a3;
            int round;
            try {
              // Positions 0, 8, 16 and so on refresh the state; the seven positions after each
              // reuse those words.
              if (pos % 8 != 0) {
                break block;
              }
              a0 = state0 ^ roundKeys[0];
              a1 = state1 ^ roundKeys[1];
              a2 = state2 ^ roundKeys[2];
              a3 = state3 ^ roundKeys[3];
              round = 4;
            } catch (Exception e) {
              break;
            }
            // Each pass of the first branch does two full rounds. Starting at round 4 it uses
            // words 4 to 11, then 12 to 19, 20 to 27 and 28 to 35, leaving round at 36 for the
            // final branch.
            while (true) {
              roundFailed: {
                if (round < 36) {
                  int b0;
                  int b1;
                  int b2Part;
                  int b2Index;
                  try {
                    // Each output word takes the low byte of its own column and the higher bytes
                    // from the next three columns in turn, plus a round key word. This joins
                    // SubBytes, ShiftRows and MixColumns into table lookups.
                    b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24]
                        ^ roundKeys[round];
                    b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff]
                        ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
                    b2Part = t0[a2 & 0xff];
                    b2Index = a3 >> 8 & 0xff;
                  } catch (Exception e) {
                    break roundFailed;
                  }
                  try {
                    int b2 = b2Part ^ t1[b2Index] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24]
                        ^ roundKeys[round + 2];
                    int b3Part = t0[a3 & 0xff];
                    int b3 = t1[a0 >> 8 & 0xff] ^ b3Part ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24]
                        ^ roundKeys[round + 3];
                    round += 4;
                    a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff]
                        ^ t3[b3 >>> 24] ^ roundKeys[round];
                    a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff]
                        ^ t3[b0 >>> 24] ^ roundKeys[round + 1];
                    a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff]
                        ^ t3[b1 >>> 24] ^ roundKeys[round + 2];
                    int a3Part = t0[b3 & 0xff];
                    int a3Mix = t1[b0 >> 8 & 0xff] ^ a3Part ^ t2[b1 >> 16 & 0xff]
                        ^ t3[b2 >>> 24];
                    int a3Key = roundKeys[round + 3];
                    round += 4;
                    a3 = a3Mix ^ a3Key;
                    continue;
                  } catch (Exception e) {
                  }
                } else {
                  // Round nine uses words 36 to 39, then the last round applies the plain S-box
                  // without MixColumns and adds words 40 to 43, ten rounds as in AES-128.
                  int b0;
                  int b1;
                  int b2;
                  int b3;
                  int b2Low;
                  try {
                    b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24]
                        ^ roundKeys[round];
                    b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff]
                        ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
                    b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff]
                        ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
                    int b3Part = t0[a3 & 0xff];
                    b3 = t1[a0 >> 8 & 0xff] ^ b3Part ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24]
                        ^ roundKeys[round + 3];
                    round += 4;
                    // Results overwrite the state words, so the next block encrypts this block's
                    // output. The byte shifted into bits 24 to 31 needs no mask because the shift
                    // drops its sign extension.
                    state0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24
                        ^ roundKeys[round + 0];
                    state1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24
                        ^ roundKeys[round + 1];
                    b2Low = b2 & 0xff;
                  } catch (Exception e) {
                    break roundFailed;
                  }
                  try {
                    state2 = sbox[b2Low] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24
                        ^ roundKeys[round + 2];
                    int lowByte = sbox[b3 & 0xff] & 0xff;
                    state3 = (sbox[b0 >> 8 & 0xff] & 0xff) << 8 ^ lowByte
                        ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24
                        ^ roundKeys[round + 3];
                    // Leaves the round loop and falls through to XOR the current char.
                    break;
                  } catch (Exception e) {}
                }
              }
              // Reached only when a lookup threw; done ends the outer loop and the partial result
              // is returned.
              done = 1;
              continue outer;
            }
          }
          int retry = 0;
          while (retry == 0) {
            try {
              // Each state word covers two chars, the high 16 bits at the even position and the
              // low 16 at the odd one. Position 11 gives 11 % 8 = 3, the low half of state1 from
              // the block refreshed at position 8.
              switch (pos % 8) {
                case 0:
                  // The char cast keeps bits 0 to 15 of the shifted value, which are bits 16 to 31
                  // of state0.
                  chars[pos] = (char) (state0 >> 16 ^ chars[pos]);
                  break;
                case 1:
                  // The compound XOR narrows to char on its own, keeping the low 16 bits of
                  // state0.
                  chars[pos] ^= state0;
                  break;
                case 2:
                  chars[pos] = (char) (state1 >> 16 ^ chars[pos]);
                  break;
                case 3:
                  chars[pos] ^= state1;
                  break;
                case 4:
                  chars[pos] = (char) (state2 >> 16 ^ chars[pos]);
                  break;
                case 5:
                  chars[pos] = (char) (state2 ^ chars[pos]);
                  break;
                case 6:
                  chars[pos] = (char) (state3 >> 16 ^ chars[pos]);
                  break;
                case 7:
                  chars[pos] = (char) (state3 ^ chars[pos]);
                  break;
                default:
                  break;
              }
            } catch (Exception e) {
              // A failed XOR leaves this char unchanged, and the loop goes on to the next
              // position.
              retry = 3;
              continue;
            }
            break;
          }
          pos++;
        }
      }
      done = 1;
    }
    // Output length always equals input length; only char values change.
    return new String(chars);
  }
  
  // Builds the S-box and lookup tables, expands the key into round keys and stores them in tables.
  private static final void onLayout20229()
  {
    // powers[i] holds 3 to the power i in GF(2^8) reduced by 0x11B (283): 1, 3, 5, 15 and so on.
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] t0 = new int[256];
    int[] t1 = new int[256];
    int[] t2 = new int[256];
    int[] t3 = new int[256];
    int[] rcon = new int[30];
    int value = 1;
    for (int index = 0; index < 256; index++) {
      powers[index] = value;
      // Multiplies by 3, XORing in 283 when bit 7 was set so the value stays below 256. For
      // example, 5 becomes 5 ^ 10 = 15.
      value ^= value << 1 ^ (value >>> 7) * 283;
    }
    // Zero has no inverse, so its entry 0x63 is set directly.
    sbox[0] = 99;
    int stage = 0;
    while (true) {
      if (stage == 0) {
        stage = 2;
        try {
          for (int index = 0; index < 255; index++) {
            // Since 3 generates all 255 nonzero elements, powers[255 - index] is the inverse of
            // powers[index].
            int inverse = powers[255 - index];
            // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as byte
            // rotations. The byte cast keeps the low eight bits of the affine result.
            int doubled = inverse | inverse << 8;
            sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
          }
          for (int index = 0; index < 256; index++) {
            int entry = sbox[index] & 0xff;
            // times2 is entry doubled in GF(2^8), and entry ^ times2 is entry times 3.
            int times2 = entry << 1 ^ (entry >>> 7) * 283;
            // From low byte to high the column holds 2s, s, s and 3s for S-box output s, one
            // MixColumns column; & ~0 keeps every bit.
            int column = (times2 ^ ((entry ^ times2) << 24 ^ entry << 16 ^ entry << 8)) & ~0;
            t0[index] = column;
            // t1 to t3 rotate the column left by 8, 16 and 24 bits; a shift count of -8 acts as
            // 24.
            t1[index] = column << 8 | column >>> -8;
            t2[index] = column << 16 | column >>> -16;
            t3[index] = column >>> -24 | column << 24;
          }
          int constant = 1;
          // Round constants 1, 2, 4 and so on come from repeated doubling; the expansion reads
          // only rcon[0] to rcon[9].
          for (int index = 0; index < 30; index++) {
            rcon[index] = constant;
            constant = (constant >>> 7) * 283 ^ constant << 1;
          }
        } catch (Exception e) {
          continue;
        }
      }
      byte[] key = new byte[16];
      int keyStage = 0;
      while (true) {
        if (keyStage == 0) {
          keyStage++;
          try {
            key[0] = 0;
            key[1] = 0;
            key[2] = 0;
            key[3] = 0;
            key[4] = 0;
            key[5] = 0;
            key[6] = 0;
            key[7] = 0;
          } catch (Exception e) {
            continue;
          } catch (Throwable e) {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
            throw e;
          }
          key[8] = 0;
          key[9] = 0;
          key[10] = 0;
          key[11] = 0;
          key[12] = 0;
          key[13] = 0;
          key[14] = 0;
          key[15] = 0;
        } else {
          key[8] = 0;
          key[9] = 0;
          key[10] = 0;
          key[11] = 0;
          key[12] = 0;
          key[13] = 0;
          key[14] = 0;
          key[15] = 0;
        }
        // 44 words: four for the key itself and four more for each of ten rounds.
        int[] roundKeys = new int[44];
        int expand = 0;
        expansion: while (expand == 0) {
          expand += 3;
          int offset = 0;
          int word = 0;
          loadWords: while (true) {
            int step = 0;
            while (true) {
              if (step == 0) {
                step += 3;
                // Loads the first four words from key bytes in little-endian order, four bytes per
                // word.
                if (offset < 16) {
                  int slot = (word >> 2) * 4 + word & 3;
                  try {
                    roundKeys[slot] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                        | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                    offset += 4;
                    word++;
                    break;
                  } catch (Exception e) {
                    continue;
                  }
                }
              }
              // Each later word is the word four back XOR a temp taken from the word before it, as
              // in AES-128 key expansion.
              int index = 4;
              while (index < 44) {
                int previous = index - 1;
                int previousSlot = (previous >> 2) * 4 + (previous & 3);
                try {
                  int temp = roundKeys[previousSlot];
                  // Every fourth word gets RotWord, SubWord and a round constant. With
                  // little-endian packing, rotating right by 8 brings the second byte to the
                  // bottom. Word 40 uses rcon[40 / 4 - 1] = rcon[9].
                  if (index % 4 == 0) {
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / 4 - 1];
                  }
                  int back = index - 4;
                  roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(back >> 2) * 4 + (back & 3)] ^ temp;
                  index++;
                } catch (Exception e) {
                  // expand is already nonzero, so this continue ends the expansion and the words
                  // filled so far are stored.
                  continue expansion;
                }
              }
              break loadWords;
            }
          }
          break;
        }
        // data is filled before it is published to tables. adjustTop runs after that because it
        // writes slot 7 of this same array.
        Object[] data = new Object[8];
        data[0] = sbox;
        data[1] = t0;
        data[2] = t1;
        data[3] = t2;
        data[4] = t3;
        data[5] = roundKeys;
        data[6] = new int[]{};
        tables = data;
        adjustTop();
        return;
      }
    }
  }
  
  /**
   * Applies the S-box to each of the four bytes of word, keeping their positions. The high byte's
   * sign extension is dropped by the shift into bits 24 to 31.
   */
  private static final int subWord(byte[] sbox, int word)
  {
    int fallback = sbox[14] << 16;
    int retry = 0;
    int attempt = 0;
    while (attempt == 0) {
      attempt = 3;
      int low = word & 0xff;
      int lowBytes;
      byte high;
      try {
        lowBytes = sbox[low] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16;
        high = sbox[word >> 24 & 0xff];
      } catch (Exception e) {
        continue;
      }
      return lowBytes | high << 24;
    }
    while (retry == 0) {
      retry = 2;
      int index = word & 0x7f;
      try {
        fallback = sbox[index] >> 8;
      } catch (Exception e) {
        continue;
      }
      break;
    }
    return fallback;
  }
}
