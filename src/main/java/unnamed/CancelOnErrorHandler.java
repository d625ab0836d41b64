package unnamed;

public final class CancelOnErrorHandler implements ex {
    public final s50 state;
    public final j50 task;

    public CancelOnErrorHandler(s50 state, j50 task) {
        this.state = state;
        this.task = task;
    }

    @Override // unnamed.ex
    public final Object recover(Object value) {
        Throwable error = (Throwable) value;
        if (error instanceof nz0) {
            int code = ((nz0) error).j;
            s50 state = this.state;
            // Only the first error code replaces -256, so later errors neither overwrite it nor
            // call b() again.
            if (state.c.compareAndSet(-256, code)) {
                state.b();
            }
        }
        this.task.cancel(false);
        return UnitValue.INSTANCE;
    }
}
