/*
 * Copies length bytes starting at inputOffset into a new array of exactly that size; the
 * constructor argument is not kept.
 */
package unnamed;

public final class ArrayCopier implements ByteArrayCopier {
  public ArrayCopier(ByteStringSupport writer) {}

  @Override
  public final byte[] copyRange(byte[] input, int inputOffset, int length) {
    byte[] output = new byte[length];
    System.arraycopy(input, inputOffset, output, 0, length);
    return output;
  }
}
