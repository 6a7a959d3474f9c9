/*
 * Watches one client connection on its own thread, switching between a check mode that polls
 * isConnect and a reconnect mode that retries reconnect, and reports each switch to an optional
 * listener. The run loop holds the lock the whole time except while waiting on the condition, so
 * setListener and stopMonitor only take effect between polls. stopMonitor sets the stop flag,
 * wakes the waiting thread and then joins it.
 */
package solvifen;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PsConnectionMonitor extends Thread
{
	private SolviFen m_client;

	private boolean m_stopFlag;

	private PsConnectionStatusListener m_listener;

	private ReentrantLock m_lock;

	private Condition m_condition;

	public PsConnectionMonitor(SolviFen client)
	{
		m_client = client;
		m_stopFlag = false;
		m_listener = null;
		m_lock = new ReentrantLock();
		m_condition = m_lock.newCondition();
	}

	/**
	 * Every 5 seconds either checks the connection or, after a failure,
	 * tries to reconnect, notifying the listener on each state change.
	 */
	public void run()
	{
		boolean modeCheck = true;

		m_lock.lock();
		try
		{
			while (m_stopFlag == false)
			{
				m_condition.await(5, TimeUnit.SECONDS);

				if (m_stopFlag == false)
				{
					if (modeCheck)
					{
						if (m_client.isConnect() != true)
						{
							if (m_listener != null)
							{
								m_listener.onConnectionFailure(m_client.getClientInfo());
							}
							// Because of the mode switch, the failure callback fires once per
							// outage, and reconnect is then retried every cycle until it succeeds.
							modeCheck = false;
						}
					}
					else
					{
						PsStatus status = m_client.reconnect();
						if (status.isOk())
						{
							if (m_listener != null)
							{
								m_listener.onConnectionRecovery(m_client.getClientInfo());
							}
							modeCheck = true;
						}
					}
				}
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		finally
		{
			m_lock.unlock();
		}

	}

	public void stopMonitor()
	{
		m_lock.lock();
		m_stopFlag = true;
		m_condition.signal();
		m_lock.unlock();

		try
		{
			join();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	public void setListener(PsConnectionStatusListener listener)
	{

		m_lock.lock();
		m_listener = listener;
		m_lock.unlock();

	}
}
