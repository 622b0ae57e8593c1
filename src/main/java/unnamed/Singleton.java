/*
 * getInstance creates a Singleton the first time obj is null and returns that stored obj from then
 * on; count starts at 0.
 */
package unnamed;

public class Singleton {
    public static Singleton obj ;
    public int count= 0;
    public static Singleton getInstance(){
        if(obj==null)
        {
            obj=new Singleton();
        }
        return obj;
    }
}
