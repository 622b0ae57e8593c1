/*
 * Builds a debug label from the calling thread's id and name.
 */
package unnamed;

public class DebugUtils {
    public static long lastId=-1;


    public static String threadInfo(){
        Thread t=Thread.currentThread();
        return "[Thread id:"+t.getId()+" name:"+t.getName()+"]";


    }
}
