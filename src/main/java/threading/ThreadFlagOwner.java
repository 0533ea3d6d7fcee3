package threading;

/**
 * Owner of a per-thread flag, the target of an ActionRunnable whose kind is not 0.
 */
public final class ThreadFlagOwner {
    public final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
}
