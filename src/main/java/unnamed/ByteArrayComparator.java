/*
 * Orders byte arrays by length first, shorter before longer, and only then by the first differing
 * byte.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]>{
    @Override
    public int compare(byte[] s1, byte[] s2) {
        if(s1.length==s2.length){
            for(int i=0;i<s1.length;i++){
                if(s1[i]!=s2[i]){
                    // Bytes are signed, so 0x80 (-128) sorts before 0x01.
                    return s1[i]-s2[i];
                }
            }
            return 0;
        }else{
            return s1.length-s2.length;
        }
    }
}
