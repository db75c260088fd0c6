/*
 * Countdown tied to a MediatedBidHandler. Each tick logs the time left. On expiry it cancels and
 * clears the handler's pending request, sends an AdInvalidSignal and reports the preparation
 * failure back to the handler.
 */
package unnamed;

import android.os.CountDownTimer;

import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.signals.AdInvalidSignal;

public final class RequestTimeoutTimer extends CountDownTimer
{
    public final MediatedBidHandler request;

    public RequestTimeoutTimer( MediatedBidHandler request , long millisInFuture , long countDownInterval )
    {
        super( millisInFuture , countDownInterval );
        this.request = request;
    }

    @Override
    public void onTick( long millisUntilFinished )
    {
        // Tick spacing is set by the countDownInterval given to the constructor.
        Logger.debug( this.request.logTag , "network request timeout pending time " + millisUntilFinished );
    }

    @Override
    public void onFinish()
    {
        final StringBuilder sb = new StringBuilder( "Ad Request timed out as per setting.Cancelling request for " );
        final UnitConfig unitCfg = this.request.unitConfig;
        sb.append( unitCfg.unitId );
        Logger.info( this.request.logTag , sb.toString() );
        final RequestCanceller pendingRequest = this.request.pendingRequest;
        // Cancel runs only when a request is in flight, but the signal and the failure report
        // follow either way.
        if ( pendingRequest != null )
        {
            pendingRequest.cancel();
        }
        // Clearing the reference keeps a later timeout or check from cancelling the same request
        // again.
        this.request.pendingRequest = null;
        // The same message text goes into the signal and into onPreparationFailed, so both report
        // the timeout alike.
        final AdInvalidSignal signal = new AdInvalidSignal( 0L, null, null, null, null, "Request Timed out wrt pub config", 31, null );
        new SignalDispatcher( signal, null ).send();
        this.request.onPreparationFailed( "Request Timed out wrt pub config" );
    }
}
