/*
 * One completion listener type serves two logging roles chosen by kind. 0 logs the finished task
 * under the rate tag, and any other value treats the task result as an installation token result
 * and logs whether a token arrived.
 */
package app.rating;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public final class LogListener implements OnCompleteListener {

    /**
     * Shared instances: IncrementSuccessListener attaches rateInstance, while installInstance
     * takes the token branch.
     */
    public static final LogListener rateInstance = new LogListener(0);

    public static final LogListener installInstance = new LogListener(1);
    public final int kind;

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                Log.d("rate@@@", String.valueOf(task));
                return;
            }
            default: {
                if (task.isSuccessful()) {
                    InstallationTokenResult tokenResult = (InstallationTokenResult) task.getResult();
                    String token = tokenResult == null ? null : tokenResult.getToken();
                    // Only whether a token exists is logged, as true or false, never the token
                    // text.
                    Log.d(
                            "Installations",
                            "Installation auth token received: " + (token != null)
                    );
                } else {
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
