package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * tasks koleksiyonundaki taskların sonuçlarını dönderen kısım
 */
public final class TaskResultCollector implements Continuation {
    public final Collection tasks;

    public TaskResultCollector(Collection tasks) {
        this.tasks = tasks;
    }

    @Override
    public final Object then(Task task) {
        if (tasks.size() == 0)
            return Collections.emptyList();
        List values = new ArrayList();
        for (Task t : (Collection<Task>) tasks) {
            // getResult is called on each stored task without first checking whether it has
            // completed.
            values.add(t.getResult());
        }
        return values;
    }
}
