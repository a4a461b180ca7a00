/*
 * Places a phone call through an ACTION_CALL intent and later reports its outcome to a reply
 * callback as a result map. startCall launches the call activity and, on success, parks the
 * callback and request id in shared fields and arms a five-minute timeout on the main-thread
 * handler. onCallResult takes the parked callback, clears the fields, cancels the timeout and
 * replies. If the intent cannot be started, the callback gets an "unsupported" result at once. The
 * fields hold one outstanding call, so a second startCall replaces the earlier callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.maurisoncorp.banguistore.MainActivity;

import java.util.Map;

import kotlin.Result;

public final class CallLauncher {
    public final MainActivity activity;
    public final Handler mainHandler;
    public String pendingCallId;
    public ReplyCallback pendingResult;
    public boolean timeoutArmed;
    public final CallLauncherTask timeoutRunnable;

    public CallLauncher(MainActivity activity) {
        this.activity = activity;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // One runnable instance is kept so removeCallbacks can cancel exactly the timeout that was
        // posted.
        this.timeoutRunnable = new CallLauncherTask(this, 1);
    }

    public static Map buildResultMap(String phoneCallResult, String requestId, boolean fallbackOpened) {
        // Any value outside KNOWN_RESPONSES, and null, ends as "" and then as "unknown_response".
        if (!CallResponses.KNOWN_RESPONSES.contains(phoneCallResult)) {
            phoneCallResult = null;
        }
        if (phoneCallResult == null) {
            phoneCallResult = "";
        }
        String result = phoneCallResult.length() == 0 ? "unknown_response" : phoneCallResult;
        KeyValue[] entries = new KeyValue[4];
        entries[0] = new KeyValue("result", result);
        entries[1] = new KeyValue("response", requestId);
        entries[2] = new KeyValue("fallbackOpened", Boolean.valueOf(fallbackOpened));
        entries[3] = new KeyValue("timestampMs", Long.valueOf(System.currentTimeMillis()));
        return MapUtils.mapOf(entries);
    }

    public static Map buildResultMapWithDefaults(CallLauncher callLauncher, String phoneCallResult, String requestId, int mask) {
        // Bit 2 of mask drops the request id; startCall passes 4, and 4 & 2 is 0, so its id is
        // kept, while fallbackOpened is always false on this path.
        String id = (mask & 2) != 0 ? null : requestId;
        return buildResultMap(phoneCallResult, id, false);
    }

    public final void onCallResult(String phoneCallResult) {
        // The fields are cleared before replying, so a second result with nothing pending does
        // nothing and each callback is answered once.
        ReplyCallback result = this.pendingResult;
        if (result != null) {
            String requestId = this.pendingCallId;
            this.pendingResult = null;
            this.pendingCallId = null;
            this.timeoutArmed = false;
            // Stops the pending timeout from firing after a real result has been delivered.
            this.mainHandler.removeCallbacks(this.timeoutRunnable);
            result.reply(buildResultMap(phoneCallResult, requestId, true));
        }
    }

    public final void startCall(ReplyCallback result, String phoneNumber, String requestId) {
        Intent direct = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(phoneNumber)));
        Object started;
        try {
            this.activity.startActivity(direct);
            started = Result.constructor_impl(Boolean.TRUE);
        } catch (Throwable e) {
            started = Result.constructor_impl(new Result.Failure(e));
        }
        if (Result.isFailure_impl(started)) {
            started = Boolean.FALSE;
        }
        if (((Boolean) started).booleanValue()) {
            this.pendingResult = result;
            this.pendingCallId = requestId;
            this.timeoutArmed = false;
            // Removing before posting keeps only one timeout queued and restarts the 300000 ms
            // (five-minute) window for the new call.
            this.mainHandler.removeCallbacks(this.timeoutRunnable);
            this.mainHandler.postDelayed(this.timeoutRunnable, 300000L);
            return;
        }
        result.reply(buildResultMapWithDefaults(this, "unsupported", requestId, 4));
    }
}
