/*
 * Copies values element by element between the solvifen client types and this package's
 * DynamicData, HistoryData, Quality and AlarmData. Each array converter first compares the two
 * array lengths. On a mismatch it logs a warning and returns without writing, so the output array
 * keeps its old contents. Quality crosses in both directions as its bare integer code. The history
 * converter reuses the single-value converter once for each history entry.
 */
package bjzr.util.rtdb;

import java.util.Date;
import java.util.logging.Logger;

import solvifen.PsAlarmData;
import solvifen.PsDataValue;
import solvifen.PsHistoryDataValue;
import solvifen.PsQuality;
import solvifen.PsVariant;

/**
 * Static converters between solvifen types and this package's data types. Callers allocate the
 * output arrays.
 */
public final class PspaceDataAdapter {

	private static Logger log=Logger.getLogger(PspaceDataAdapter.class.getName());
	/**
	 * DynamicData类转换为PsDataValue
	 * @param dynamicDatas
	 * @param dataValues
	 */
	public static void DynamicDataToPsDataValue(DynamicData[] dynamicDatas,PsDataValue[] dataValues) {
		
		// A mismatch writes nothing at all. For example, 3 inputs and 2 output slots leave both
		// slots as they were, rather than filling the first 2.
		if (dataValues.length != dynamicDatas.length) {
			log.warning("DynamicData类转换为PsDataValue,参数错误");
			return;
			
		}
		for (int i = 0; i < dynamicDatas.length; i++) {
			
			// Each value is wrapped in a new PsVariant, and the timestamp is passed through
			// unchanged.
			dataValues[i] = new PsDataValue(new PsVariant(dynamicDatas[i].value()), QualityPsToQuality(dynamicDatas[i]
					.quality()), dynamicDatas[i].time());
		}
		return;	
	}
	
	protected static PsQuality QualityPsToQuality(Quality quality) {
		
		return new PsQuality(quality.qualityCode());
	}
	
	
	protected static void PsHistoryDataValuesToDynamicDatas(PsHistoryDataValue[] psHistoryDataValues,
			HistoryData[] historyDatas) {
		
		if (psHistoryDataValues.length != historyDatas.length) {
			log.warning("PsHistoryDataValues转换为DynamicDatas,参数错误");
			return;
			
		}
		for (int i = 0; i < psHistoryDataValues.length; i++) {
			
			PsDataValue[] dataValues = psHistoryDataValues[i].getDataValues();
			
			// The inner array is sized from the entry's own values, so the length check in
			// PsDataValueToDynamicData always passes for this call.
			DynamicData[] dynamicDatas = new DynamicData[dataValues.length];
			
			PsDataValueToDynamicData(dataValues, dynamicDatas);
			
			historyDatas[i] = new HistoryData(dynamicDatas);
		}
		
		return;	
	}

	
	public static void PsDataValueToDynamicData(PsDataValue[] dataValues,DynamicData[] dynamicDatas) {
		
		if (dataValues.length != dynamicDatas.length) {
			log.warning("PsDataValue转换为DynamicData,参数错误");
			return;
			
		}
		for (int i = 0; i < dataValues.length; i++) {
			
			// dataValue() unwraps the PsVariant into the raw value that DynamicData stores.
			dynamicDatas[i] = new DynamicData(dataValues[i].value().dataValue(), 
					PsQualityToQuality(dataValues[i].quality()), dataValues[i].timestamp());
			
		}
		
		return;
		
	}
	
	protected static Quality PsQualityToQuality(PsQuality psquality) {
		
		return new Quality(psquality.qualityCode());
	}
	
	
	protected static void PsAlarmDataToAlarmData(PsAlarmData psAlarmData, AlarmData alarmData) {
		alarmData.setAlarmId(psAlarmData.getAlarmId());
	    alarmData.setAlarmTopic(psAlarmData.getAlarmTopic());
	    alarmData.setPointId(psAlarmData.getPointId());
	    alarmData.setAlarmValue(psAlarmData.getAlarmValue());
	    alarmData.setAlarmLevel(psAlarmData.getAlarmLevel());
	    // Date(long) reads its argument as milliseconds since the epoch. A start, end or ack time
	    // of zero therefore becomes the epoch date, not null.
	    alarmData.setTime(new Date(psAlarmData.getAlarmStartTime()));
	    alarmData.setEndtime(new Date(psAlarmData.getAlarmEndTime()));
	    alarmData.setAlarmAckedId(psAlarmData.getAlarmAckedId());
	    alarmData.setAlarmAckTime(new Date(psAlarmData.getAlarmAckTime()));
	    alarmData.setAlarmAckUserName(psAlarmData.getAlarmAckUserName());
	    alarmData.setAlarmHaveAcked(psAlarmData.isAlarmHaveAcked());
	    alarmData.setAlarmNeedAck(psAlarmData.isAlarmNeedAck());
	}
	
	
}
