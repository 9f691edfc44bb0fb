/*
 * Sorts an error after unwrapping an UndeliverableException. I/O errors and interruptions are
 * dropped. NullPointerException, IllegalArgumentException and IllegalStateException go to the
 * current thread's uncaught exception handler. Anything else is only written to the debug log.
 */
package app.event;

import app.util.LogUtils;

import com.main.online.App;

import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.SocketException;

public class RxErrorConsumer implements Consumer<Throwable> {

    public final App app;

    public RxErrorConsumer(App app){
        this.app = app;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // If the wrapper has no cause, throwable becomes null, matches none of the checks below,
        // and reaches the debug log.
        if (throwable instanceof UndeliverableException) {
            // unwrap the original error
            throwable = throwable.getCause();
        }
        if ((throwable instanceof IOException || throwable instanceof SocketException)) {
            // network errors are ignored
            return;
        }
        if (throwable instanceof InterruptedException) {
            return;
        }
        if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
            // These are handed to the uncaught handler so they surface as failures instead of
            // being swallowed. When no handler is set on the thread, the thread group is returned.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
        if (throwable instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
        LogUtils.debug("Undeliverable exception received, not sure what to do");

    }
}
