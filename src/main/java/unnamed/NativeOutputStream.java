/*
 * OutputStream that forwards every operation to a native library through JNI. Each call passes
 * both the native handle stored in a Buffer and the Buffer itself. The Buffer is built once, from
 * the file name and path given to the constructor.
 */
package unnamed;

import ir.privazo.native_libs.native_libsJNI;

import java.io.OutputStream;

public class NativeOutputStream extends OutputStream {

	public Buffer handle;


	public NativeOutputStream(String file_name, String file_path) {
		this.handle = new Buffer(file_name, file_path);
	}


	@Override
	public void	close() {
		native_libsJNI.F43a6bac6ee37673b9f7b039f95ca4076(this.handle.nativeHandle, this.handle);
	}


	@Override
	public void	flush() {
		native_libsJNI.Fb985e36a0a7e565e4aca791c53521d2a(this.handle.nativeHandle, this.handle);
	}


	@Override
	public void write(int value) {
		// The int is narrowed with a char cast, which keeps its low 16 bits.
		native_libsJNI.F1184b983b6504201a95b081354fea0b4(this.handle.nativeHandle, this.handle, (char)value);
	}


	@Override
	public void	write(byte[] b) {
		// A null array reaches the native call with size 0.
		int size = b != null ? b.length : 0;
		native_libsJNI.F4327cf1a683316ba56793ccee9118fd1(this.handle.nativeHandle, this.handle, b, size);
	}

	@Override
	public void	write(byte[] b, int offset, int length) {
		int size = b != null ? b.length : 0;
		// Passes the whole array length as well as the offset and length.
		native_libsJNI.Fcd13eeafd9e9f7f495598b03688bbe1a(this.handle.nativeHandle, this.handle, b, size, offset, length);
	}

}
