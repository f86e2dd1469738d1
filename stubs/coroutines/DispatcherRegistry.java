// Stand-in for kotlinx.coroutines' Dispatchers.
package coroutines;

import scheduler.SchedulerDispatcher;

public class DispatcherRegistry {
    public static final SchedulerDispatcher defaultDispatcher = new SchedulerDispatcher();
}
