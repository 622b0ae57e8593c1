/*
 * Declares the Java-side entry points of a native library reached through JNI. Every member is a
 * static native method with no Java body, so the class holds no state and does no work of its own;
 * each call goes straight into native code. Most methods take a long as their first argument,
 * usually followed by an object of one of the imported types, and return a primitive, a String, a
 * byte array or nothing. The remaining methods take only strings, byte arrays or no arguments at
 * all. Any required order of calls, and the meaning of each argument and result, is set by the
 * native implementation and by the callers, not by anything in this class.
 */
package ir.privazo.native_libs;

import java.math.BigInteger;

import unnamed.Animation;
import unnamed.MarkupTag;
import unnamed.Attachment;
import unnamed.Bone;
import unnamed.Buffer;
import unnamed.Event;
import unnamed.NativeObject;
import unnamed.ResourceEntry;
import unnamed.NativeObject2;
import unnamed.Slot;
import unnamed.Spine;
import unnamed.Stream;

/**
 * The JVM binds each method to a native symbol derived from the package, class and method names.
 * Each underscore in "native_libs" and "native_libsJNI" is encoded as "_1" in that symbol, giving
 * Java_ir_privazo_native_1libs_native_1libsJNI_ followed by the method name. Renaming the package,
 * the class or any method therefore breaks the link unless the native side registers its functions
 * explicitly. A call made before the library is loaded, or to a method the library does not
 * provide, throws UnsatisfiedLinkError at the moment of the call.
 */
public class native_libsJNI {
  /**
   * This is the first of many methods that take a long followed by an object. While the call runs,
   * JNI holds the object argument as a local reference, so that object stays reachable until the
   * native function returns. The long value carries no such guarantee for any Java object it may
   * have been taken from.
   */
  public final static native float F01754a681c71a50b7c13d28edb4ed54c(long jarg1, NativeObject jarg2);
  public final static native void F02792291eb32a0be74ce3f94800aa3d0(long jarg1, Slot jarg2, long jarg3, Attachment jarg4);
  public final static native void F03298c326601b622cb1dcb3c8285f7bf(long jarg1, NativeObject jarg2, int jarg3);
  public final static native long F0425c472acb7b4798c38fe6822d98836(long jarg1, Slot jarg2, int jarg3);
  /**
   * A BigInteger is not a primitive, so it crosses into native code as an object reference. Native
   * code can only read its value by calling back into Java through JNI.
   */
  public final static native void F04bb1b5b8d4d5d46339c80ecc8a2ab7d(long jarg1, Buffer jarg2, BigInteger jarg3, int jarg4);
  public final static native int F069843cbffc6e1f03c8e75eaf32a4b46(long jarg1, Stream jarg2);
  public final static native long F080b7fe4228fd02e2447acc3dffcc7bc(long jarg1, NativeObject jarg2, String jarg3, long jarg4, long jarg5);
  public final static native void F081315bda0fedd992a5c54d4dbe60501(long jarg1, NativeObject2 jarg2, long jarg3, MarkupTag jarg4);
  public final static native boolean F09e9b903ef5623bbbc014ad4c4a7bbb3(long jarg1, Spine jarg2);
  public final static native long F0a7a32d8107befcf7d2cd0800dc22c4a(long jarg1, NativeObject jarg2, String jarg3, long jarg4, int jarg5);
  public final static native void F0c1d996aba61ceb504d74ba29f0c9f8e(long jarg1, Spine jarg2, int jarg3, String jarg4);
  public final static native void F10f522b74d0459d2513e5d3db039e6aa(long jarg1, NativeObject jarg2);
  /**
   * Several methods in this class share exactly the signature (long, NativeObject, String, long,
   * boolean) returning long, and others repeat the shape (long, NativeObject, String, long). The
   * compiler cannot tell such methods apart by their argument types, so calling the wrong one
   * compiles cleanly but runs a different native function.
   */
  public final static native long F1136cbe6dcd47d5aa40c2361b3c3deff(long jarg1, NativeObject jarg2, String jarg3, long jarg4, boolean jarg5);
  /**
   * A Java char is one unsigned 16-bit UTF-16 code unit. It reaches native code as a jchar, not as
   * a byte or a full Unicode code point.
   */
  public final static native void F1184b983b6504201a95b081354fea0b4(long jarg1, Buffer jarg2, char jarg3);
  public final static native void F127754f85a264b9671fd3dc5e979fe33(long jarg1, ResourceEntry jarg2, long jarg3);
  public final static native String F1343dc074d3256965e09c62a562c53fc(long jarg1, Spine jarg2, int jarg3);
  public final static native long F164c29498c5153d48b9ebb4b551be2ed(long jarg1, Slot jarg2);
  /**
   * Methods shaped like this take and return only a String, with no long or object argument. Their
   * result can depend only on the string passed in and on whatever state the native side keeps.
   */
  public final static native String F164e8f45ec8c508921e98c20a0179ab9(String jarg1);
  public final static native long F1815a4bd686be00aba05d3ad88a63f63(long jarg1, Bone jarg2);
  public final static native long F190020014741693e2e2a29cc260c41f0(long jarg1, NativeObject2 jarg2, int jarg3);
  public final static native void F1975c7bf1c45bbbd2246da04bb2dd15f(long jarg1, NativeObject2 jarg2, int jarg3, long jarg4, MarkupTag jarg5);
  public final static native long F19fe8d8ca547431d1216b935566e7239(long jarg1, NativeObject jarg2);
  public final static native long F1a7118f983330b024609b7ce954e8edd(String jarg1, long jarg2);
  public final static native long F1bd9844a68c0878978e727cda55fc72e(long jarg1, NativeObject jarg2);
  public final static native long F203c7bbfd1d62e2635371f0648bf1062(long jarg1, NativeObject jarg2, String jarg3, long jarg4, boolean jarg5);
  public final static native long F20c4fd0db3d8343bdb115ad8bf1acaad(long jarg1, Event jarg2);
  public final static native void F2121a6d98bd219ceaf2c3b81c4996340(long jarg1, Bone jarg2, int jarg3);
  public final static native void F2230f7c7a9b6750dfff5b7ba3d1f7920(long jarg1, Spine jarg2, long jarg3);
  public final static native void F22ef7d59ec819bbe1e46b272db9a1208(long jarg1, NativeObject jarg2);
  public final static native long F2308a99f358a22c24f59a6d9dd3c57a2(long jarg1, Animation jarg2);
  /**
   * Methods that take only a long and return void pass no Java object along with the value. Any
   * effect they have is visible only through native state or through later calls.
   */
  public final static native void F2478d3a8498f33bcfc902e7c260d387d(long jarg1);
  public final static native void F297b21c4e5d5aec8060a6e75fe061739(long jarg1, Animation jarg2);
  public final static native long F2cfb7478c4b4b9c73de8511c36e912bc(long jarg1, NativeObject jarg2, String jarg3, float jarg4, int jarg5);
  public final static native String F2d81f8062312b186fb665ee6d467ff38(long jarg1, Attachment jarg2);
  public final static native void F2d977416f92e28c53ffd4e08a2004df0(long jarg1, Attachment jarg2, String jarg3);
  public final static native long F2e2f4c2ffa7371311363d282db898b87(long jarg1, Animation jarg2, int jarg3);
  public final static native String F30bd0fe7b071f28465f42a835b8956ce(String jarg1);
  public final static native long F32521a8b5a938320ea866dfd48efc137(long jarg1, Attachment jarg2);
  public final static native long F327b7b5327c3f1a2186869189d62c38b(long jarg1, NativeObject jarg2, String jarg3);
  public final static native void F336131d0e17245362717fc3e7ac5da90(long jarg1, ResourceEntry jarg2, long jarg3);
  public final static native long F3364c0ca4117d36536813bd50efe9f13(long jarg1, NativeObject jarg2, float jarg3, int jarg4);
  public final static native String F3398241ba27c2b34e139673bf6938824(long jarg1, MarkupTag jarg2);
  public final static native void F34521ac27225902df3c1e10ed5a9c81a(long jarg1, Animation jarg2, int jarg3, long jarg4, NativeObject2 jarg5);
  public final static native long F37c020395e3e62f9355611f46dd31e50(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native long F38021ebe84323d175e87562fb74e9077(String jarg1, String jarg2);
  public final static native long F382db7930a98d3b271d55a0960bd6129(long jarg1, NativeObject2 jarg2);
  public final static native boolean F398a2d865e7147280018c9c8caba3a8a(long jarg1, Animation jarg2);
  public final static native long F4062a175c64be58d6af53c446cd4213a(long jarg1, Spine jarg2);
  public final static native long F423c2c0eefaf94814ab6ec2cb809dea6(long jarg1, NativeObject jarg2, long jarg3, int jarg4);
  /**
   * The Java side does nothing to check that the int argument fits the array's length. Any range
   * check, and any handling of a null array, happens only in native code.
   */
  public final static native void F4327cf1a683316ba56793ccee9118fd1(long jarg1, Buffer jarg2, byte[] jarg3, int jarg4);
  public final static native void F43a6bac6ee37673b9f7b039f95ca4076(long jarg1, Buffer jarg2);
  public final static native void F4435983c2490257d93f69277e5a53aed(long jarg1);
  public final static native void F4678605baded7d5cfe8e7ad90278b86c(long jarg1, Animation jarg2, long jarg3);
  public final static native long F4760913b11ccb4994bef2626789435d6(long jarg1, NativeObject jarg2, String jarg3, long jarg4, boolean jarg5);
  public final static native int F48ec53f579440e5fed6e68a4486429c0(long jarg1, Stream jarg2);
  /**
   * Methods with no parameters can depend only on state held by the native library. Calling one
   * before that state is set up returns whatever the native side yields in that case.
   */
  public final static native long F492452f8b6c4dca502a99e6774918f47();
  public final static native int F4a801919c4eab2576b0a875f99091b27();
  public final static native long F4ad2d33742b2f8554e1c6d0bf585bb50(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native int F4b3cae330171bf8380de822b3f75b4dc(long jarg1, Stream jarg2, long jarg3);
  public final static native long F4c3c75dccaccdca11620e74e7baa4155(long jarg1, NativeObject jarg2);
  public final static native void F4f701c944923716067448e572da176cb(long jarg1, MarkupTag jarg2, String jarg3);
  public final static native void F504801034aa314e38de5da86196209d4(long jarg1, Attachment jarg2, long jarg3);
  public final static native long F522fbf588a5ad2e7b9e0e5d1f32961c4(long jarg1, NativeObject jarg2, String jarg3, long jarg4, boolean jarg5);
  public final static native void F524935675d1d9bbe689b963859614f9e(long jarg1);
  public final static native void F5513ccf6f2ed2f87352f478108b1e9b3(long jarg1, Buffer jarg2, char jarg3);
  public final static native long F55bd465bf81b172ed7bc5ee2a1fe4c61(long jarg1, Event jarg2);
  public final static native int F57d8d9ce24b561cf8e80d45eaee8cd22(long jarg1, Stream jarg2);
  public final static native long F586e6b18ce2bc022197fa90d3f92400e(long jarg1);
  public final static native long F588524b372444bbbff316c982d1b683d(long jarg1, Slot jarg2);
  public final static native void F5b03056044fe6449948259042e856e04(long jarg1);
  public final static native long F5c8b8b6ba1df43b7c6464d55240253b6();
  public final static native long F5d1539f5dccfda3333c70fca480284a5(long jarg1, MarkupTag jarg2);
  public final static native long F5d35e504f118ebd105df94471380a7f7(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native String F5e715b8b3d1cf6604e66e793d922afe7(long jarg1, NativeObject jarg2, String jarg3, long jarg4, int jarg5, int jarg6);
  public final static native long F5ffe3543e1198b82cdec4beac9a9c696(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  /**
   * Neither the array nor the three int arguments are validated here. This holds for every method
   * in this class that takes a byte array together with int arguments.
   */
  public final static native int F604b0029ce45d2ffa1327af8e1ddc796(long jarg1, Stream jarg2, byte[] jarg3, int jarg4, int jarg5, int jarg6);
  public final static native long F63710a56b3641e1e6b1723b267745275(String jarg1, String jarg2);
  public final static native long F64b1f7f1c4a9672179ab7b5a009e53b9(long jarg1, NativeObject jarg2);
  public final static native int F654e96adb73fff69e7fe298463bff90b(long jarg1, NativeObject jarg2, String jarg3);
  public final static native int F6614fe7cf89c424f848f390966a2b20f(long jarg1, Stream jarg2);
  public final static native void F67900defe2b69ffff462c417c0df9e1a(long jarg1, NativeObject jarg2);
  public final static native boolean F68ccf59ff6dc6ff255cdf5c7c4cad2ec(long jarg1, Bone jarg2);
  public final static native long F6a4924629fb80a65a2ceaa00485fa2f7(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native String F6cb2525137b044358c82b121891dd675(String jarg1);
  public final static native void F6ec4b6dafe0b14de2d046c3a1d571370(long jarg1);
  public final static native long F6f634bfa86046788ce1e988d822ecb57(long jarg1);
  public final static native String F71ab5bfeb951f157d71bbd9df65a1e07(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native long F72db37fb2980704688e2623d6e550c2c(long jarg1, NativeObject jarg2, int jarg3);
  public final static native long F73d73b587f776c3281dcd28116a85ebf(long jarg1, Event jarg2, int jarg3);
  public final static native void F7601913b8c8981bd7042bade2d821e95(long jarg1);
  public final static native long F7703f2680cc46a69e904b75c72715c3e(long jarg1, NativeObject jarg2);
  public final static native void F775b7a8c7be70771bdf3ab7e10a42554(long jarg1, Bone jarg2, int jarg3, int jarg4);
  public final static native boolean F77e0cf5c3728d87c4abd1384936c549d(long jarg1, Event jarg2);
  public final static native long F7a2b1cd331233b922346425ae9837722(long jarg1, NativeObject jarg2);
  public final static native long F7b11ea08e4512249c280f6ea74b9c363(long jarg1, NativeObject jarg2, String jarg3, long jarg4, int jarg5);
  /**
   * This method takes the array first and the long second, the reverse of the other mixed forms.
   * Because the two types differ, swapping the arguments is a compile error rather than a silent
   * mistake.
   */
  public final static native void F7b4f05ccfff6c9573bb9a29f0283a42b(byte[] jarg1, long jarg2);
  public final static native long F7c9c9e8d1e1f30e348c0e6da3bf64fd8(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native void F7d39990063c0c56e2e679fe8b8dff8c6(long jarg1, NativeObject jarg2);
  public final static native void F7eee82834c39d4ad2c6ddf634103e239(long jarg1, Event jarg2, int jarg3, long jarg4);
  public final static native long F7f627b6e534650645ba2a09d30c7cc4c(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native float F844a08a6deb98c3116a6143af8359ad8(long jarg1, NativeObject jarg2, String jarg3, long jarg4, long jarg5);
  public final static native long F84871ee026bb3ce652fe1313e72b2601(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native int F8774a16da00b10c8c16a9ed724add47b(long jarg1, NativeObject jarg2, int jarg3);
  public final static native boolean F8821224f213721552e94682d13b686ae(long jarg1, Slot jarg2);
  public final static native long F8aced589f5ec93d9418bfd350240416f();
  /**
   * The returned array is created or supplied by native code. Nothing in the declaration says
   * whether it can be null, so callers must allow for that.
   */
  public final static native byte[] F8c89183031b80f83bba6ef544e032ece();
  public final static native long F8d0cb255f08532f1797f35747602e8cd(long jarg1, ResourceEntry jarg2);
  public final static native int F8dbbc041e95a5e3aaa00986262480d1c(long jarg1, Stream jarg2, byte[] jarg3, int jarg4);
  public final static native void F916731785d7ad62697e2a4319ad0526f(long jarg1, Animation jarg2, long jarg3, NativeObject2 jarg4);
  public final static native long F91969d98dc7004b3717f288cee9e0ab1(long jarg1, ResourceEntry jarg2);
  public final static native void F939e6527574f841800b1bc53699f2958(long jarg1, Slot jarg2, int jarg3, long jarg4, Attachment jarg5);
  public final static native long F947ff42f13b25f747e8f207a9c5f019c(long jarg1);
  public final static native void F94ef4713bbc27a521d7eb111b89d1b77(long jarg1);
  public final static native int F951ece55bbb3c6ac8e9c01615990ac68(long jarg1, NativeObject jarg2, String jarg3, String jarg4);
  public final static native long F9547d2aa3c57bb07bfd53b80c601452e(long jarg1, NativeObject2 jarg2);
  public final static native void F96e141d315228a748619d5e51118911e(long jarg1, Spine jarg2);
  public final static native long F986501a8d692fdf6905aa4d81b708cd2(long jarg1, NativeObject jarg2, String jarg3);
  public final static native String F9a1076648caba4154d307cc892baf348(long jarg1, MarkupTag jarg2);
  public final static native String F9acd8814eb2dff1a9d8e2ea97cfcb475(String jarg1);
  /**
   * The method returns void and its only argument is the array. Any result must therefore come
   * back through the array's contents, through native state, or as a thrown exception.
   */
  public final static native void F9c4cc188daefa53cd725b50443b56c86(byte[] jarg1);
  public final static native String F9c88c45a561b1d2580ea9a7bc803c4c8();
  public final static native void F9ca6ba6162e6e70106649fae78dfd84c(long jarg1, Stream jarg2);
  public final static native long F9ddc9743d60b13bd67441ccc5d87cd81();
  public final static native long F9ebb3a83805e3425d40c3cef6bedf0f0();
  public final static native String Fa112ee7543ec4b653f2342b98457b626(long jarg1, NativeObject jarg2, int jarg3);
  public final static native String Fa1954bfdf0e3fc9b9b8670fe0756d6c6(String jarg1);
  public final static native String Fa2e35898c4e130cb0959b0265d927ab7(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native void Fa4b546136a50608e79c4bda2ac7fbd02(long jarg1, Bone jarg2);
  public final static native long Fa642a32264b806352b90d2bb6c324f5c(long jarg1);
  public final static native void Fa6c0bc270ea5d3add1cc5227617f697f(long jarg1, Slot jarg2, long jarg3);
  public final static native long Fa744d3aa02a6908fa24721d955a40a6a(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native long Faa0d7d8d1c089817199050dc8464dbd6(long jarg1, NativeObject jarg2, int jarg3);
  public final static native long Faac6a5d2b519b0b587a43831a503e7e0(long jarg1, NativeObject jarg2, String jarg3);
  public final static native long Fac50bd6e1a33ccccd1dfd2266c829cbf(long jarg1, NativeObject jarg2, int jarg3);
  public final static native void Facd8ea226330d2f15c5b1e5596132b94(long jarg1, Buffer jarg2, byte[] jarg3, int jarg4, int jarg5, int jarg6);
  public final static native long Faddd0178d10eea2c5d65f52763960aee(long jarg1, Animation jarg2);
  public final static native String Fafcc99789e8a3c677d5551d15baf1e39(String jarg1);
  public final static native long Fb3497be855332d1359a665cc57888b00();
  public final static native long Fb46e099974e7075608e414b207fecbb1(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native long Fb7f11433cc69b4ebfb74b35debdfbd80(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native void Fb90afc7d2b675fe790d1d0c683fbcea3(long jarg1, Slot jarg2);
  public final static native long Fb927a7806ca0d987d5fcdea9a354927b();
  public final static native void Fb985e36a0a7e565e4aca791c53521d2a(long jarg1, Buffer jarg2);
  public final static native long Fbda19ef07a1328145daae7f16ea6da5b(String jarg1, String jarg2);
  /**
   * Each String argument reaches native code as a jstring. Nothing here rejects null, so how a
   * null string is treated is decided entirely on the native side.
   */
  public final static native long Fbeb295df87a33e477442b70b063da940(String jarg1, String jarg2, String jarg3);
  public final static native long Fbecb9b3c2148ed9492bed2b5a870f872(long jarg1, NativeObject jarg2, String jarg3, long jarg4, String jarg5);
  public final static native long Fc34aef75269cf95897beaa29093a220b(long jarg1);
  public final static native void Fc38f727e01b4d622aa32de6ce5fb9a61(long jarg1, Spine jarg2, String jarg3);
  public final static native long Fc5070b082cbc5c762479060a310dcff7();
  public final static native boolean Fc6a945b2fced335b81b1e587db13fd9c(long jarg1, Stream jarg2);
  public final static native int Fc6dd8d0217dad2aa9f5333e5b3b7cb65(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native void Fc805e398835c5f67deca2524d8f622e4(long jarg1, Stream jarg2);
  public final static native void Fc825779ae20217cf719b0dde539870b5(long jarg1, MarkupTag jarg2, String jarg3);
  public final static native String Fc8adeff88116ec71e99dcb66db9027f3(String jarg1);
  public final static native String Fc92c2795d2e625a360f7ed4281f21418(String jarg1);
  public final static native void Fc98b06dc99b3dde161acbbde830a6212(long jarg1, Bone jarg2, long jarg3);
  public final static native void Fca5fe7b3ca76628f86b58f5fab642d47(long jarg1, Event jarg2, long jarg3);
  public final static native long Fcac36d3c88f8930f04aa3a00f913b336(long jarg1, Attachment jarg2);
  public final static native void Fcbdf09b29ceebe089cdcbcb51d59d896(long jarg1, NativeObject2 jarg2);
  public final static native void Fcc2483629b4ae03b59c92059224eb435(long jarg1, Event jarg2);
  public final static native void Fcd13eeafd9e9f7f495598b03688bbe1a(long jarg1, Buffer jarg2, byte[] jarg3, int jarg4, int jarg5, int jarg6);
  /**
   * The only input is the byte array, and the only output is the long. The array is passed by
   * reference rather than copied at the Java level.
   */
  public final static native long Fcd71a75aa21cf1337d0a4ba29ace3f9f(byte[] jarg1);
  public final static native int Fceafca22ffa7db769753f1c2561a8ef2(long jarg1, Stream jarg2, byte[] jarg3, int jarg4, int jarg5, int jarg6);
  public final static native void Fcf373e10a551dc0c78d8b22b6dfcd685(long jarg1);
  public final static native void Fd131024a559dcb21825878faa88f9005(long jarg1);
  public final static native long Fd53045898c82aca1fb0f007eba7cef3f(long jarg1, NativeObject jarg2, String jarg3, String jarg4);
  public final static native boolean Fd9430b543cbbfc1b37f6a9918f78b78d(long jarg1, NativeObject2 jarg2);
  public final static native long Fda02cfdee3325252cb686c8e66f5378a(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native void Fdc26c8f2a45f3460948b9e3ac21e8796(long jarg1, NativeObject2 jarg2, long jarg3);
  public final static native long Fded0f979d7e321824da0acf1bbe0e5f8();
  public final static native void Fdf7d48452dba6e01e4f1581f07e23bfc(long jarg1);
  public final static native void Fe02c3524bed003769fc0cc27b545049f(long jarg1, Stream jarg2);
  public final static native long Fe08f088290ed9fa474c7d4b9c475d62b(long jarg1, ResourceEntry jarg2);
  public final static native void Fe141769cd4ea2c31bc00ac13c612833a(long jarg1);
  public final static native long Fe30127c2c1fdf98dfceebf1e731c0265(long jarg1, NativeObject jarg2, String jarg3);
  public final static native void Fe488bd2daf0c842784ccb840657cf278(long jarg1, Buffer jarg2, long jarg3);
  public final static native long Fe6b26e129eb6ab18aae77a4125026bd9(String jarg1, String jarg2);
  public final static native long Fe6c6acf2fc574b60cb8858dc4adfc26f(long jarg1, NativeObject jarg2, String jarg3, long jarg4, boolean jarg5);
  public final static native long Fe8e76cd4ad31495bb35a251b0cc6bdf7(long jarg1, NativeObject jarg2, String jarg3, long jarg4, long jarg5, long jarg6);
  /**
   * An int result comes back as a signed 32-bit value. Negative results are possible, and their
   * meaning is defined by the native implementation.
   */
  public final static native int Fe904463a1efed7b8fde9789504f21454(long jarg1, NativeObject jarg2);
  public final static native String Fed52309a961cb3dae63443b2053187d6(String jarg1);
  public final static native void Fee9d37e83291bea4b747f38640271424(long jarg1, NativeObject jarg2);
  public final static native long Fef2e5e5930c306c407af5cb411aebaf0();
  public final static native long Ff02405bd538392098e86fa1d6acbb7c4(long jarg1, Spine jarg2);
  public final static native long Ff1a77fa7aa0f56911dfa79a55730b56d(long jarg1);
  public final static native int Ff2bda76a7e6a48b6555943fe21ff0b8c(long jarg1, Bone jarg2, int jarg3);
  public final static native long Ff62c5779b0c9b2fad12ed7ca6bc777e1(long jarg1, Bone jarg2);
  public final static native void Ff6a3416142c422247ce415b38d681a8f(long jarg1, Event jarg2, long jarg3);
  public final static native long Ff720a205bdc63f306829acdc10c4d388(String jarg1, String jarg2);
  public final static native long Ff7adceefba0733fb6b463a857b274fef(String jarg1, String jarg2, String jarg3);
  /**
   * Both arguments are plain longs with no object beside them. No Java object is kept reachable by
   * this call.
   */
  public final static native long Ff845d74579d20160be760043bc87e65d(long jarg1, long jarg2);
  /**
   * This method returns a byte array built from a long, an object and an int. As with the other
   * array results, whether the returned value can be null is not stated here.
   */
  public final static native byte[] Ffd0a2e5d7ff852ca2a39bc053573e08c(long jarg1, NativeObject jarg2, int jarg3);
  public final static native long Ffe4adc65d5ce540273e7b3c7624ad7c7(long jarg1, NativeObject jarg2, String jarg3, long jarg4);
  public final static native String Ffe5509396fab3e5d8011910d9ede4926(long jarg1, NativeObject jarg2, String jarg3, long jarg4, int jarg5, int jarg6);
  /**
   * None of these methods declares a throws clause, but JNI lets native code raise any exception,
   * including checked ones. The compiler therefore cannot list what a call may throw. None of the
   * methods is synchronized either, so concurrent calls from several threads reach native code
   * without any lock on the Java side.
   */
  public final static native void Ffef1ffd53d88998d4110d9c033d5a1e7(long jarg1);
}
