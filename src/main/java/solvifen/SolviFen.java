/*
 * Wraps a native real-time database client in a Java object. Each instance holds one reference on
 * a process-wide native stack, and static state counts those references. After connect succeeds,
 * the instance forwards tag reads, writes, history queries, tag and alarm property changes,
 * subscriptions and queries to PsJniClientInterface using its stored client handle. Most batch
 * methods follow one pattern: return -19998 for an empty id array, reset results and return -19998
 * on mismatched lengths, call native with a scratch int status array, then fill per-item outputs
 * according to whether the overall code is 0, -19997 or anything else. disconnect stops the
 * connection monitor, closes the native connection and releases the stack reference, and finalize
 * calls it as well. Connection state methods lock the instance, while stack counting locks the
 * class.
 */
package solvifen;

import bjzr.util.rtdb.DynamicData;
import bjzr.util.rtdb.IRealCallBack;
import bjzr.util.rtdb.IRealSubImpl;
import bjzr.util.rtdb.ITagCallBack;
import bjzr.util.rtdb.ITagSubImpl;
import bjzr.util.rtdb.PspaceDataAdapter;
import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import bjzr.util.rtdb.alarm.property.StringAlarmProperty;
import bjzr.util.rtdb.alarm.property.SwitchAlarmProperty;

import java.util.ArrayList;
import java.util.Date;

import solvifen.alarm.property.ChangeRateAlarm;
import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.alarm.property.OffsetAlarm;
import solvifen.alarm.property.QualityAlarm;
import solvifen.server.property.ServerConnectInfo;
import solvifen.server.property.ServerProperty;

import ralvorio.PsDataValueBuffer;
import ralvorio.PsJniClientInterface;

public class SolviFen {
	/**
	 * Number of stack references taken by initStack and not yet released by finalizeStack, counted
	 * across all instances. It is read and changed only inside static synchronized methods, so the
	 * class lock guards every access.
	 */
	private static Integer s_count = new Integer(0);
	/**
	 * Status of the most recent native stack initialisation, shared by every instance; connect and
	 * reconnect return this same object when it is not ok. It is replaced only when the count goes
	 * from 0 to 1, so every client then sees the outcome of that fresh init.
	 */
	private static PsStatus s_stackStatus = new PsStatus();

	private SolviFenInfo m_clientInfo;
	/**
	 * Native handle from the last successful connect, and -1 while there is none. Most forwarding
	 * methods below pass it to the native layer without checking the connected flag.
	 */
	private int m_clientHandler;
	private boolean m_isConnected;
	/** Whether this client holds its stack reference; disconnect releases it, connect takes it again. */
	private boolean m_isStackHeld;

	/**
	 * True from the moment connect starts a monitor until disconnect stops it; isConnect does not
	 * touch it, so after a failed isConnect the flag stays true.
	 */
	private boolean m_isStatusMonitorStart;
	/**
	 * Kept after disconnect: the reference is not cleared there, so setConnectionStatusListener
	 * still reaches the stopped monitor until connect replaces it.
	 */
	private PsConnectionMonitor m_connectionMonitor;
	/**
	 * Remembered so that a monitor created by a later connect gets the same listener.
	 */
	private PsConnectionStatusListener m_statusListener;

	/**
	 * Only the first reference (count 0 to 1) initialises the native stack and records its status;
	 * every later call only counts. Example: two instances constructed in turn cause one native
	 * init and leave the count at 2.
	 */
	public static synchronized void initStack() {
		if (s_count == 0) {
			s_stackStatus = new PsStatus(PsJniClientInterface.init_pspace_stack());
		}
		s_count++;
	}

	/**
	 * Releases one reference and tears the native stack down only when the count returns to 0.
	 * Example: count 2 becomes 1 with no native call, then 1 becomes 0 and the stack is finalised.
	 * s_stackStatus keeps its old value until the next 0-to-1 initStack replaces it.
	 */
	public static synchronized void finalizeStack() {
		s_count--;
		if (s_count == 0) {
			PsJniClientInterface.finalize_pspace_stack();
		}
	}

	/**
	 * Takes this client's stack reference unless it holds one: on construction, and again after
	 * disconnect released it.
	 */
	private void holdStack() {
		if (!m_isStackHeld) {
			initStack();
			m_isStackHeld = true;
		}
	}

	/**
	 * Reads the shared status under the class lock, which is the lock initStack holds while
	 * replacing it.
	 */
	private static synchronized boolean isStackOk() {
		return s_stackStatus.isOk();
	}

	/**
	 * Every instance takes one stack reference on construction. Within this class the only release
	 * is in disconnect, connected or not.
	 */
	public SolviFen() {
		holdStack();
		m_clientInfo = new SolviFenInfo();
		// -1 marks that no native handle exists until connect succeeds.
		m_clientHandler = -1;
		m_isConnected = false;
		m_isStatusMonitorStart = false;
		m_connectionMonitor = null;
		m_statusListener = null;
	}

	@Override
	protected void finalize() {
		disconnect();
	}

	/**
	 * Takes the stack reference again first, so an instance that disconnect released can connect
	 * anew. A stack that is not ok returns the shared stack status. An instance that is already
	 * connected returns status 0, keeps its old clientInfo and ignores the argument.
	 */
	public synchronized PsStatus connect(SolviFenInfo clientInfo) {
		holdStack();
		if (!isStackOk())
			return s_stackStatus;
		if (m_isConnected)
			return new PsStatus(0);

		// The handle is cleared before the native call, so it is still -1 if the connect fails.
		m_clientHandler = -1;
		m_clientInfo = clientInfo;
		// Logs the address, user name, connect timeout and heartbeat timeout, with a fixed mask
		// printed in place of the password.
		System.out.printf("Connect begin : 地址：%s 用户名：%s 密码：%s 连接超时时间：%d 心跳超时时间：%d \n",
				m_clientInfo.getAddress(),
				m_clientInfo.getUsername(),
				"******",
				m_clientInfo.getConnectTimeout(),
				m_clientInfo.getServiceTimeout()
				);
		// ret[0] is the status code, ret[1] the client handle
		int ret[] = PsJniClientInterface.connect(
				m_clientInfo.getAddress(),
				m_clientInfo.getUsername(),
				m_clientInfo.getPassword(),
				m_clientInfo.getConnectTimeout(),
				m_clientInfo.getServiceTimeout()
				);
		System.out.printf("Connect End \n");
		// Only on success are the handle and connected flag set; on failure the handle stays -1
		// and the failing status goes back to the caller.
		PsStatus connectResult = new PsStatus(ret[0]);
		if (connectResult.isOk()) {
			m_isConnected = true;
			m_clientHandler = ret[1];
			// A monitor is built only when the flag is false. After disconnect, a new monitor is
			// created here. After isConnect found the link down, the flag is still true and the
			// existing monitor is kept.
			if (!m_isStatusMonitorStart) {
				m_connectionMonitor = new PsConnectionMonitor(this);
				// A listener registered before this connect is passed to the new monitor before it
				// starts.
				if (m_statusListener != null)
					m_connectionMonitor.setListener(m_statusListener);
				m_connectionMonitor.start();
				m_isStatusMonitorStart = true;
			}
		}
		return connectResult;
	}

	@Deprecated
	public synchronized PsStatus reconnect() {
		holdStack();
		if (!isStackOk())
			return s_stackStatus;
		if (m_isConnected)
			return new PsStatus(0);

		m_clientHandler = -1;
		int ret[] = PsJniClientInterface.connect(
				m_clientInfo.getAddress(),
				m_clientInfo.getUsername(),
				m_clientInfo.getPassword(),
				m_clientInfo.getConnectTimeout(),
				m_clientInfo.getServiceTimeout()
				);
		PsStatus connectResult = new PsStatus(ret[0]);
		if (connectResult.isOk()) {
			m_isConnected = true;
			m_clientHandler = ret[1];
		}
		return connectResult;
	}

	public synchronized void disconnect() {
		// The monitor is stopped before the native connection is closed, and its flag is cleared
		// so a later connect builds a fresh one.
		if (m_isStatusMonitorStart) {
			m_connectionMonitor.stopMonitor();
			m_isStatusMonitorStart = false;
		}
		// The native disconnect happens only for a live connection. The stack is released once
		// per reference taken, so repeated calls release it at most once.
		if (m_isConnected) {
			PsJniClientInterface.disconnect(m_clientHandler);
		}
		if (m_isStackHeld) {
			finalizeStack();
			m_isStackHeld = false;
		}
		// Cleared in every case, so the next connect performs a full native connect instead of
		// returning 0 early.
		m_isConnected = false;
		m_clientHandler = -1;
	}

	/**
	 * Asks the native layer only while the client believes it is connected. A negative answer
	 * closes and clears the handle, so the next connect performs a full connect instead of
	 * returning 0 early. The monitor flag is left as it is.
	 */
	public synchronized boolean isConnect() {
		if (!m_isConnected)
			return false;
		boolean ret = PsJniClientInterface.isConnect(m_clientHandler);
		if (!ret) {
			PsJniClientInterface.disconnect(m_clientHandler);
			m_isConnected = false;
			m_clientHandler = -1;
		}
		return ret;
	}

	public boolean isTagExist(final String fullname) {
		// Not synchronized and not gated on the connected flag; while disconnected the handle
		// passed is -1.
		return PsJniClientInterface.isTagExist(m_clientHandler, fullname);
	}

	public SolviFenInfo getClientInfo() {
		return m_clientInfo;
	}

	public void setConnectionStatusListener(PsConnectionStatusListener listener) {
		// The listener is stored for monitors created by later connect calls and also given to the
		// current monitor, if connect has ever created one.
		m_statusListener = listener;
		if (m_connectionMonitor != null)
			m_connectionMonitor.setListener(listener);
	}

	/**
	 * Fills dataValues and results slot by slot from one native read. On -19997, a slot takes its
	 * value from the native buffer only when its own status is 0. Example: statuses {0, s, 0} with
	 * s nonzero copy values 0 and 2, give slot 1 a new empty PsDataValue, and set results to {0,
	 * s, 0}.
	 */
	public PsStatus readValues(long[] tagIds, PsDataValue[] dataValues, PsStatus[] results) {
		// -19998: invalid arguments, -19997: partial success
		int length = tagIds.length; 
		// An empty request returns at once and leaves both output arrays untouched.
		if (length == 0)
			return new PsStatus(-19998);
		// On a length mismatch each output array is reset over its own length rather than
		// tagIds.length, so an array longer or shorter than tagIds is still fully reset without
		// indexing past its end.
		if (tagIds.length != dataValues.length || tagIds.length != results.length) {
			for (int i=0; i<dataValues.length; i++)
				dataValues[i] = new PsDataValue();
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		PsDataValueBuffer dataResult = new PsDataValueBuffer();
		PsDataValue[] dataValueResult;
		// Per-tag status codes written by the native read; they are consulted only when the
		// overall code is -19997.
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.read(m_clientHandler, tagIds, dataResult, statusResults);
		// The native read fills this single buffer, and its values are picked out by the same
		// index as tagIds.
		dataValueResult = dataResult.getDataValues();
		if (result == 0) {
			for (int i=0; i<length; i++) {
				dataValues[i] = dataValueResult[i];
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) {
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
					dataValues[i] = dataValueResult[i];
				else
					dataValues[i] = new PsDataValue();
			}
		}
		else {
			// Any code other than 0 and -19997 replaces every slot with an empty value and a
			// default-constructed status, so the caller never keeps stale entries.
			for (int i=0; i<length; i++) {
				dataValues[i] = new PsDataValue();
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Sends one value per tag in a single native write. dataValues is only read, so the mismatch
	 * path resets results alone.
	 */
	public PsStatus writeValues(long[] tagIds, PsDataValue[] dataValues, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (tagIds.length != dataValues.length || tagIds.length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		// The buffer splits dataValues into parallel arrays: types, qualities, timestamps and one
		// array per value kind. The native write takes these positionally in exactly this argument
		// order.
		PsDataValueBuffer dataValueToWrite = new PsDataValueBuffer(dataValues);
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.write(m_clientHandler,
				tagIds,
				dataValueToWrite.m_dataTypes,
				dataValueToWrite.m_qualitys,
				dataValueToWrite.m_timeStamps, 
				statusResults, 
				dataValueToWrite.m_booleanValues, 
				dataValueToWrite.m_byteValues, 
				dataValueToWrite.m_shortValues, 
				dataValueToWrite.m_intValues, 
				dataValueToWrite.m_longValues, 
				dataValueToWrite.m_floatValues, 
				dataValueToWrite.m_doubleValues, 
				dataValueToWrite.m_stringValues);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}

	/**
	 * Reads stored history per tag between two instants. startTime and endTime reach native as
	 * epoch milliseconds from Date.getTime, while maxNumberToReturn and bound pass through
	 * unchanged. Each tag's own buffer becomes one PsHistoryDataValue.
	 */
	public PsStatus readRaw(long[] tagIds, Date startTime, Date endTime,
			int maxNumberToReturn, boolean bound, PsHistoryDataValue[] historyDataValues,PsStatus[] results) {
		int length = tagIds.length;
		if(length == 0)
			return new PsStatus(-19998);
		if (tagIds.length != historyDataValues.length || tagIds.length != results.length) {
			for (int i=0; i<historyDataValues.length; i++)
				historyDataValues[i] = new PsHistoryDataValue();
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		// One empty buffer per tag, all created before the native call, which fills them in place.
		PsDataValueBuffer[] dataValueListToRead = new PsDataValueBuffer[length];
		for (int i=0; i<length; i++)
			dataValueListToRead[i] = new PsDataValueBuffer();
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.readRaw(m_clientHandler, tagIds, startTime.getTime(), endTime.getTime(), maxNumberToReturn, bound, dataValueListToRead, statusResults);
		if (result == 0) {
			for (int i=0; i<length; i++) {
				historyDataValues[i] = new PsHistoryDataValue(dataValueListToRead[i].getDataValues());
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) {
			// Example: statuses {0, -18897, s}, where s is another nonzero code, give history for
			// slots 0 and 1 and an empty PsHistoryDataValue for slot 2, while results keeps all
			// three codes.
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				// status -18897 still carries the data that was read
				if (statusResults[i] == 0 || statusResults[i] == -18897)
					historyDataValues[i] = new PsHistoryDataValue(dataValueListToRead[i].getDataValues());
				else
					historyDataValues[i] = new PsHistoryDataValue();
			}
		}
		else {
			for (int i=0; i<length; i++) {
				historyDataValues[i] = new PsHistoryDataValue();
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}


	/**
	 * Reads values at given instants, sending the times as one array of epoch milliseconds
	 * alongside tagIds. Unlike readRaw, only status 0 keeps data in a partial result.
	 */
	public PsStatus readAtTime(long[] tagIds, Date[] times, PsHistoryDataValue[] historyDataValues, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (tagIds.length != historyDataValues.length || tagIds.length != results.length) {
			for (int i=0; i<historyDataValues.length; i++)
				historyDataValues[i] = new PsHistoryDataValue();
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		PsDataValueBuffer[] dataValueListToRead = new PsDataValueBuffer[length];
		for (int i=0; i<length; i++)
			dataValueListToRead[i] = new PsDataValueBuffer();
		long []psTimes = new long[times.length];
		// Each Date becomes epoch milliseconds; a Date at 1000 ms after the epoch is sent as 1000.
		for (int i=0; i<times.length; i++)
			psTimes[i] = times[i].getTime();
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.readAtTime(m_clientHandler, tagIds, psTimes, dataValueListToRead, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++) {
				historyDataValues[i] = new PsHistoryDataValue(dataValueListToRead[i].getDataValues());
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
					historyDataValues[i] = new PsHistoryDataValue(dataValueListToRead[i].getDataValues());
				else
					historyDataValues[i] = new PsHistoryDataValue();
			}
		}
		else { //全部失败
			for (int i=0; i<length; i++) {
				historyDataValues[i] = new PsHistoryDataValue();
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}


	/**
	 * Requests aggregated history over startTime..endTime. The resample interval is
	 * resampleInterval.getTime() in milliseconds, so a Date built from 60000 is sent as a 60000 ms
	 * interval. aggregate carries one code per tag.
	 */
	public PsStatus readProcessed(long[] tagIds, Date startTime, Date endTime,
			Date resampleInterval, int[] aggregate,
			PsHistoryDataValue[] historyDataValues,
			PsStatus[] results) {
		int length = tagIds.length;
		if(length == 0)
			return new PsStatus(-19998);
		// aggregate is checked against tagIds as well, because each tag is sent with the code at
		// the same index.
		if (tagIds.length != historyDataValues.length || tagIds.length != results.length || tagIds.length != aggregate.length) {
			for (int i=0; i<historyDataValues.length; i++)
				historyDataValues[i] = new PsHistoryDataValue();
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		PsDataValueBuffer[] dataValueListToRead = new PsDataValueBuffer[length];
		for (int i=0; i<length; i++)
			dataValueListToRead[i] = new PsDataValueBuffer();
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.readProcessed(m_clientHandler, tagIds, startTime.getTime(), endTime.getTime(),
				resampleInterval.getTime(), aggregate, dataValueListToRead, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++) {
				historyDataValues[i] = new PsHistoryDataValue(dataValueListToRead[i].getDataValues());
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
					historyDataValues[i] = new PsHistoryDataValue(dataValueListToRead[i].getDataValues());
				else
					historyDataValues[i] = new PsHistoryDataValue();
			}
		}
		else { //全部失败
			for (int i=0; i<length; i++) {
				historyDataValues[i] = new PsHistoryDataValue();
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Passes one tag's history settings straight to native and wraps the returned code. The string
	 * and switch variants below make the identical native call with the same arguments.
	 */
	public PsStatus updateAnalogHistoryProperty(long tagId, boolean isSaveHistory, 
			short compressionMode, boolean isLoadLatestHistoryAfterStartUp) {

		int result = PsJniClientInterface.updateHistoryProperty(m_clientHandler, tagId, isSaveHistory, compressionMode, isLoadLatestHistoryAfterStartUp);
		return new PsStatus(result);

	}

	/**
	 * Same native call as updateAnalogHistoryProperty; the tag type is not passed to native.
	 */
	public PsStatus updateStringHistoryProperty(long tagId, boolean isSaveHistory,short compressionMode, boolean isLoadLatestHistoryAfterStartUp) {
		int result = PsJniClientInterface.updateHistoryProperty(m_clientHandler, tagId, isSaveHistory, compressionMode, isLoadLatestHistoryAfterStartUp);
		return new PsStatus(result);

	}

	public PsStatus updateSwitchHistoryProperty(long tagId, boolean isSaveHistory,short compressionMode, boolean isLoadLatestHistoryAfterStartUp) {

		// Same native call again; no argument is checked before it.
		int result = PsJniClientInterface.updateHistoryProperty(m_clientHandler, tagId, isSaveHistory, compressionMode, isLoadLatestHistoryAfterStartUp);
		return new PsStatus(result);

	}
	/**
	 * Follows writeValues step for step but calls the native insertReplace. Each value's timestamp
	 * reaches native through the buffer's timestamp array.
	 */
	public PsStatus InsertReplace(long[] tagIds, PsDataValue[] dataValues, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (tagIds.length != dataValues.length || tagIds.length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		PsDataValueBuffer dataValueToWrite = new PsDataValueBuffer(dataValues);
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.insertReplace(m_clientHandler,
				tagIds,
				dataValueToWrite.m_dataTypes,
				dataValueToWrite.m_qualitys,
				dataValueToWrite.m_timeStamps, 
				statusResults, 
				dataValueToWrite.m_booleanValues, 
				dataValueToWrite.m_byteValues, 
				dataValueToWrite.m_shortValues, 
				dataValueToWrite.m_intValues, 
				dataValueToWrite.m_longValues, 
				dataValueToWrite.m_floatValues, 
				dataValueToWrite.m_doubleValues, 
				dataValueToWrite.m_stringValues);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	
	/**
	 * Deletes history for each tag over one shared span sent as epoch milliseconds. Only results
	 * must match tagIds in length, because there is no per-tag data array.
	 */
	public PsStatus DeleteRaw(long[] tagIds, Date startTime, Date endTime,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (tagIds.length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.deleteRaw(m_clientHandler,
				tagIds,
				startTime.getTime(),
				endTime.getTime(),
				statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	/**
	 * Deletes stored values at given instants. The times are converted to milliseconds as in
	 * readAtTime and sent as one array with tagIds.
	 */
	public PsStatus DeleteAtTime(long[] tagIds, Date[] times, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (tagIds.length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		long []psTimes = new long[times.length];
		for (int i=0; i<times.length; i++)
			psTimes[i] = times[i].getTime();
		int statusResults[] = new int[tagIds.length];
		int result = PsJniClientInterface.deleteAtTime(m_clientHandler, tagIds, psTimes, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	/**
	 * Creates one folder tag under parentTagId per general property, and the native call writes
	 * the new ids into returnTagIds. A null entry is sent with an empty name and description and
	 * security zone 0 (the array default), and its outcome comes back in its status like any other
	 * entry.
	 */
	public PsStatus addFoldTags(long parentTagId, PsTagProperty.GeneralProperty[] tagGeneralPropertyList, long[] returnTagIds, PsStatus[] results) {
		int length = tagGeneralPropertyList.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != returnTagIds.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		String[] name = new String[length];
		String[] description = new String[length];
		long[] securityZone = new long[length];
		int statusResults[] = new int[length];
		for (int i=0; i<length; i++) {
			if (tagGeneralPropertyList[i] == null) {
				name[i] = new String();
				description[i] = new String();
			}
			else{
				name[i] = tagGeneralPropertyList[i].name();
				description[i] = tagGeneralPropertyList[i].description();
				securityZone[i] = tagGeneralPropertyList[i].securityZoneOriginalValue();
			}
		}
		// Parallel arrays carry the properties positionally: index i of name, description and
		// securityZone all belong to entry i.
		int result = PsJniClientInterface.createFolderTagList(m_clientHandler, parentTagId, 
				name, description, securityZone, returnTagIds, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}

	/**
	 * Works like addFoldTags but also sends per-tag data properties, and EnableAlarmProperty
	 * applies to the whole batch. A null data property is sent as data type 0, an empty PsVariant,
	 * both history flags false and compression mode 0.
	 */
	public PsStatus addDataTags(long parentTagId, PsTagProperty.GeneralProperty[] tagGeneralPropertyList,
			PsTagProperty.DataTagProperty[] tagDataPropertyList,boolean EnableAlarmProperty,
			long[] returnTagIds, PsStatus[] results) {
		int length = tagGeneralPropertyList.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != tagDataPropertyList.length ||
				length != returnTagIds.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		String[] name = new String[length];
		String[] description = new String[length];
		long[] securityZone = new long[length];
		byte[] dataType = new byte[length];
		PsVariant[] initValue = new PsVariant[length];
		boolean[] saveHistory = new boolean[length];
		boolean[] loadAfterStartUp = new boolean[length];
		short[] compressionMode = new short[length];
		int statusResults[] = new int[length];
		for (int i=0; i<length; i++) {
			if (tagGeneralPropertyList[i] == null) {
				name[i] = new String();
				description[i] = new String();
			}
			else {
				name[i] = tagGeneralPropertyList[i].name();
				description[i] = tagGeneralPropertyList[i].description();
				securityZone[i] = tagGeneralPropertyList[i].securityZoneOriginalValue();
			}
			// The two property arrays are handled independently, so an entry may have a general
			// property with a null data property or the reverse.
			if (tagDataPropertyList[i] == null)
				initValue[i] = new PsVariant();
			else {
				dataType[i] = tagDataPropertyList[i].dataType();
				initValue[i] = tagDataPropertyList[i].initValue();
				saveHistory[i] = tagDataPropertyList[i].saveHistory();
				loadAfterStartUp[i] = tagDataPropertyList[i].loadLatestHistoryAfterStartUp();
				compressionMode[i] = tagDataPropertyList[i].compressionMode();
			}
		}
		int result = PsJniClientInterface.createDataTagList(m_clientHandler, parentTagId, 
				name, description, securityZone, dataType, initValue, saveHistory,
				loadAfterStartUp, compressionMode, EnableAlarmProperty,returnTagIds, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}

	/**
	 * Uses the same null handling as addFoldTags but targets existing tag ids instead of a parent.
	 */
	public PsStatus updateTagGeneralProperty(long[] tagIds, PsTagProperty.GeneralProperty[] tagGeneralPropertyList, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != tagGeneralPropertyList.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		String[] name = new String[length];
		String[] description = new String[length];
		long[] securityZone = new long[length];
		int statusResults[] = new int[length];
		for (int i=0; i<length; i++) {
			if (tagGeneralPropertyList[i] == null) {
				name[i] = new String();
				description[i] = new String();
			}
			else {
				name[i] = tagGeneralPropertyList[i].name();
				description[i] = tagGeneralPropertyList[i].description();
				securityZone[i] = tagGeneralPropertyList[i].securityZoneOriginalValue();
			}
		}
		int result = PsJniClientInterface.updateTagGeneralProperty(m_clientHandler, tagIds, 
				name, description, securityZone, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}

	/**
	 * Only the initial value, history flags and compression mode are sent; the data type in each
	 * DataTagProperty is not read here. A null entry sends an empty PsVariant with false and 0 for
	 * the rest.
	 */
	public PsStatus updateTagDataProperty(long[] tagIds, PsTagProperty.DataTagProperty[] tagDataPropertyList, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != tagDataPropertyList.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		PsVariant[] initValue = new PsVariant[length];
		boolean[] saveHistory = new boolean[length];
		boolean[] loadAfterStartUp = new boolean[length];
		short[] compressionMode = new short[length];
		int statusResults[] = new int[length];
		for (int i=0; i<length; i++) {
			if (tagDataPropertyList[i] == null)
				initValue[i] = new PsVariant();
			else {
				initValue[i] = tagDataPropertyList[i].initValue();
				saveHistory[i] = tagDataPropertyList[i].saveHistory();
				loadAfterStartUp[i] = tagDataPropertyList[i].loadLatestHistoryAfterStartUp();
				compressionMode[i] = tagDataPropertyList[i].compressionMode();
			}
		}
		int result = PsJniClientInterface.updateTagDataProperty(m_clientHandler, tagIds, 
				initValue, saveHistory, loadAfterStartUp, compressionMode, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	/**
	 * Sends on and off messages per tag, and a null entry sends two empty strings.
	 */
	public PsStatus updateTagBinaryProperty(long[] tagIds, PsTagProperty.BinaryTagProperty[] tagBinaryPropertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != tagBinaryPropertyList.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		String[] onMessage = new String[length];
		String[] offMessage = new String[length];
		int statusResults[] = new int[length];
		for (int i=0; i<length; i++) {
			if (tagBinaryPropertyList[i] == null) {
				onMessage[i] = new String();
				offMessage[i] = new String();
			}
			else {
				onMessage[i] = tagBinaryPropertyList[i].onMessage();
				offMessage[i] = tagBinaryPropertyList[i].offMessage();
			}
		}
		int result = PsJniClientInterface.updateTagBinaryProperty(m_clientHandler, tagIds, 
				onMessage, offMessage, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}

	/**
	 * A null entry sends the array defaults: range 0.0 to 0.0, an empty unit, percentage false and
	 * compression rate 0.0.
	 */
	public PsStatus updateTagAnalogProperty(long[] tagIds, PsTagProperty.AnalogTagProperty[] tagAnalogPropertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != tagAnalogPropertyList.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}

		double[] minRange = new double[length];
		double[] maxRange = new double[length];
		String[] engineerUnit = new String[length];
		boolean[] isPercentage = new boolean[length];
		double[] compressRate = new double[length];
		int statusResults[] = new int[length];
		for (int i=0; i<length; i++) {
			if (tagAnalogPropertyList[i] == null) 
				engineerUnit[i] = new String();
			else {
				minRange[i] = tagAnalogPropertyList[i].minRange();
				maxRange[i] = tagAnalogPropertyList[i].maxRange();
				engineerUnit[i] = tagAnalogPropertyList[i].engineerUnit();
				// The percentage flag and compression rate travel as separate arrays to native.
				isPercentage[i] = tagAnalogPropertyList[i].isPercentageLktCompression();
				compressRate[i] = tagAnalogPropertyList[i].compressionRate();				
			}
		}

		int result = PsJniClientInterface.updateTagAnalogProperty(m_clientHandler, tagIds, 
				minRange, maxRange, engineerUnit, isPercentage, compressRate, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	
	/**
	 * This and the single-tag alarm updates below check no argument: each forwards its objects as
	 * they are and wraps the native code.
	 */
	public PsStatus updateTagAlarmEnable(long tagId, boolean isEnableAlarm) {
		int result = PsJniClientInterface.updateTagAlarmEnable(m_clientHandler, tagId, isEnableAlarm);
		return new PsStatus(result);
	}

	public PsStatus updateTagChangeValueAlarmProperty(
			long tagId, 
			ChangeValueAlarm changeValueAlarm) {
		int result = PsJniClientInterface.updateTagChangeValueAlarmProperty(m_clientHandler, tagId, changeValueAlarm);
		return new PsStatus(result);
	}

	public PsStatus updateTagChangeQualityAlarmProperty(
			long tagId,
			QualityAlarm qualityAlarm) {
		int result = PsJniClientInterface.updateTagChangeQualityAlarmProperty(m_clientHandler, tagId, qualityAlarm);
		return new PsStatus(result);
	}

	public PsStatus updateTagOffsetAlarmProperty(
			long tagId,
			OffsetAlarm offsetAlarm) {
		int result = PsJniClientInterface.updateTagOffsetAlarmProperty(m_clientHandler, tagId, offsetAlarm);
		return new PsStatus(result);
	}

	public PsStatus updateTagChangrateAlarmProperty(
			long tagId,
			ChangeRateAlarm changeRateAlarm){
		int result = PsJniClientInterface.updateTagChangeRateAlarmProperty(m_clientHandler, tagId,  changeRateAlarm);
		return new PsStatus(result);
	}

	/**
	 * The deadband is sent as a separate argument alongside the LimitValueAlarm object.
	 */
	public PsStatus updateTagLimitValueAlarmProperty(
			long tagId,
			double deadband,
			LimitValueAlarm limitValueAlarm) {
		int result = PsJniClientInterface.updateTagLimitValueAlarmProperty(m_clientHandler, tagId, deadband, limitValueAlarm);
		return new PsStatus(result);
	}

	/**
	 * Forwards both ids unchanged and returns the native code.
	 */
	public PsStatus moveTag(long sourceTagId, long targetTagId) {
		int result = PsJniClientInterface.moveTag(m_clientHandler, sourceTagId, targetTagId);
		return new PsStatus(result);
	}

	/**
	 * Deletes a batch of tags. Only results must match tagIds, because there is no other per-tag
	 * array.
	 */
	public PsStatus deleteTags(long[] tagIds, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.deleteTagList(m_clientHandler, tagIds, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	/**
	 * Null names in the caller's fullName array are replaced with empty strings in place before
	 * the call, and the caller sees that change afterwards. The native call fills tagIds.
	 */
	public PsStatus getTagIdByFullName(String[] fullName, long[] tagIds,PsStatus[] results){
		int length = fullName.length;
		if(length == 0) 
			return new PsStatus(-19998);
		if (length != tagIds.length || length != results.length ) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		for (int i=0; i<length; i++) {
			if(fullName[i] == null)
				fullName[i] = new String();
		}
		int statusResults[] = new int[length];
		// The native argument order is tagIds before fullName, the reverse of this method's
		// parameters.
		int result = PsJniClientInterface.getTagIdByFullname(m_clientHandler, tagIds,fullName, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	
	/**
	 * Looks up names by id, and the native call writes them into the caller's tagNames array.
	 */
	public PsStatus getTagNameById(long[] tagIds, String[] tagNames,PsStatus[] results){
		int length = tagIds.length;
		if(length == 0) 
			return new PsStatus(-19998);
		if (length != tagNames.length || length != results.length ) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getTagNamebyId(m_clientHandler, tagIds,tagNames, statusResults);
		if (result == 0) { //全部成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(0);
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++)
				results[i] = new PsStatus(statusResults[i]);
		}
		else { //全部失败
			for (int i=0; i<length; i++)
				results[i] = new PsStatus();
		}
		return new PsStatus(result);
	}
	
	public PsStatus getChildTagIds(long parentTagId, long level, PsTagProperty.TagIdList tagIdList) {
		// parentTagId and level pass through unchanged, and the native call fills tagIdList.
		int result = PsJniClientInterface.getChildTagId(m_clientHandler, parentTagId, level, tagIdList);
		return new PsStatus(result);
	}

	/**
	 * Native fills six parallel arrays, which are assembled into one GeneralProperty per tag. The
	 * folder flag, full name, parent id and security zone are set after construction. Failed slots
	 * get a GeneralProperty with null name and description.
	 */
	public PsStatus getTagGeneralProperty(long[] tagIds, PsTagProperty.GeneralProperty[] propertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != propertyList.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		boolean[] isFolder = new boolean[length];
		String[] name = new String[length];
		String[] fullName = new String[length];
		String[] description = new String[length];
		long[] parentId = new long[length];
		long[] securityZone = new long[length];
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getTagGeneralPropertyList(m_clientHandler, tagIds,
				isFolder, name, fullName, description, parentId, securityZone, statusResults);
		if (result == 0) {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.GeneralProperty(name[i], description[i]);
				if (isFolder[i])
					propertyList[i].setToFolder();
				propertyList[i].setFullName(fullName[i]);
				propertyList[i].setParentId(parentId[i]);
				propertyList[i].setSecurityZone(securityZone[i]);
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0) {
					propertyList[i] = new PsTagProperty.GeneralProperty(name[i], description[i]);
					if (isFolder[i])
						propertyList[i].setToFolder();
					propertyList[i].setFullName(fullName[i]);
					propertyList[i].setParentId(parentId[i]);
					propertyList[i].setSecurityZone(securityZone[i]);
				}
				else
					propertyList[i] = new PsTagProperty.GeneralProperty(null, null);
			}
		}
		else {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.GeneralProperty(null, null);
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Each successful slot becomes a DataTagProperty. Its constructor takes data type,
	 * save-history, compression mode, then the load-after-start-up flag, which is not the order of
	 * the native arrays.
	 */
	public PsStatus getTagDataProperty(long[] tagIds, PsTagProperty.DataTagProperty[] propertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != propertyList.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		byte[] dataType = new byte[length];
		boolean[] saveHistory = new boolean[length];
		boolean[] loadAfterStartUp = new boolean[length];
		short[] compressionMode = new short[length];
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getTagDataPropertyList(m_clientHandler, tagIds,
				dataType, saveHistory, loadAfterStartUp, compressionMode, statusResults);
		if (result == 0) {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.DataTagProperty(dataType[i],
						saveHistory[i],
						compressionMode[i],
						loadAfterStartUp[i]);
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
				{
					propertyList[i] = new PsTagProperty.DataTagProperty(dataType[i],
							saveHistory[i],
							compressionMode[i],
							loadAfterStartUp[i]);
				} else {
					// A failed slot gets NULL_TYPE with no history, no compression and no loading
					// after start-up, so callers always find a non-null object.
					propertyList[i] = new PsTagProperty.DataTagProperty(PsVariant.PsValueType.NULL_TYPE, false, PsTagProperty.DataTagProperty.CompressionMode.COMPRESSMODE_NOCOMPRESS, false);
				}
			}
		}
		else {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.DataTagProperty(PsVariant.PsValueType.NULL_TYPE, false, PsTagProperty.DataTagProperty.CompressionMode.COMPRESSMODE_NOCOMPRESS, false);
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}
	
	/**
	 * Builds one BinaryTagProperty per tag from the on and off message arrays; failed slots get
	 * null messages.
	 */
	public PsStatus getTagBinaryProperty(long[] tagIds, PsTagProperty.BinaryTagProperty[] propertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != propertyList.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		String[] onMessage = new String[length];
		String[] offMessage = new String[length];
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getTagBinaryPropertyList(m_clientHandler, tagIds,
				onMessage, offMessage, statusResults);
		if (result == 0) {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.BinaryTagProperty(onMessage[i], offMessage[i]);
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
					propertyList[i] = new PsTagProperty.BinaryTagProperty(onMessage[i], offMessage[i]);
				else
					propertyList[i] = new PsTagProperty.BinaryTagProperty(null, null);
			}
		}
		else {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.BinaryTagProperty(null, null);
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Successful slots also get compression rate and percentage flag through
	 * setLktCompressionDetail. Failed slots get a range of 0.0 to 100.0 with a null unit.
	 */
	public PsStatus getTagAnalogProperty(long[] tagIds, PsTagProperty.AnalogTagProperty[] propertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != propertyList.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		double[] minRange = new double[length];
		double[] maxRange = new double[length];
		String[] engineerUnit = new String[length];
		boolean[] isPercentage = new boolean[length];
		double[] compressRate = new double[length];
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getTagAnalogPropertyList(m_clientHandler, tagIds,
				minRange, maxRange, engineerUnit,isPercentage, compressRate,
				statusResults);
		if (result == 0) {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.AnalogTagProperty(minRange[i],
						maxRange[i], engineerUnit[i]);
				propertyList[i].setLktCompressionDetail(compressRate[i], isPercentage[i]);
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
				{
					propertyList[i] = new PsTagProperty.AnalogTagProperty(minRange[i],
							maxRange[i], engineerUnit[i]);
					propertyList[i].setLktCompressionDetail(compressRate[i], isPercentage[i]);
				} else {
					propertyList[i] = new PsTagProperty.AnalogTagProperty(0.0, 100.0, null);
				}

			}
		}
		else {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.AnalogTagProperty(0.0, 100.0, null);
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Unlike the property getters above, this hands the caller's arrays straight to native. Only
	 * results is set here, and the data arrays of failed tags are not reset.
	 */
	public PsStatus getPointPropertyList(long[] tagIds, 
			byte[] pointType,
			String[] name,
			String[] fullName,
			byte[] dataType,
			String[] description,
			long[] parentId,
			long[] securityZone,
			PsStatus[] results) 
	{
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != pointType.length ||
				length != name.length ||
				length != fullName.length ||
				length != dataType.length ||
				length != description.length ||
				length != parentId.length ||
				length != securityZone.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getPointPropertyList(m_clientHandler, tagIds, 
				pointType, name, fullName,dataType, description, parentId,securityZone, statusResults);
		if (result == 0) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);		
	}
	
	/**
	 * A wider form of the same query that adds creation and modification times, tree links
	 * (parent, first child, previous, next), child counts and engineering unit. Every one of the
	 * sixteen arrays must match tagIds.length.
	 */
	public PsStatus getPointPropertyList(long[] tagIds, 
			long[] CreateTimes,
			long[] LastModifyTimes,
			boolean[] IsNodes,
			long[] ParentIds,
			long[] FirstChildIds,
			long[] PrevIds,
			long[] NextIds,
			long[] SubNodeCounts,
			byte[] pointType,
			String[] name,
			String[] fullName,
			byte[] dataType,
			String[] description,
			String[] EngineeringUnit,
			long[] securityZone,			
			PsStatus[] results) 
	{
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != CreateTimes.length ||
				length != LastModifyTimes.length ||
				length != IsNodes.length ||
				length != ParentIds.length ||
				length != FirstChildIds.length ||
				length != PrevIds.length ||
				length != NextIds.length ||
				length != SubNodeCounts.length||
				length != pointType.length ||
				length != name.length ||
				length != fullName.length ||
				length != dataType.length ||
				length != description.length ||
				length != EngineeringUnit.length ||
				length != securityZone.length ||				
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getPointPropertyList(m_clientHandler, tagIds, 
				CreateTimes,LastModifyTimes,IsNodes,ParentIds,FirstChildIds,	PrevIds,	NextIds,SubNodeCounts,
				pointType, name, fullName,dataType, description, EngineeringUnit,securityZone, statusResults);
		if (result == 0) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);		
	}

	/**
	 * isEnable needs at least one element. The flag is copied even when the native call fails, and
	 * analogAlarmProperty is handed to native as it is.
	 */
	public PsStatus getAnalogTagAlarmSetting(long tagId, boolean[] isEnable, AnalogAlarmProperty analogAlarmProperty) {
		boolean alrmEnable[] = new boolean[1];
		int result = PsJniClientInterface.getAnalogTagAlarmSetting(m_clientHandler, tagId, alrmEnable, analogAlarmProperty);
		isEnable[0] = alrmEnable[0];
		return new PsStatus(result);
	}

	/**
	 * No empty or length checks are made; the arrays go to native as given.
	 */
	public PsStatus getAnalogTagAlarmSettingList(long[] tagIds, boolean[][] isEnable, AnalogAlarmProperty[] analogAlarmProperty) {
		int result = PsJniClientInterface.getAnalogTagAlarmSettingList(m_clientHandler, tagIds, isEnable, analogAlarmProperty);
		return new PsStatus(result);
	}


	public PsStatus getSwitchTagAlarmSetting(long tagId, boolean[] enable, SwitchAlarmProperty switchAlarmProperty) {
		// Native fills fresh alarm objects, which are attached to switchAlarmProperty only when
		// the code is 0. On failure neither the property nor enable is touched.
		ChangeValueAlarm changeValueAlarm = new ChangeValueAlarm();
		QualityAlarm qualityAlarm = new QualityAlarm();
		boolean[] alrmEnable = new boolean[1];
		int result = PsJniClientInterface.getSwitchTagAlarmSetting(m_clientHandler, tagId,  alrmEnable, changeValueAlarm, qualityAlarm);
		if(result != 0)
			return new PsStatus(result);
		switchAlarmProperty.setChangelValueAlarm(changeValueAlarm);
		switchAlarmProperty.setQualityAlarm(qualityAlarm);
		enable[0] = alrmEnable[0];
		return new PsStatus(result);
	}

	public PsStatus getStringTagAlarmSetting(long tagId, boolean[] isEnable, StringAlarmProperty stringAlarmProperty) {
		// Uses the same pattern as the switch variant, with only a quality alarm to fill and
		// attach.
		QualityAlarm qualityAlarm = new QualityAlarm();
		boolean[] alrmEnable = new boolean[1];
		int result = PsJniClientInterface.getStringTagAlarmSetting(m_clientHandler, tagId, alrmEnable, qualityAlarm);
		if(result != 0)
			return new PsStatus(result);
		isEnable[0] = alrmEnable[0];
		stringAlarmProperty.setQualityAlarm(qualityAlarm);
		return new PsStatus(result);
	}

	/**
	 * Like getPointPropertyList, native writes analog properties straight into the caller's
	 * arrays, and only results is set here. initValue is length-checked like the other nine
	 * arrays.
	 */
	public PsStatus getPointAnalogPropertyList(long[] tagIds,		
			PsVariant[] initValue,
			boolean[] saveHistory,
			boolean[] loadAfterStartUp,
			short[] compressionMode,
			double[] minRange,
			double[] maxRange,
			String[] engineerUnit,
			boolean[] isPercentage,
			double[] compressRate,
			PsStatus[] results) {

		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != saveHistory.length ||
				length != loadAfterStartUp.length ||
				length != compressionMode.length ||
				length != minRange.length||
				length != maxRange.length ||
				length != engineerUnit.length ||
				length != isPercentage.length ||
				length != initValue.length ||
				length != compressRate.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getPointAnalogPropertyList(m_clientHandler, tagIds,initValue,
				saveHistory,loadAfterStartUp,compressionMode, 
				minRange, maxRange, engineerUnit, isPercentage,compressRate,statusResults);

		if (result == 0) { //全部成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { //全部失败
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);		
	}


	/**
	 * The switch variant of the same pattern: caller arrays are filled by native and statuses are
	 * mapped into results.
	 */
	public PsStatus getPointSwitchPropertyList(long[] tagIds,
			PsVariant[] initValue, 
			boolean[] saveHistory, 
			boolean[] loadAfterStartUp, 
			short[] compressionMode, 
			String[] onMessage, 
			String[] offMessage, 
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != saveHistory.length ||
				length != loadAfterStartUp.length ||
				length != compressionMode.length ||
				length != onMessage.length ||
				length != offMessage.length ||
				length != initValue.length ||
				length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getPointSwitchPropertyList(m_clientHandler, tagIds,initValue,
				saveHistory, loadAfterStartUp, compressionMode,onMessage,offMessage,	
				statusResults);

		if (result == 0) { //全部成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { //全部失败
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);		
	}

	/**
	 * Fills the caller's string property arrays. The length check covers every array passed.
	 */
	public PsStatus getPointStringPropertyList(long[] tagIds,		
			String[] strInitValue,
			boolean[] saveHistory,
			boolean[] loadAfterStartUp,
			short[] compressionMode,
			PsStatus[] results) {

		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != saveHistory.length ||
				length != loadAfterStartUp.length ||
				length != compressionMode.length ||
				length != strInitValue.length ||
				length != results.length) {

			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		// The native order is init value, save-history, load flag, compression mode, then
		// statuses, matching this method's parameters.
		int result = PsJniClientInterface.getPointStringPropertyList(m_clientHandler, tagIds,
				strInitValue,saveHistory,loadAfterStartUp,compressionMode,statusResults);

		if (result == 0) { //全部成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { //全部失败
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);		
	}

	/**
	 * Native writes one type code per tag into pointTypes, and results carries the per-tag status.
	 */
	public PsStatus getPointType(long[] tagIds, byte[] pointTypes, PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != pointTypes.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getPointType(m_clientHandler, tagIds,pointTypes,statusResults);
		if (result == 0) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Unlike getChildTagIds, no level is sent; native fills tagIdList from parentTagId alone.
	 */
	public PsStatus getAllTagIds(long parentTagId, PsTagProperty.TagIdList tagIdList) {
		int result = PsJniClientInterface.getAllTagId(m_clientHandler, parentTagId, tagIdList);
		return new PsStatus(result);
	}

	public PsStatus getRealAlarmData(long tagId, ArrayList<PsAlarmData> psAlarmList){
		// The caller's list is handed to native to receive the current alarms of one tag.
		int result = PsJniClientInterface.getRealAlarmData(m_clientHandler, tagId, psAlarmList);
		return new PsStatus(result);
	}

	public PsStatus getHisAlarmData(long tagId, Date beginTime, Date endTime, 
			ArrayList<PsAlarmData> psAlarmList) {
		// Both bounds reach native as epoch milliseconds.
		int result = PsJniClientInterface.getHisAlarmData(m_clientHandler, tagId,
				beginTime.getTime(), endTime.getTime(), psAlarmList);
		return new PsStatus(result);
	}
	public PsStatus getServerProperty(ServerProperty serverProperty){
		// Forwards the caller's object to native and wraps the code.
		int result = PsJniClientInterface.getServerProperty(m_clientHandler, serverProperty);
		return new PsStatus(result);
	}
	public PsStatus getServerConnectInfo( ArrayList<ServerConnectInfo> serverConnectInfoList){
		// Forwards the caller's list to native and wraps the code.
		int result = PsJniClientInterface.getServerConnectInfo(m_clientHandler, serverConnectInfoList);
		return new PsStatus(result);
	}
	public PsStatus getTagIdsByQueryFilter(PsTagQueryFilter psTagQueryFilter, PsTagProperty.TagIdList tagIdList){
		// Forwards the filter and list to native unchanged.
		int result = PsJniClientInterface.getTagIdsByQueryFilter(m_clientHandler, psTagQueryFilter, tagIdList);
		return new PsStatus(result);
	}
	public PsStatus getTagIdCountByQueryFilter(PsTagQueryFilter psTagQueryFiler, int tagCount[]){
		// tagCount is a caller array handed to native for the count.
		int result = PsJniClientInterface.getTagIdCountByQueryFilter(m_clientHandler, psTagQueryFiler, tagCount);
		return new PsStatus(result);
	}
	public PsStatus newTagSubscribe(long[] tagIds, ITagCallBack tagCallback, ITagSubImpl subscribe, PsStatus[] results){
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		// iSub starts at -1 and is passed to setSubId after the native call whatever the result,
		// so the subscription object receives it even when every tag failed.
		Integer iSub = new Integer(-1);
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.newTagSubscribe(m_clientHandler, tagIds, tagCallback,iSub,statusResults);

		subscribe.setSubId(iSub);
		if (result == 0) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { //全部失败
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}
	/**
	 * Mirrors newTagSubscribe for value callbacks; the id passed to setSubId is the one later
	 * given to deleRealSubscribe.
	 */
	public PsStatus newRealSubscribe(long[] tagIds, IRealCallBack realCallBack, IRealSubImpl subscribe, PsStatus[] results){
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		Integer iSub = new Integer(-1);
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.newRealSubscribe(m_clientHandler, tagIds, realCallBack, iSub, statusResults);
		subscribe.setSubId(iSub);
		if (result == 0) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) {
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	/**
	 * Subscribes and reads current values in one native call. dynamicDatas must match tagIds as
	 * well as results, because it receives the read values.
	 */
	public PsStatus newRealSubscribeAndRead(long[] tagIds, IRealCallBack realCallBack, IRealSubImpl subscribe, 
			DynamicData[] dynamicDatas, PsStatus[] results){
		int length = tagIds.length;
		if (length == 0)
			return new PsStatus(-19998);
		if (length != results.length || length != dynamicDatas.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		Integer iSub = new Integer(-1);
		int statusResults[] = new int[length];
		PsDataValueBuffer dataResult = new PsDataValueBuffer();
		int result = PsJniClientInterface.newRealSubscribeAndRead(m_clientHandler, tagIds, realCallBack,iSub,dataResult,statusResults);
		subscribe.setSubId(iSub);
		// The buffer is converted into dynamicDatas before the result code is examined, so this
		// step runs for every outcome of the native call.
		PspaceDataAdapter.PsDataValueToDynamicData(dataResult.getDataValues(), dynamicDatas);
		if (result == 0) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
			}
		}
		else { 
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}

	public PsStatus deleRealSubscribe(int subId) {
		// Cancels by the id that a subscribe call stored through setSubId.
		int result = PsJniClientInterface.deleRealSubscribe(m_clientHandler, subId);
		return new PsStatus(result);
	}

	public PsStatus deleTagSubscribe(int subId) {
		int result = PsJniClientInterface.deleTagSubscribe(m_clientHandler, subId);
		return new PsStatus(result);
	}

	/**
	 * Copies srcTagId under parentId; the native call receives newTagId for the id of the copy.
	 */
	public PsStatus copyTags(
			long srcTagId, 
			long parentId, 
			long[] newTagId) {

		int result = PsJniClientInterface.copyTags(m_clientHandler,srcTagId,parentId,newTagId);
		return new PsStatus(result);
	}	


	/**
	 * Reads five string and five double extension fields per tag into parallel arrays and builds
	 * one ExtendProperty each. Failed slots get nulls and 0.0 throughout.
	 */
	public PsStatus getTagExtendProperty(long[] tagIds, PsTagProperty.ExtendProperty[] propertyList,
			PsStatus[] results) {
		int length = tagIds.length;
		if (length == 0) 
			return new PsStatus(-19998);
		if (length != propertyList.length || length != results.length) {
			for (int i=0; i<results.length; i++)
				results[i] = new PsStatus();
			return new PsStatus(-19998);
		}
		String[] StringExtend0 = new String[length];
		String[] StringExtend1 = new String[length];
		String[] StringExtend2 = new String[length];
		String[] StringExtend3 = new String[length];
		String[] StringExtend4 = new String[length];
		
		double[] DoubleExtend0 = new double[length];
		double[] DoubleExtend1 = new double[length];
		double[] DoubleExtend2 = new double[length];
		double[] DoubleExtend3 = new double[length];
		double[] DoubleExtend4 = new double[length];
		
		int statusResults[] = new int[length];
		int result = PsJniClientInterface.getTagExtendPropertyList(m_clientHandler, tagIds,
				StringExtend0, StringExtend1, StringExtend2, StringExtend3, StringExtend4,
				DoubleExtend0, DoubleExtend1, DoubleExtend2, DoubleExtend3, DoubleExtend4, statusResults);
		if (result == 0) {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.ExtendProperty(StringExtend0[i], StringExtend1[i], StringExtend2[i],
						StringExtend3[i], StringExtend4[i], DoubleExtend0[i], DoubleExtend1[i], DoubleExtend2[i], DoubleExtend3[i], DoubleExtend4[i]);
				results[i] = new PsStatus(0);
			}
		}
		else if (-19997 == result) { //部分成功
			for (int i=0; i<length; i++) {
				results[i] = new PsStatus(statusResults[i]);
				if (statusResults[i] == 0)
					propertyList[i] = new PsTagProperty.ExtendProperty(StringExtend0[i], StringExtend1[i], StringExtend2[i],
							StringExtend3[i], StringExtend4[i], DoubleExtend0[i], DoubleExtend1[i], DoubleExtend2[i], DoubleExtend3[i], DoubleExtend4[i]);
				else
					propertyList[i] = new PsTagProperty.ExtendProperty(null, null, null, null, null, 0.0, 0.0, 0.0, 0.0, 0.0);
			}
		}
		else {
			for (int i=0; i<length; i++) {
				propertyList[i] = new PsTagProperty.ExtendProperty(null, null, null, null, null, 0.0, 0.0, 0.0, 0.0, 0.0);
				results[i] = new PsStatus();
			}
		}
		return new PsStatus(result);
	}	

	

	/**
	 * Named integer aggregate codes, numbered 0x0 to 0x18 without gaps (25 values). As interface
	 * fields they are implicitly public static final.
	 */
	public interface AggregateTypeCode
	{
		int NOAGGREGATE = 0x0;
		int INTERPOLATIVE =0x1;
		int TOTAL =0x2;
		int TOTALIZEAVERAGE =0x3;
		int AVERAGE =0x4;
		int TIMEAVERAGE =0x5;
		int COUNT =0x6;
		int STDEV =0x7;
		int MINIMUMACTUALTIME =0x8;
		int MINIMUM =0x9;
		int MAXIMUMACTUALTIME =0xA;
		int MAXIMUM =0xB;
		
		
		int START =0xC;
		int END =0xD;
		int DELTA =0xE;
		int REGSLOPE =0xF;
		int REGCONST =0x10;
		int REGDEV =0x11;
		
		int VARIANCE =0x12;
		int RANGE =0x13;
		int DURATIONGOOD =0x14;
		int DURATIONBAD =0x15;
		int PERCENTGOOD =0x16;
		int PERCENTBAD =0x17;
		int WORSTQUALITY =0x18;
	}
	
	/**
	 * Rejects two argument combinations with -19998 before any native call: PropCount 0 with a
	 * non-null PropIds, and a null retCount or TagPropValues. Every other combination is forwarded
	 * unchanged.
	 */
	public PsStatus TagQuery(long TagId, PsTagQueryFilter tagQueryFilters, long PropCount, 
		short[] PropIds, Long retCount, ArrayList<TagPropList> TagPropValues) {
		
		if(PropCount == 0 && PropIds != null){
			return new PsStatus(-19998);
		}
		
		if(retCount == null || TagPropValues == null){
			return new PsStatus(-19998);
		}
		
		int ret = PsJniClientInterface.TagQuery(m_clientHandler, TagId, tagQueryFilters,
				PropCount, PropIds, retCount, TagPropValues);
		return new PsStatus(ret);
	}
	
	
}
