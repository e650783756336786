package app.rating;

import android.util.Log;

import installations.TokenResult;

import sexy.video.sexymassage.view.splash.SplashActivity;

import tasks.CompletionListener;
import tasks.Operation;

public final class LogListener implements CompletionListener {

    /**
     * Shared instances, one per kind, reused for every task.
     */
    public static final LogListener rateInstance = new LogListener(0);

    public static final LogListener installInstance = new LogListener(1);
    public final int kind;

    @Override
    public final void onComplete(Operation task) {
        // Kind 0 logs a rating task; any other kind handles an installation token result.
        switch (kind) {
            case 0: {
                Log.d("rate@@@", String.valueOf(task));
                return;
            }
            default: {
                boolean firstLaunch = SplashActivity.firstLaunch;
                if (task.isSuccessful()) {
                    TokenResult tokenResult = (TokenResult) task.getResult();
                    // Only whether a token was present is logged, never the token itself.
                    String token = tokenResult == null ? null : tokenResult.getToken();
                    Log.d(
                            "Installations",
                            "Installation auth token received: " + (token != null)
                    );
                } else {
                    // A failed task is logged as an error and otherwise ignored.
                    Log.e("Installations", "Unable to get Installation auth token");
                }
                return;
            }
        }
    }

    public LogListener(int kind) {
        this.kind = kind;
    }



}
