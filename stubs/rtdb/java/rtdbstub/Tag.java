// Stand-in for the rtdb server, which cannot be had here: one tag of its in-memory tag tree.
package rtdbstub;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.LongSupplier;

import solvifen.PsAlarmData;
import solvifen.PsDataValue;
import solvifen.PsQuality;
import solvifen.PsVariant;
import solvifen.alarm.property.ChangeRateAlarm;
import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.alarm.property.OffsetAlarm;
import solvifen.alarm.property.QualityAlarm;

/**
 * Stand-in for the rtdb server: one tag of the in-memory server, a folder or a data tag, with its
 * settings, current value, history samples and alarms.
 */
final class Tag {
	static final int GOOD = 0xc0;
	/** Alarm topics of the four limit alarms, by LimitValueAlarm type: low, low-low, high, high-high. */
	static final int[] LIMIT_TOPICS = {0x10, 0x20, 0x04, 0x08};

	final long id;
	final boolean folder;
	final byte dataType;
	Tag parent;
	final List<Tag> children = new ArrayList<Tag>();
	String name;
	String description = "";
	long securityZone;
	long createTime;
	long modifyTime;

	Object initValue;
	boolean saveHistory;
	boolean loadLatest;
	short compressionMode = 1;
	String onMessage = "";
	String offMessage = "";
	double minRange;
	double maxRange;
	String unit = "";
	boolean percentage;
	double compressionRate;
	String[] stringExtends = {"", "", "", "", ""};
	double[] doubleExtends = new double[5];

	boolean alarmEnable;
	QualityAlarm qualityAlarm;
	ChangeValueAlarm changeValueAlarm;
	OffsetAlarm offsetAlarm;
	ChangeRateAlarm changeRateAlarm;
	final LimitValueAlarm[] limitAlarms = new LimitValueAlarm[4];
	double deadBand;

	PsDataValue current;
	final TreeMap<Long, PsDataValue> history = new TreeMap<Long, PsDataValue>();
	/** Values written before the current one, for the change-rate alarm. */
	final List<Double> written = new ArrayList<Double>();
	final Map<Integer, PsAlarmData> active = new LinkedHashMap<Integer, PsAlarmData>();
	final List<PsAlarmData> alarms = new ArrayList<PsAlarmData>();

	Tag(long id, boolean folder, byte dataType, long time) {
		this.id = id;
		this.folder = folder;
		this.dataType = dataType;
		createTime = time;
		modifyTime = time;
	}

	/** 0 folder, 1 switch, 2 analog, 3 string. */
	byte pointType() {
		if (folder)
			return 0;
		if (dataType == PsVariant.PsValueType.BOOLEAN_TYPE)
			return 1;
		return (byte) (dataType == PsVariant.PsValueType.STRING_TYPE ? 3 : 2);
	}

	String fullName() {
		if (parent == null)
			return "";
		String up = parent.fullName();
		return up.isEmpty() ? name : up + "/" + name;
	}

	boolean isWithin(Tag other) {
		for (Tag t = this; t != null; t = t.parent)
			if (t == other)
				return true;
		return false;
	}

	/** This tag and the tags below it down to depth levels, parents before children. */
	void collect(long depth, boolean self, List<Tag> out) {
		if (self)
			out.add(this);
		if (depth > 0)
			for (Tag c : children)
				c.collect(depth - 1, true, out);
	}

	PsVariant variant(Object value) {
		return variant(value, dataType);
	}

	static PsVariant variant(Object value, byte type) {
		PsVariant v = new PsVariant();
		v.setM_value(value);
		v.setM_dataType(value == null ? PsVariant.PsValueType.NULL_TYPE : type);
		return v;
	}

	/** The init value as a sample of good quality at the given time. */
	void resetCurrent(long time) {
		current = new PsDataValue(variant(initValue), new PsQuality(GOOD), new Date(time));
	}

	/** A value converted to this tag's data type, or null where it is of another kind. */
	Object convert(Object o) {
		if (dataType == PsVariant.PsValueType.BOOLEAN_TYPE)
			return o instanceof Boolean ? o : null;
		if (dataType == PsVariant.PsValueType.STRING_TYPE)
			return o instanceof String ? o : null;
		if (!(o instanceof Number))
			return null;
		Number n = (Number) o;
		switch (dataType) {
		case 2: case 3: return n.byteValue();
		case 4: case 5: return n.shortValue();
		case 6: case 7: return n.intValue();
		case 8: case 9: return n.longValue();
		case 10: return n.floatValue();
		case 11: return n.doubleValue();
		default: return null;
		}
	}

	static Double number(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return ((Boolean) o) ? 1.0 : 0.0;
		return null;
	}

	/** Whether a newly written value goes into the history, by the compression mode. */
	boolean keepInHistory(Object value) {
		if (!saveHistory)
			return false;
		if (history.isEmpty() || (compressionMode != 2 && compressionMode != 3))
			return true;
		Object last = history.lastEntry().getValue().value().dataValue();
		if (compressionMode == 3 && pointType() == 2 && last instanceof Number) {
			double rate = percentage ? compressionRate * (maxRange - minRange) : compressionRate;
			return Math.abs(number(value) - number(last)) > rate;
		}
		return !value.equals(last);
	}

	/** Raises and clears this tag's alarms for a value that has become its current value. */
	void checkAlarms(PsDataValue sample, LongSupplier ids) {
		Object value = sample.value().dataValue();
		Double d = pointType() == 2 ? number(value) : null;
		Double previous = null;
		if (d != null) {
			int period = changeRateAlarm == null ? 1 : Math.max(1, changeRateAlarm.getRatePeriod());
			if (written.size() >= period)
				previous = written.get(written.size() - period);
			written.add(d);
			if (written.size() > 1000)
				written.remove(0);
		}
		if (!alarmEnable)
			return;
		if (qualityAlarm != null && qualityAlarm.isEnable())
			alarm(0x01, (sample.quality().qualityCode() & GOOD) != GOOD, sample, qualityAlarm.getAlarmLevel(),
					qualityAlarm.isNeedRespond(), ids);
		if (pointType() == 1 && changeValueAlarm != null && changeValueAlarm.isEnable())
			alarm(0x02, !value.equals(changeValueAlarm.getNormalValue()), sample, changeValueAlarm.getAlarmLevel(),
					changeValueAlarm.isNeedRespond(), ids);
		if (d == null)
			return;
		for (int type = 0; type < 4; type++) {
			LimitValueAlarm a = limitAlarms[type];
			if (a == null || !a.isLimitAlarmEnable())
				continue;
			int topic = LIMIT_TOPICS[type];
			boolean high = type >= 2;
			double limit = a.getValue();
			if (active.containsKey(topic))
				limit += high ? -deadBand : deadBand;
			alarm(topic, high ? d > limit : d < limit, sample, a.getAlarmLevel(), a.isNeedRespond(), ids);
		}
		if (changeRateAlarm != null && changeRateAlarm.isEnableRateAlarm())
			alarm(0x40, previous != null && Math.abs(d - previous) > changeRateAlarm.getRate(), sample,
					changeRateAlarm.getAlarmLevel(), changeRateAlarm.isNeedRespond(), ids);
		if (offsetAlarm != null && offsetAlarm.isEnableOffsetAlarm())
			alarm(0x80, Math.abs(d - offsetAlarm.getTargetValue()) > offsetAlarm.getOffsetValue(), sample,
					offsetAlarm.getAlarmLevel(), offsetAlarm.isNeedRespond(), ids);
	}

	private void alarm(int topic, boolean raised, PsDataValue sample, int level, boolean needAck, LongSupplier ids) {
		PsAlarmData a = active.get(topic);
		long time = sample.timestamp().getTime();
		if (raised && a == null) {
			a = new PsAlarmData();
			a.setAlarmId(ids.getAsLong());
			a.setPointId(id);
			a.setAlarmTopic(topic);
			a.setAlarmStartTime(time);
			a.setAlarmValue(String.valueOf(sample.value().dataValue()));
			a.setAlarmLevel((byte) level);
			a.setAlarmNeedAck(needAck);
			active.put(topic, a);
			alarms.add(a);
		}
		else if (!raised && a != null) {
			a.setAlarmEndTime(time);
			active.remove(topic);
		}
	}

	/** Copies this tag's settings, not its values, history or alarms, onto a new tag. */
	void copySettingsTo(Tag to) {
		to.name = name;
		to.description = description;
		to.securityZone = securityZone;
		to.initValue = initValue;
		to.saveHistory = saveHistory;
		to.loadLatest = loadLatest;
		to.compressionMode = compressionMode;
		to.onMessage = onMessage;
		to.offMessage = offMessage;
		to.minRange = minRange;
		to.maxRange = maxRange;
		to.unit = unit;
		to.percentage = percentage;
		to.compressionRate = compressionRate;
		to.stringExtends = stringExtends.clone();
		to.doubleExtends = doubleExtends.clone();
		to.alarmEnable = alarmEnable;
		to.qualityAlarm = copy(qualityAlarm);
		to.changeValueAlarm = copy(changeValueAlarm);
		to.offsetAlarm = copy(offsetAlarm);
		to.changeRateAlarm = copy(changeRateAlarm);
		for (int i = 0; i < 4; i++)
			to.limitAlarms[i] = copy(limitAlarms[i]);
		to.deadBand = deadBand;
	}

	/** A field-by-field copy of a settings or alarm object, or null for null. */
	static <T> T copy(T from) {
		if (from == null)
			return null;
		try {
			@SuppressWarnings("unchecked")
			T to = (T) from.getClass().getConstructor().newInstance();
			copyInto(from, to);
			return to;
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Copies every field of from into to, an object of the same class. */
	static void copyInto(Object from, Object to) {
		if (from == null || to == null)
			return;
		try {
			for (Field f : from.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				f.setAccessible(true);
				f.set(to, f.get(from));
			}
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
