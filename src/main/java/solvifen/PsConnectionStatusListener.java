/*
 * Callbacks the connection monitor invokes when a client link drops or recovers.
 */
package solvifen;

public abstract class PsConnectionStatusListener
{
	public abstract void onConnectionRecovery(SolviFenInfo serverInfo);

	public abstract void onConnectionFailure(SolviFenInfo serverInfo);
}
