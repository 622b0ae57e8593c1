/*
 * Combines ForegroundServiceBase with the ForegroundHandler interface and adds no members of its
 * own.
 */
package unnamed;

public class WorkSupportImpl extends ForegroundServiceBase implements ForegroundHandler {

    public WorkSupportImpl() {
        super();
    }
}
