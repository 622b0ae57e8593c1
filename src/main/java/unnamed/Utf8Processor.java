/*
 * Checks, decodes and encodes UTF-8, reading and writing each byte through UnsafeMemory instead of
 * indexed access. partialStateCheck walks a byte range and returns 0 if it ends on a complete
 * character and -1 on a malformed sequence. For a sequence cut off at the limit, it returns a
 * state from Utf8States, built by checkPartialState. decodeUtf8 turns a byte range into a String.
 * The two encodeUtf8 overloads write a CharSequence either into memory at a ByteBuffer's address
 * field or into an array slice, and each leaves ASCII to a fast path.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfi;
import com.google.android.gms.internal.measurement.zzib;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Processor extends Utf8ProcessorBase {
    @Override
    public final int partialStateCheck(int state, byte[] bytes, int index, int limit) {
        // ORing the three values gives a negative result if any one is negative, so one test
        // rejects a negative index, a negative limit or a limit past the array end.
        if ((index | limit | bytes.length - limit) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", bytes.length, index, limit));
        }
        long offset = index;
        int remaining = (int) (limit - offset);
        int ascii = 0;
        // The ASCII prescan runs only for ranges of 16 bytes or more; shorter ranges go straight
        // to the main loop.
        if (remaining >= 16) {
            // skip the leading run of ASCII bytes
            long scan = offset;
            // Bytes are signed, so ASCII (0x00 to 0x7F) reads as non-negative and every lead or
            // continuation byte reads as negative.
            while (ascii < remaining && UnsafeMemory.getByte(bytes, scan) >= 0) {
                ascii++;
                scan++;
            }
        }
        int left = remaining - ascii;
        long position = offset + ascii;
        while (true) {
            byte b = 0;
            long position2;
            // Consumes ASCII until a negative byte appears or the range ends; position2 then
            // points just past that byte.
            while (true) {
                if (left <= 0) {
                    position2 = position;
                    break;
                }
                position2 = position + 1;
                b = UnsafeMemory.getByte(bytes, position);
                if (b < 0) {
                    break;
                }
                left--;
                position = position2;
            }
            // left is 0 here only if the range ended between characters, so the whole range is
            // well-formed.
            if (left == 0) {
                return 0;
            }
            left--;
            // Signed values below -32 are 0x80 to 0xDF: two-byte leads or stray continuation
            // bytes.
            if (b < -32) {
                if (left == 0) {
                    // The lead is the last byte, so the lead itself is returned as the incomplete
                    // state.
                    return b;
                }
                left--;
                // Below -62 (0xC2) catches stray continuation bytes and the overlong leads 0xC0
                // and 0xC1.
                if (b < -62) {
                    return -1;
                }
                position = position2 + 1;
                // A valid continuation byte is 0x80 to 0xBF, which is -128 to -65 signed; anything
                // greater is malformed.
                if (UnsafeMemory.getByte(bytes, position2) > -65) {
                    return -1;
                }
            } else if (b < -16) {
                if (left < 2) {
                    // E.g. the bytes 0x41 0xE2 0x82: 'A' is skipped, 0xE2 (-30) is a three-byte
                    // lead with one byte after it, so the state is built from -30 and 0x82.
                    return checkPartialState(bytes, b, position2, left);
                }
                left -= 2;
                position = position2 + 1;
                byte b2 = UnsafeMemory.getByte(bytes, position2);
                // Besides a bad continuation byte, this rejects overlong forms (0xE0 then a byte
                // below 0xA0) and surrogates (0xED then 0xA0 or more).
                if (b2 > -65 || (b == -32 && b2 < -96) || (b == -19 && b2 >= -96)) {
                    return -1;
                }
                if (UnsafeMemory.getByte(bytes, position) > -65) {
                    return -1;
                }
                position++;
            } else if (left < 3) {
                return checkPartialState(bytes, b, position2, left);
            } else {
                left -= 3;
                position = position2 + 1;
                byte b3 = UnsafeMemory.getByte(bytes, position2);
                // The shift test rejects leads above 0xF4, 0xF0 followed by a byte below 0x90
                // (overlong), and 0xF4 followed by a byte above 0x8F (past U+10FFFF).
                if (b3 > -65 || (((b << 28) + (b3 + 112)) >> 30) != 0) {
                    return -1;
                }
                if (UnsafeMemory.getByte(bytes, position) > -65) {
                    return -1;
                }
                position++;
                if (UnsafeMemory.getByte(bytes, position) > -65) {
                    return -1;
                }
                position++;
            }
        }
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int offset, int size) throws zzfi {
        // The same OR test also rejects a range whose offset plus size runs past the array.
        if ((offset | size | bytes.length - offset - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, Integer.valueOf(offset), Integer.valueOf(size)));
        } else {
            int offset3 = offset + size;
            // One char per input byte is an upper bound: one to three bytes give one char, and
            // four bytes give two.
            char[] chars = new char[size];
            int j = 0;
            // The fast path copies the leading ASCII bytes straight into chars.
            while (offset < offset3) {
                byte b = UnsafeMemory.getByte(bytes, offset);
                if (!MediaKeyState.isOneByte(b)) {
                    break;
                }
                offset++;
                chars[j] = (char) b;
                j++;
            }
            int j2 = j;
            while (offset < offset3) {
                int offset2 = offset + 1;
                byte b2 = UnsafeMemory.getByte(bytes, offset);
                if (MediaKeyState.isOneByte(b2)) {
                    chars[j2] = (char) b2;
                    j2++;
                    offset = offset2;
                    // After an ASCII byte, the rest of that ASCII run is copied here before the
                    // general dispatch resumes.
                    while (offset < offset3) {
                        byte b3 = UnsafeMemory.getByte(bytes, offset);
                        if (!MediaKeyState.isOneByte(b3)) {
                            break;
                        }
                        offset++;
                        chars[j2] = (char) b3;
                        j2++;
                    }
                } else if (b2 < -32) {
                    // A two-byte lead with no byte after it inside the range throws whatever
                    // zzfi.h() returns.
                    if (offset2 >= offset3) {
                        throw zzfi.h();
                    }
                    // Checking the continuation byte and writing the char are left to
                    // MediaKeyState.
                    MediaKeyState.handleTwoBytes(b2, UnsafeMemory.getByte(bytes, offset2), chars, j2);
                    j2++;
                    offset = offset2 + 1;
                } else if (b2 < -16) {
                    // The test passes only when at least two bytes follow the lead.
                    if (offset2 >= offset3 - 1) {
                        throw zzfi.h();
                    }
                    MediaKeyState.handleThreeBytes(b2, UnsafeMemory.getByte(bytes, offset2), UnsafeMemory.getByte(bytes, offset2 + 1), chars, j2);
                    j2++;
                    offset = offset2 + 1 + 1;
                } else {
                    // A four-byte sequence needs three more bytes and yields a surrogate pair, so
                    // j2 advances by two.
                    if (offset2 >= offset3 - 2) {
                        throw zzfi.h();
                    }
                    int offset4 = offset2 + 1;
                    byte b4 = UnsafeMemory.getByte(bytes, offset2);
                    int offset5 = offset4 + 1;
                    MediaKeyState.handleFourBytes(b2, b4, UnsafeMemory.getByte(bytes, offset4), UnsafeMemory.getByte(bytes, offset5), chars, j2);
                    j2 = j2 + 1 + 1;
                    offset = offset5 + 1;
                }
            }
            // E.g. 0x48 0xC3 0xA9 decodes 'H' on the fast path and 'é' through the two-byte
            // branch, so 2 of the 3 chars are used.
            return new String(chars, 0, j2);
        }
    }

    /**
     * state carries the lead byte; remaining is how many bytes follow it. Zero, one or two of them
     * are folded with the lead into the incomplete state, and any other count throws
     * AssertionError.
     */
    public static int checkPartialState(byte[] bytes, int state, long index, int remaining) {
        switch (remaining) {
            case 0:
                return Utf8States.incompleteStateFor(state);
            case 1:
                return Utf8States.incompleteStateFor(state, UnsafeMemory.getByte(bytes, index));
            case 2:
                return Utf8States.incompleteStateFor(state, UnsafeMemory.getByte(bytes, index), UnsafeMemory.getByte(bytes, 1 + index));
            default:
                throw new AssertionError();
        }
    }

    @Override
    public final void encodeUtf8(CharSequence in, ByteBuffer out) {
        // The buffer's raw memory address is read from its address field, and position and limit
        // are added to it to get absolute addresses.
        long offset = UnsafeMemory.MEMORY.getLong(out, UnsafeMemory.BUFFER_ADDRESS_OFFSET);
        long address = out.position() + offset;
        long limit = out.limit() + offset;
        int utf16Length = in.length();
        // Each char needs at least one byte, so if the room is smaller than the char count,
        // nothing is written and the final exception is thrown.
        if (utf16Length <= limit - address) {
            int i = 0;
            while (i < utf16Length) {
                char c = in.charAt(i);
                if (c >= 128) {
                    break;
                }
                UnsafeMemory.MEMORY.putByte(address, (byte) c);
                i++;
                address++;
            }
            // For input that is all ASCII, the position moves past the written bytes and the
            // method returns at once.
            if (i == utf16Length) {
                ((Buffer) out).position((int) (address - offset));
                return;
            }
            while (i < utf16Length) {
                char c2 = in.charAt(i);
                if (c2 < 128 && address < limit) {
                    UnsafeMemory.MEMORY.putByte(address, (byte) c2);
                    address++;
                } else if (c2 < 2048 && address <= limit - 2) {
                    // 960 is 0x3C0; after the byte cast only 0xC0 remains, so the 110 prefix is
                    // ORed onto the top five bits, and the mask 63 ('?') keeps the low six bits.
                    UnsafeMemory.MEMORY.putByte(address, (byte) ((c2 >>> 6) | 960));
                    UnsafeMemory.MEMORY.putByte(1 + address, (byte) ((c2 & '?') | 128));
                    address += 2;
                } else if ((c2 < 55296 || 57343 < c2) && address <= limit - 3) {
                    long j = 1 + address;
                    UnsafeMemory.MEMORY.putByte(address, (byte) ((c2 >>> '\f') | 480));
                    long j2 = 1 + j;
                    UnsafeMemory.MEMORY.putByte(j, (byte) (((c2 >>> 6) & 63) | 128));
                    UnsafeMemory.MEMORY.putByte(j2, (byte) ((c2 & '?') | 128));
                    address = j2 + 1;
                } else {
                    // With four bytes of room, a high surrogate followed by a low one becomes a
                    // single four-byte code point, and both chars are consumed.
                    if (address <= limit - 4) {
                        int i2 = i + 1;
                        if (i2 != utf16Length) {
                            char c3 = in.charAt(i2);
                            if (Character.isSurrogatePair(c2, c3)) {
                                int codePoint = Character.toCodePoint(c2, c3);
                                long j3 = address + 1;
                                UnsafeMemory.MEMORY.putByte(address, (byte) ((codePoint >>> 18) | 240));
                                long j4 = j3 + 1;
                                UnsafeMemory.MEMORY.putByte(j3, (byte) (((codePoint >>> 12) & 63) | 128));
                                long j5 = j4 + 1;
                                UnsafeMemory.MEMORY.putByte(j4, (byte) (((codePoint >>> 6) & 63) | 128));
                                address = j5 + 1;
                                UnsafeMemory.MEMORY.putByte(j5, (byte) ((codePoint & 63) | 128));
                                i = i2 + 1;
                                continue;
                            }
                            i = i2;
                        }
                        // A surrogate with no valid partner throws zzib with an index and the
                        // input length.
                        throw new zzib(i - 1, utf16Length);
                    }
                    // Out of room: an unpaired surrogate is still reported as zzib, and anything
                    // else as ArrayIndexOutOfBoundsException naming the char and the address.
                    if (55296 <= c2 && c2 <= 57343) {
                        int i3 = i + 1;
                        if (i3 == utf16Length || !Character.isSurrogatePair(c2, in.charAt(i3))) {
                            throw new zzib(i, utf16Length);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c2 + " at index " + address);
                }
                i++;
            }
            ((Buffer) out).position((int) (address - offset));
            return;
        }
        throw new ArrayIndexOutOfBoundsException("Failed writing " + in.charAt(utf16Length - 1) + " at index " + out.limit());
    }

    @Override
    public final int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        long offset2 = offset;
        long address = offset2;
        long limit = length + offset2;
        int utf16Length = in.length();
        // The slice is rejected up front if there are more chars than bytes or if the slice runs
        // past the array.
        if (utf16Length > length || out.length - length < offset) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + in.charAt(utf16Length - 1) + " at index " + (offset + length));
        }
        int i = 0;
        while (i < utf16Length) {
            char c = in.charAt(i);
            if (c >= 0x80) {
                break;
            }
            UnsafeMemory.putByte(out, address, (byte) c);
            i++;
            address++;
        }
        if (i == utf16Length) {
            // The return value is the index just past the last byte written, not a count; offset 4
            // with two ASCII chars returns 6.
            return (int) address;
        }
        // The per-char encoding is the same as in the ByteBuffer overload, with array indices in
        // place of raw addresses.
        while (i < utf16Length) {
            char c2 = in.charAt(i);
            if (c2 < 0x80 && address < limit) {
                UnsafeMemory.putByte(out, address, (byte) c2);
                address++;
            } else if (c2 < 0x800 && address <= limit - 2) {
                UnsafeMemory.putByte(out, address, (byte) ((c2 >>> 6) | 960));
                UnsafeMemory.putByte(out, 1 + address, (byte) ((c2 & '?') | 128));
                address += 2;
            } else if ((c2 < 55296 || 57343 < c2) && address <= limit - 3) {
                long j = 1 + address;
                UnsafeMemory.putByte(out, address, (byte) ((c2 >>> '\f') | 480));
                long j2 = 1 + j;
                UnsafeMemory.putByte(out, j, (byte) (((c2 >>> 6) & 63) | 128));
                UnsafeMemory.putByte(out, j2, (byte) ((c2 & '?') | 128));
                address = j2 + 1;
            } else {
                if (address <= limit - 4) {
                    int i2 = i + 1;
                    if (i2 != utf16Length) {
                        char c3 = in.charAt(i2);
                        if (Character.isSurrogatePair(c2, c3)) {
                            int codePoint = Character.toCodePoint(c2, c3);
                            long j3 = address + 1;
                            UnsafeMemory.putByte(out, address, (byte) ((codePoint >>> 18) | 240));
                            long j4 = j3 + 1;
                            UnsafeMemory.putByte(out, j3, (byte) (((codePoint >>> 12) & 63) | 128));
                            long j5 = j4 + 1;
                            UnsafeMemory.putByte(out, j4, (byte) (((codePoint >>> 6) & 63) | 128));
                            address = j5 + 1;
                            UnsafeMemory.putByte(out, j5, (byte) ((codePoint & 63) | 128));
                            i = i2 + 1;
                            continue;
                        }
                        i = i2;
                    }
                    throw new zzib(i - 1, utf16Length);
                }
                if (55296 <= c2 && c2 <= 57343) {
                    int i3 = i + 1;
                    if (i3 == utf16Length || !Character.isSurrogatePair(c2, in.charAt(i3))) {
                        throw new zzib(i, utf16Length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c2 + " at index " + address);
            }
            i++;
        }
        return (int) address;
    }
}
