// Stand-in for kotlinx.coroutines' default (scheduler) dispatcher.
package scheduler;

public class SchedulerDispatcher {
}
