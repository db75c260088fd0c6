/*
 * Adapts a task failure to a token completion listener by passing the exception's message to
 * onError.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.core.TokenProvider;

public final class TokenFailureHandler implements OnFailureListener {
    public final TokenProvider.GetTokenCompletionListener listener;

    public TokenFailureHandler(TokenProvider.GetTokenCompletionListener getTokenCompletionListener) {
        this.listener = getTokenCompletionListener;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only the message is passed on, so the exception type and stack trace are lost, and a
        // null message reaches onError as null.
        this.listener.onError(exception.getMessage());
    }
}
