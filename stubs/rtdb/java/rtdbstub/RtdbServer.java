// Stand-in for the rtdb server, which cannot be had here: the in-memory server behind the C bridge.
package rtdbstub;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Properties;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.LongSupplier;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import bjzr.util.rtdb.IRealCallBack;
import bjzr.util.rtdb.ITagCallBack;
import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import ralvorio.PsDataValueBuffer;
import solvifen.PsAlarmData;
import solvifen.PsDataValue;
import solvifen.PsQuality;
import solvifen.PsStatus;
import solvifen.PsTagProperty;
import solvifen.PsTagQueryFilter;
import solvifen.PsVariant;
import solvifen.TagPropList;
import solvifen.alarm.property.ChangeRateAlarm;
import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.alarm.property.OffsetAlarm;
import solvifen.alarm.property.QualityAlarm;
import solvifen.server.property.ServerConnectInfo;
import solvifen.server.property.ServerProperty;

/**
 * Stand-in for the rtdb server, used here because the real server and its native client libraries
 * cannot be had: an in-memory server shared by every session of the JVM. The C bridge
 * libPsJniClient hands each native of ralvorio.PsJniClientInterface that the Java code calls to
 * the static method of the same name and signature here; the arguments are read by position as
 * the Java callers pass them.
 * reset, stop, start and setExtendProperty stand for the server's own tools.
 */
public final class RtdbServer {
	private static final int OK = 0;
	private static final int FAIL_IN_BATCH = -19997;
	private static final int BAD_ARGUMENT = -19998;
	private static final int NO_AUTHORITY = -19995;
	private static final int CONNECT_FAILED = -19795;
	private static final int NOT_CONNECTED = -19791;
	private static final int TAG_NOT_EXIST = -19386;
	private static final int CANNOT_MOVE = -19388;
	private static final int NOT_NODE = -19389;
	private static final int NAME_REDUPLICATE = -19392;
	private static final int NAME_NOT_EXIST = -19391;
	private static final int NAME_ILLEGAL = -19376;
	private static final int CANNOT_SETPROP = -19381;
	private static final int CANNOT_READ = -19199;
	private static final int CANNOT_WRITE = -19198;
	private static final int HIS_MOREDATA = -18897;
	private static final int HIS_NODATA = -18896;
	private static final int AGGREGATE_NOT_IMPLEMENT = -18894;

	private static final Object LOCK = new Object();
	private static final Properties SETTINGS = new Properties();
	private static final Map<Long, Tag> tags = new HashMap<Long, Tag>();
	private static final Map<Integer, ServerConnectInfo> sessions = new LinkedHashMap<Integer, ServerConnectInfo>();
	private static final Map<Integer, Sub> realSubs = new LinkedHashMap<Integer, Sub>();
	private static final Map<Integer, Sub> tagSubs = new LinkedHashMap<Integer, Sub>();
	private static final List<Runnable> pending = new ArrayList<Runnable>();
	private static final ThreadLocal<Long> boxedOut = new ThreadLocal<Long>();
	private static Tag root;
	private static boolean running = true;
	private static long nextTagId = 1;
	private static long nextAlarmId = 1;
	private static int nextSession = 1;
	private static int nextSub = 1;
	private static final LongSupplier ALARM_IDS = () -> nextAlarmId++;

	static {
		try (InputStream in = RtdbServer.class.getResourceAsStream("/rtdb-standin.properties")) {
			SETTINGS.load(in);
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
		reset();
	}

	private RtdbServer() {
	}

	/** An item's or a call's failure code. */
	private static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		Fail(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	/** A real-time or tag-change subscription. */
	private static final class Sub {
		final int session;
		final IRealCallBack real;
		final ITagCallBack tag;
		final Set<Long> ids = new LinkedHashSet<Long>();
		final Map<Long, Integer> changes = new LinkedHashMap<Long, Integer>();

		Sub(int session, IRealCallBack real, ITagCallBack tag) {
			this.session = session;
			this.real = real;
			this.tag = tag;
		}
	}

	private interface Body {
		int run();
	}

	private interface Item {
		void run(int i);
	}

	private interface SubBody {
		int run(Sub sub);
	}

	// ---- stand-in tools, for tests and the example ----

	/** Empties the server: no tags, values, history, alarms or subscriptions; sessions stay. */
	public static void reset() {
		synchronized (LOCK) {
			tags.clear();
			realSubs.clear();
			tagSubs.clear();
			root = new Tag(PsTagProperty.ROOT_TAGID, true, PsVariant.PsValueType.NULL_TYPE, now());
			root.name = "";
			tags.put(root.id, root);
			running = true;
		}
	}

	/** Stops the server: every session is closed, calls answer -19791 and connect -19795. */
	public static void stop() {
		synchronized (LOCK) {
			running = false;
			sessions.clear();
			realSubs.clear();
			tagSubs.clear();
		}
	}

	/**
	 * Starts the stopped server again with its data; each data tag's current value becomes its
	 * latest history sample where it loads history at start-up, else its init value.
	 */
	public static void start() {
		synchronized (LOCK) {
			long time = now();
			for (Tag t : tags.values()) {
				if (t.folder)
					continue;
				if (t.loadLatest && !t.history.isEmpty())
					t.current = t.history.lastEntry().getValue();
				else
					t.resetCurrent(time);
			}
			running = true;
		}
	}

	/** Sets a data tag's five string and five double extension fields, as the server's configuration tool does. */
	public static int setExtendProperty(long tagId, String[] strings, double[] doubles) {
		return locked(() -> {
			Tag t = data(tagId);
			t.stringExtends = strings.clone();
			t.doubleExtends = doubles.clone();
			changed(t);
			return OK;
		});
	}

	/** The id or count that the last call on this thread hands back through its Integer or Long. */
	public static long takeBoxedOut() {
		Long v = boxedOut.get();
		boxedOut.remove();
		return v == null ? -1 : v;
	}

	// ---- plumbing ----

	private static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * Runs body under the server's lock, then delivers the subscription callbacks it queued, before
	 * returning and outside the lock.
	 */
	private static int locked(Body body) {
		List<Runnable> out = new ArrayList<Runnable>();
		int ret;
		synchronized (LOCK) {
			try {
				ret = body.run();
			}
			catch (Fail f) {
				ret = f.code;
			}
			for (Map.Entry<Integer, Sub> e : tagSubs.entrySet())
				queueTagChanges(e.getKey(), e.getValue());
			out.addAll(pending);
			pending.clear();
		}
		for (Runnable r : out)
			r.run();
		return ret;
	}

	private static int run(int session, Body body) {
		return locked(() -> running && sessions.containsKey(session) ? body.run() : NOT_CONNECTED);
	}

	/** Changes one tag's settings and records the change for the tag-change subscriptions. */
	private static int configure(int session, Supplier<Tag> find, Consumer<Tag> change) {
		return run(session, () -> {
			Tag t = find.get();
			change.accept(t);
			changed(t);
			return OK;
		});
	}

	private static int items(int n, int[] errors, Item item) {
		boolean failed = false;
		for (int i = 0; i < n; i++) {
			int code = OK;
			try {
				item.run(i);
			}
			catch (Fail f) {
				code = f.code;
			}
			errors[i] = code;
			failed |= code != OK;
		}
		return failed ? FAIL_IN_BATCH : OK;
	}

	private static int batch(int session, long[] ids, int[] errors, Item item) {
		return run(session, () -> items(ids.length, errors, item));
	}

	private static int onSub(Map<Integer, Sub> subs, int subId, SubBody body) {
		return locked(() -> {
			if (!running)
				return NOT_CONNECTED;
			Sub sub = subs.get(subId);
			return sub == null ? BAD_ARGUMENT : body.run(sub);
		});
	}

	private static Tag tag(long id) {
		Tag t = tags.get(id);
		if (t == null)
			throw new Fail(TAG_NOT_EXIST);
		return t;
	}

	/** A tag other than the root. */
	private static Tag below(long id) {
		Tag t = tag(id);
		if (t == root)
			throw new Fail(CANNOT_MOVE);
		return t;
	}

	private static Tag data(long id) {
		Tag t = tag(id);
		if (t.folder)
			throw new Fail(CANNOT_SETPROP);
		return t;
	}

	private static Tag kind(long id, int pointType) {
		Tag t = tag(id);
		if (t.pointType() != pointType)
			throw new Fail(CANNOT_SETPROP);
		return t;
	}

	private static Tag folder(long id) {
		Tag t = tag(id);
		if (!t.folder)
			throw new Fail(NOT_NODE);
		return t;
	}

	private static void checkName(Tag parent, String name, Tag self) {
		if (name == null || name.isEmpty() || name.indexOf('/') >= 0)
			throw new Fail(NAME_ILLEGAL);
		for (Tag c : parent.children)
			if (c != self && c.name.equals(name))
				throw new Fail(NAME_REDUPLICATE);
	}

	private static Tag find(String fullName) {
		if (fullName == null || fullName.isEmpty())
			return null;
		Tag t = root;
		for (String part : fullName.split("/", -1)) {
			Tag next = null;
			for (Tag c : t.children)
				if (c.name.equals(part))
					next = c;
			if (next == null)
				return null;
			t = next;
		}
		return t;
	}

	private static List<Tag> below(Tag t, long depth) {
		List<Tag> out = new ArrayList<Tag>();
		t.collect(depth, false, out);
		return out;
	}

	private static long[] ids(List<Tag> list) {
		long[] ids = new long[list.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = list.get(i).id;
		return ids;
	}

	private static Tag newTag(Tag parent, String name, boolean folder, byte dataType) {
		Tag t = new Tag(nextTagId++, folder, dataType, now());
		t.name = name;
		t.parent = parent;
		parent.children.add(t);
		tags.put(t.id, t);
		return t;
	}

	/** Records a configuration change for the tag-change subscriptions: 1 changed, 2 deleted. */
	private static void changed(Tag t, int type) {
		for (Sub s : tagSubs.values())
			if (s.ids.contains(t.id))
				s.changes.put(t.id, type);
	}

	private static void changed(Tag t) {
		t.modifyTime = now();
		changed(t, 1);
	}

	private static void queueTagChanges(int subId, Sub s) {
		if (s.changes.isEmpty())
			return;
		int[] ids = new int[s.changes.size()];
		PsDataValue[] values = new PsDataValue[ids.length];
		Date time = new Date();
		int i = 0;
		for (Map.Entry<Long, Integer> e : s.changes.entrySet()) {
			ids[i] = e.getKey().intValue();
			values[i++] = new PsDataValue(new PsVariant(e.getValue().intValue()), new PsQuality(Tag.GOOD), time);
		}
		s.changes.clear();
		PsDataValueBuffer buffer = new PsDataValueBuffer(values);
		pending.add(() -> s.tag.update(subId, ids.length, ids, buffer));
	}

	/** Queues the new current values of the written tags for the real-time subscriptions holding them. */
	private static void publish(List<Tag> written) {
		for (Sub s : realSubs.values()) {
			Map<Long, PsDataValue> mine = new LinkedHashMap<Long, PsDataValue>();
			for (Tag t : written)
				if (s.ids.contains(t.id))
					mine.put(t.id, t.current);
			if (mine.isEmpty())
				continue;
			long[] ids = new long[mine.size()];
			int i = 0;
			for (Long id : mine.keySet())
				ids[i++] = id;
			PsDataValueBuffer buffer = new PsDataValueBuffer(mine.values().toArray(new PsDataValue[0]));
			pending.add(() -> s.real.update(ids, buffer));
		}
	}

	/** Sets the buffer to the values packed as PsDataValueBuffer packs them; a null value is an empty entry. */
	private static void fill(PsDataValueBuffer target, PsDataValue[] values) {
		PsDataValueBuffer b = new PsDataValueBuffer(values);
		target.setBuffer(b.m_dataTypes, b.m_qualitys, b.m_timeStamps, b.m_booleanValues, b.m_byteValues, b.m_shortValues,
				b.m_intValues, b.m_longValues, b.m_floatValues, b.m_doubleValues, b.m_stringValues);
	}

	private static void fill(PsDataValueBuffer target, List<PsDataValue> values) {
		fill(target, values.toArray(new PsDataValue[0]));
	}

	private static PsDataValue empty(long time) {
		return new PsDataValue(new PsVariant(), new PsQuality(PsQuality.QualityCode.BAD), new Date(time));
	}

	private static PsDataValue[] unpack(byte[] types, int[] qualities, long[] stamps, boolean[] bools, byte[] bytes,
			short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles, String[] strings) {
		PsDataValueBuffer b = new PsDataValueBuffer();
		b.setBuffer(types, qualities, stamps, bools, bytes, shorts, ints, longs, floats, doubles, strings);
		return b.getDataValues();
	}

	/** A written value as a sample of the tag's data type; timestamp 0 takes the server's time. */
	private static PsDataValue sample(Tag t, PsDataValue value, long stamp) {
		if (t.folder)
			throw new Fail(CANNOT_WRITE);
		Object v = t.convert(value.value().dataValue());
		if (v == null)
			throw new Fail(CANNOT_WRITE);
		return new PsDataValue(t.variant(v), value.quality(), new Date(stamp == 0 ? now() : stamp));
	}

	// ---- sessions ----

	public static int init_pspace_stack() {
		return OK;
	}

	public static int finalize_pspace_stack() {
		return OK;
	}

	public static int[] connect(String address, String user, String password, int connectTimeout, int serviceTimeout) {
		synchronized (LOCK) {
			int colon = address == null ? -1 : address.lastIndexOf(':');
			if (!running || colon < 0)
				return new int[] {CONNECT_FAILED, -1};
			String host = address.substring(0, colon).replace("[", "").replace("]", "");
			boolean local = host.equals("localhost") || host.equals("127.0.0.1") || host.equals("::1");
			if (!local || !address.substring(colon + 1).equals(SETTINGS.getProperty("port")))
				return new int[] {CONNECT_FAILED, -1};
			if (!SETTINGS.getProperty("user").equals(user) || !SETTINGS.getProperty("password").equals(password))
				return new int[] {NO_AUTHORITY, -1};
			ServerConnectInfo info = new ServerConnectInfo();
			info.setUserName(user);
			try {
				info.setClientComputer(InetAddress.getLocalHost().getHostName());
			}
			catch (IOException e) {
				info.setClientComputer("localhost");
			}
			info.setConnectTimeout(connectTimeout);
			info.setExcuteTimeout(serviceTimeout);
			int session = nextSession++;
			sessions.put(session, info);
			return new int[] {OK, session};
		}
	}

	public static void disconnect(int session) {
		synchronized (LOCK) {
			sessions.remove(session);
			realSubs.values().removeIf(s -> s.session == session);
			tagSubs.values().removeIf(s -> s.session == session);
		}
	}

	public static boolean isConnect(int session) {
		synchronized (LOCK) {
			return running && sessions.containsKey(session);
		}
	}

	public static String getStatusDescription(int code) {
		for (Field f : PsStatus.StatusCode.class.getFields()) {
			try {
				if (f.getInt(null) == code)
					return f.getName().replaceFirst("^PS(ERR|RET)_", "").replace('_', ' ').toLowerCase() + " (" + code + ")";
			}
			catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return "unknown status code " + code;
	}

	public static int getServerProperty(int session, ServerProperty property) {
		return run(session, () -> {
			int data = 0;
			int saving = 0;
			for (Tag t : tags.values()) {
				data += t.folder ? 0 : 1;
				saving += !t.folder && t.saveHistory ? 1 : 0;
			}
			property.setStatus(OK);
			property.setServerName(SETTINGS.getProperty("name"));
			property.setVersion(Double.parseDouble(SETTINGS.getProperty("version")));
			property.setSubVersion(Double.parseDouble(SETTINGS.getProperty("subVersion")));
			property.setUserName(sessions.get(session).getUserName());
			property.setRuningTagCount(data);
			property.setTagSaveHisCount(saving);
			return OK;
		});
	}

	public static int getServerConnectInfo(int session, ArrayList<ServerConnectInfo> infos) {
		return run(session, () -> {
			for (ServerConnectInfo info : sessions.values())
				infos.add(Tag.copy(info));
			return OK;
		});
	}

	// ---- the tag tree ----

	public static boolean isTagExist(int session, String fullName) {
		synchronized (LOCK) {
			return running && sessions.containsKey(session) && find(fullName) != null;
		}
	}

	public static int createFolderTagList(int session, long parentId, String[] names, String[] descriptions,
			long[] securityZones, long[] newIds, int[] errors) {
		Arrays.fill(newIds, -1);
		return run(session, () -> items(names.length, errors, i -> {
			Tag parent = folder(parentId);
			checkName(parent, names[i], null);
			Tag t = newTag(parent, names[i], true, PsVariant.PsValueType.NULL_TYPE);
			t.description = descriptions[i];
			t.securityZone = securityZones[i];
			newIds[i] = t.id;
		}));
	}

	public static int createDataTagList(int session, long parentId, String[] names, String[] descriptions,
			long[] securityZones, byte[] dataTypes, PsVariant[] initValues, boolean[] saveHistory,
			boolean[] loadLatest, short[] compressionModes, boolean enableAlarm, long[] newIds, int[] errors) {
		Arrays.fill(newIds, -1);
		return run(session, () -> items(names.length, errors, i -> {
			Tag parent = folder(parentId);
			checkName(parent, names[i], null);
			if (dataTypes[i] < PsVariant.PsValueType.BOOLEAN_TYPE || dataTypes[i] > PsVariant.PsValueType.STRING_TYPE
					|| dataTypes[i] == PsVariant.PsValueType.PSDATATYPE_TIME)
				throw new Fail(BAD_ARGUMENT);
			Tag t = newTag(parent, names[i], false, dataTypes[i]);
			t.description = descriptions[i];
			t.securityZone = securityZones[i];
			setData(t, initValues[i], saveHistory[i], loadLatest[i], compressionModes[i]);
			t.alarmEnable = enableAlarm;
			t.resetCurrent(t.createTime);
			newIds[i] = t.id;
		}));
	}

	private static void setData(Tag t, PsVariant init, boolean saveHistory, boolean loadLatest, short compressionMode) {
		Object v = init == null ? null : t.convert(init.dataValue());
		t.initValue = v != null ? v : PsVariant.createVariantByDataType(t.dataType).dataValue();
		t.saveHistory = saveHistory;
		t.loadLatest = loadLatest;
		t.compressionMode = compressionMode;
	}

	public static int updateTagGeneralProperty(int session, long[] ids, String[] names, String[] descriptions,
			long[] securityZones, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = below(ids[i]);
			if (names[i] != null && !names[i].isEmpty()) {
				checkName(t.parent, names[i], t);
				t.name = names[i];
			}
			t.description = descriptions[i];
			t.securityZone = securityZones[i];
			changed(t);
		});
	}

	public static int updateTagDataProperty(int session, long[] ids, PsVariant[] initValues, boolean[] saveHistory,
			boolean[] loadLatest, short[] compressionModes, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = data(ids[i]);
			setData(t, initValues[i], saveHistory[i], loadLatest[i], compressionModes[i]);
			changed(t);
		});
	}

	public static int updateTagBinaryProperty(int session, long[] ids, String[] onMessages, String[] offMessages,
			int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 1);
			t.onMessage = onMessages[i];
			t.offMessage = offMessages[i];
			changed(t);
		});
	}

	public static int updateTagAnalogProperty(int session, long[] ids, double[] minRanges, double[] maxRanges,
			String[] units, boolean[] percentage, double[] compressionRates, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 2);
			t.minRange = minRanges[i];
			t.maxRange = maxRanges[i];
			t.unit = units[i];
			t.percentage = percentage[i];
			t.compressionRate = compressionRates[i];
			changed(t);
		});
	}

	public static int updateHistoryProperty(int session, long tagId, boolean saveHistory, short compressionMode,
			boolean loadLatest) {
		return configure(session, () -> data(tagId), t -> {
			t.saveHistory = saveHistory;
			t.compressionMode = compressionMode;
			t.loadLatest = loadLatest;
		});
	}

	public static int moveTag(int session, long sourceId, long parentId) {
		return run(session, () -> {
			Tag t = below(sourceId);
			Tag parent = folder(parentId);
			if (parent.isWithin(t))
				return CANNOT_MOVE;
			checkName(parent, t.name, t);
			t.parent.children.remove(t);
			parent.children.add(t);
			t.parent = parent;
			changed(t);
			return OK;
		});
	}

	public static int deleteTagList(int session, long[] ids, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = below(ids[i]);
			List<Tag> gone = new ArrayList<Tag>();
			t.collect(Long.MAX_VALUE, true, gone);
			t.parent.children.remove(t);
			for (Tag g : gone) {
				tags.remove(g.id);
				changed(g, 2);
			}
		});
	}

	public static int copyTags(int session, long sourceId, long parentId, long[] newIds) {
		return run(session, () -> {
			Tag t = below(sourceId);
			Tag parent = folder(parentId);
			if (parent.isWithin(t))
				return CANNOT_MOVE;
			checkName(parent, t.name, null);
			newIds[0] = copyTree(t, parent).id;
			return OK;
		});
	}

	private static Tag copyTree(Tag from, Tag parent) {
		Tag to = newTag(parent, from.name, from.folder, from.dataType);
		from.copySettingsTo(to);
		if (!to.folder)
			to.resetCurrent(to.createTime);
		for (Tag c : from.children)
			copyTree(c, to);
		return to;
	}

	// ---- browsing and tag properties ----

	public static int getChildTagId(int session, long parentId, long level, PsTagProperty.TagIdList list) {
		return run(session, () -> {
			list.setTagIds(ids(below(tag(parentId), level)));
			return OK;
		});
	}

	public static int getAllTagId(int session, long parentId, PsTagProperty.TagIdList list) {
		return getChildTagId(session, parentId, Long.MAX_VALUE, list);
	}

	public static int getTagIdByFullname(int session, long[] ids, String[] fullNames, int[] errors) {
		return run(session, () -> items(fullNames.length, errors, i -> {
			Tag t = find(fullNames[i]);
			if (t == null)
				throw new Fail(NAME_NOT_EXIST);
			ids[i] = t.id;
		}));
	}

	public static int getTagNamebyId(int session, long[] ids, String[] fullNames, int[] errors) {
		return batch(session, ids, errors, i -> fullNames[i] = tag(ids[i]).fullName());
	}

	public static int getPointType(int session, long[] ids, byte[] pointTypes, int[] errors) {
		return batch(session, ids, errors, i -> pointTypes[i] = tag(ids[i]).pointType());
	}

	public static int getTagGeneralPropertyList(int session, long[] ids, boolean[] isFolder, String[] names,
			String[] fullNames, String[] descriptions, long[] parentIds, long[] securityZones, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = tag(ids[i]);
			isFolder[i] = t.folder;
			names[i] = t.name;
			fullNames[i] = t.fullName();
			descriptions[i] = t.description;
			parentIds[i] = t.parent == null ? -1 : t.parent.id;
			securityZones[i] = t.securityZone;
		});
	}

	public static int getTagDataPropertyList(int session, long[] ids, byte[] dataTypes, boolean[] saveHistory,
			boolean[] loadLatest, short[] compressionModes, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = data(ids[i]);
			dataTypes[i] = t.dataType;
			saveHistory[i] = t.saveHistory;
			loadLatest[i] = t.loadLatest;
			compressionModes[i] = t.compressionMode;
		});
	}

	public static int getTagBinaryPropertyList(int session, long[] ids, String[] onMessages, String[] offMessages,
			int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 1);
			onMessages[i] = t.onMessage;
			offMessages[i] = t.offMessage;
		});
	}

	public static int getTagAnalogPropertyList(int session, long[] ids, double[] minRanges, double[] maxRanges,
			String[] units, boolean[] percentage, double[] compressionRates, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 2);
			minRanges[i] = t.minRange;
			maxRanges[i] = t.maxRange;
			units[i] = t.unit;
			percentage[i] = t.percentage;
			compressionRates[i] = t.compressionRate;
		});
	}

	public static int getTagExtendPropertyList(int session, long[] ids, String[] s0, String[] s1, String[] s2,
			String[] s3, String[] s4, double[] d0, double[] d1, double[] d2, double[] d3, double[] d4, int[] errors) {
		String[][] strings = {s0, s1, s2, s3, s4};
		double[][] doubles = {d0, d1, d2, d3, d4};
		return batch(session, ids, errors, i -> {
			Tag t = data(ids[i]);
			for (int k = 0; k < 5; k++) {
				strings[k][i] = t.stringExtends[k];
				doubles[k][i] = t.doubleExtends[k];
			}
		});
	}

	public static int getPointPropertyList(int session, long[] ids, byte[] pointTypes, String[] names,
			String[] fullNames, byte[] dataTypes, String[] descriptions, long[] parentIds, long[] securityZones,
			int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = tag(ids[i]);
			pointTypes[i] = t.pointType();
			names[i] = t.name;
			fullNames[i] = t.fullName();
			dataTypes[i] = t.dataType;
			descriptions[i] = t.description;
			parentIds[i] = t.parent == null ? -1 : t.parent.id;
			securityZones[i] = t.securityZone;
		});
	}

	public static int getPointPropertyList(int session, long[] ids, long[] createTimes, long[] modifyTimes,
			boolean[] isNodes, long[] parentIds, long[] firstChildIds, long[] prevIds, long[] nextIds,
			long[] childCounts, byte[] pointTypes, String[] names, String[] fullNames, byte[] dataTypes,
			String[] descriptions, String[] units, long[] securityZones, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = tag(ids[i]);
			createTimes[i] = t.createTime;
			modifyTimes[i] = t.modifyTime;
			isNodes[i] = t.folder;
			parentIds[i] = t.parent == null ? -1 : t.parent.id;
			firstChildIds[i] = t.children.isEmpty() ? -1 : t.children.get(0).id;
			List<Tag> siblings = t.parent == null ? Arrays.asList(t) : t.parent.children;
			int at = siblings.indexOf(t);
			prevIds[i] = at > 0 ? siblings.get(at - 1).id : -1;
			nextIds[i] = at + 1 < siblings.size() ? siblings.get(at + 1).id : -1;
			childCounts[i] = t.children.size();
			pointTypes[i] = t.pointType();
			names[i] = t.name;
			fullNames[i] = t.fullName();
			dataTypes[i] = t.dataType;
			descriptions[i] = t.description;
			units[i] = t.unit;
			securityZones[i] = t.securityZone;
		});
	}

	private static void fillVariant(PsVariant[] to, int i, PsVariant from) {
		if (to[i] == null)
			to[i] = new PsVariant();
		to[i].setM_value(from.dataValue());
		to[i].setM_dataType(from.dataType());
	}

	public static int getPointAnalogPropertyList(int session, long[] ids, PsVariant[] initValues,
			boolean[] saveHistory, boolean[] loadLatest, short[] compressionModes, double[] minRanges,
			double[] maxRanges, String[] units, boolean[] percentage, double[] compressionRates, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 2);
			fillVariant(initValues, i, t.variant(t.initValue));
			saveHistory[i] = t.saveHistory;
			loadLatest[i] = t.loadLatest;
			compressionModes[i] = t.compressionMode;
			minRanges[i] = t.minRange;
			maxRanges[i] = t.maxRange;
			units[i] = t.unit;
			percentage[i] = t.percentage;
			compressionRates[i] = t.compressionRate;
		});
	}

	public static int getPointSwitchPropertyList(int session, long[] ids, PsVariant[] initValues,
			boolean[] saveHistory, boolean[] loadLatest, short[] compressionModes, String[] onMessages,
			String[] offMessages, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 1);
			fillVariant(initValues, i, t.variant(t.initValue));
			saveHistory[i] = t.saveHistory;
			loadLatest[i] = t.loadLatest;
			compressionModes[i] = t.compressionMode;
			onMessages[i] = t.onMessage;
			offMessages[i] = t.offMessage;
		});
	}

	public static int getPointStringPropertyList(int session, long[] ids, String[] initValues, boolean[] saveHistory,
			boolean[] loadLatest, short[] compressionModes, int[] errors) {
		return batch(session, ids, errors, i -> {
			Tag t = kind(ids[i], 3);
			initValues[i] = (String) t.initValue;
			saveHistory[i] = t.saveHistory;
			loadLatest[i] = t.loadLatest;
			compressionModes[i] = t.compressionMode;
		});
	}

	// ---- queries ----

	private static Pattern glob(String pattern) {
		if (pattern == null || pattern.isEmpty())
			return Pattern.compile("(?s).*");
		StringBuilder regex = new StringBuilder("(?s)");
		for (char c : pattern.toCharArray())
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(regex.toString());
	}

	private static List<Tag> query(Tag under, PsTagQueryFilter filter) {
		Pattern name = glob(filter == null ? null : filter.getTagName());
		Pattern description = glob(filter == null ? null : filter.getTagDesc());
		List<Tag> out = new ArrayList<Tag>();
		for (Tag t : below(under, Long.MAX_VALUE))
			if (name.matcher(t.name).matches() && description.matcher(t.description).matches())
				out.add(t);
		return out;
	}

	public static int getTagIdsByQueryFilter(int session, PsTagQueryFilter filter, PsTagProperty.TagIdList list) {
		return run(session, () -> {
			list.setTagIds(ids(query(root, filter)));
			return OK;
		});
	}

	public static int getTagIdCountByQueryFilter(int session, PsTagQueryFilter filter, int[] count) {
		return run(session, () -> {
			count[0] = query(root, filter).size();
			return OK;
		});
	}

	public static int TagQuery(int session, long tagId, PsTagQueryFilter filter, long propCount, short[] propIds,
			Long retCount, ArrayList<TagPropList> values) {
		boxedOut.set(retCount == null ? -1 : retCount);
		return run(session, () -> {
			List<Tag> found = query(tag(tagId), filter);
			int n = propIds == null ? 0 : (int) Math.min(propCount, propIds.length);
			for (Tag t : found) {
				PsVariant[] props = new PsVariant[n];
				for (int k = 0; k < n; k++)
					props[k] = property(t, propIds[k]);
				values.add(new TagPropList(t.id, props));
			}
			boxedOut.set((long) found.size());
			return OK;
		});
	}

	/** The value of one Common.TagPropertyEnun property of a tag; an empty value for one it has not. */
	private static PsVariant property(Tag t, int propId) {
		boolean analog = t.pointType() == 2;
		ChangeValueAlarm value = t.changeValueAlarm;
		QualityAlarm quality = t.qualityAlarm;
		ChangeRateAlarm rate = analog ? t.changeRateAlarm : null;
		OffsetAlarm offset = analog ? t.offsetAlarm : null;
		Object v;
		switch (propId) {
		case 0: v = t.id; break;
		case 1: v = t.pointType(); break;
		case 2: v = t.name; break;
		case 3: v = t.fullName(); break;
		case 5: v = t.description; break;
		case 6: v = t.securityZone; break;
		case 7: v = t.parent == null ? -1L : t.parent.id; break;
		case 8: v = t.children.isEmpty() ? -1L : t.children.get(0).id; break;
		case 9: case 10:
			List<Tag> siblings = t.parent == null ? Arrays.asList(t) : t.parent.children;
			int at = siblings.indexOf(t) + (propId == 9 ? -1 : 1);
			v = at >= 0 && at < siblings.size() ? siblings.get(at).id : -1L;
			break;
		case 11: v = t.folder; break;
		case 12: v = (long) t.children.size(); break;
		case 13: v = t.dataType; break;
		case 14: v = t.modifyTime; break;
		case 15: v = t.createTime; break;
		case 30: v = t.folder ? null : t.saveHistory; break;
		case 31: v = analog ? t.compressionRate : null; break;
		case 32: v = analog ? t.percentage : null; break;
		case 33: v = t.folder ? null : t.compressionMode; break;
		case 37: return t.folder ? new PsVariant() : Tag.copy(t.current.value());
		case 39: v = t.folder ? null : t.current.timestamp().getTime(); break;
		case 40: v = t.folder ? null : t.current.quality().qualityCode(); break;
		case 43: v = t.pointType() == 1 ? t.offMessage : null; break;
		case 44: v = t.pointType() == 1 ? t.onMessage : null; break;
		case 45: return t.folder ? new PsVariant() : t.variant(t.initValue);
		case 46: v = t.folder ? null : t.loadLatest; break;
		case 47: v = t.folder ? null : t.alarmEnable; break;
		case 48: v = value == null ? null : value.isEnable(); break;
		case 49: v = value == null ? null : value.getNormalValue(); break;
		case 50: v = value == null ? null : value.isNeedRespond(); break;
		case 51: v = quality == null ? null : quality.isEnable(); break;
		case 52: v = quality == null ? null : quality.isNeedRespond(); break;
		case 53: v = value == null ? null : value.getAlarmLevel(); break;
		case 54: v = quality == null ? null : quality.getAlarmLevel(); break;
		case 56: case 57: case 58: case 59:
		case 62: case 63: case 64: case 65:
		case 68: case 69: case 70: case 71:
		case 77: case 78: case 79: case 80:
			// low-low, low, high and high-high, in each group of four ids
			int k = propId - (propId < 60 ? 56 : propId < 66 ? 62 : propId < 72 ? 68 : 77);
			LimitValueAlarm a = analog ? t.limitAlarms[new int[] {1, 0, 2, 3}[k]] : null;
			if (a == null)
				v = null;
			else if (propId < 60)
				v = a.isLimitAlarmEnable();
			else if (propId < 66)
				v = a.isNeedRespond();
			else if (propId < 72)
				v = a.getValue();
			else
				v = a.getAlarmLevel();
			break;
		case 60: v = rate == null ? null : rate.isEnableRateAlarm(); break;
		case 61: v = offset == null ? null : offset.isEnableOffsetAlarm(); break;
		case 66: v = rate == null ? null : rate.isNeedRespond(); break;
		case 67: v = offset == null ? null : offset.isNeedRespond(); break;
		case 72: v = rate == null ? null : rate.getRate(); break;
		case 73: v = rate == null ? null : rate.getRatePeriod(); break;
		case 74: v = offset == null ? null : offset.getOffsetValue(); break;
		case 75: v = offset == null ? null : offset.getTargetValue(); break;
		case 76: v = analog ? t.deadBand : null; break;
		case 81: v = rate == null ? null : rate.getAlarmLevel(); break;
		case 82: v = offset == null ? null : offset.getAlarmLevel(); break;
		case 83: v = analog ? t.minRange : null; break;
		case 84: v = analog ? t.maxRange : null; break;
		case 85: v = analog ? t.unit : null; break;
		default: v = null;
		}
		return new PsVariant(v);
	}

	// ---- alarm settings ----

	public static int updateTagAlarmEnable(int session, long tagId, boolean enable) {
		return configure(session, () -> data(tagId), t -> t.alarmEnable = enable);
	}

	public static int updateTagChangeQualityAlarmProperty(int session, long tagId, QualityAlarm alarm) {
		return configure(session, () -> data(tagId), t -> t.qualityAlarm = Tag.copy(alarm));
	}

	public static int updateTagChangeValueAlarmProperty(int session, long tagId, ChangeValueAlarm alarm) {
		return configure(session, () -> kind(tagId, 1), t -> t.changeValueAlarm = Tag.copy(alarm));
	}

	public static int updateTagOffsetAlarmProperty(int session, long tagId, OffsetAlarm alarm) {
		return configure(session, () -> kind(tagId, 2), t -> t.offsetAlarm = Tag.copy(alarm));
	}

	public static int updateTagChangeRateAlarmProperty(int session, long tagId, ChangeRateAlarm alarm) {
		return configure(session, () -> kind(tagId, 2), t -> t.changeRateAlarm = Tag.copy(alarm));
	}

	public static int updateTagLimitValueAlarmProperty(int session, long tagId, double deadBand, LimitValueAlarm alarm) {
		return configure(session, () -> kind(tagId, 2), t -> {
			if (alarm == null || alarm.getType() < 0 || alarm.getType() > 3)
				throw new Fail(BAD_ARGUMENT);
			t.limitAlarms[alarm.getType()] = Tag.copy(alarm);
			t.deadBand = deadBand;
		});
	}

	private static void analogSetting(Tag t, boolean[] enable, AnalogAlarmProperty props) {
		enable[0] = t.alarmEnable;
		props.setLowLimitAlarm(Tag.copy(t.limitAlarms[0]));
		props.setLowLowLimitAlarm(Tag.copy(t.limitAlarms[1]));
		props.setHighLimitAlarm(Tag.copy(t.limitAlarms[2]));
		props.setHighHighLimitAlarm(Tag.copy(t.limitAlarms[3]));
		props.setDeadBand(t.deadBand);
		props.setQualityAlarm(Tag.copy(t.qualityAlarm));
		props.setOffsetAlarm(Tag.copy(t.offsetAlarm));
		props.setChangeRateAlarm(Tag.copy(t.changeRateAlarm));
	}

	public static int getAnalogTagAlarmSetting(int session, long tagId, boolean[] enable, AnalogAlarmProperty props) {
		return run(session, () -> {
			analogSetting(kind(tagId, 2), enable, props);
			return OK;
		});
	}

	public static int getAnalogTagAlarmSettingList(int session, long[] ids, boolean[][] enables,
			AnalogAlarmProperty[] props) {
		return run(session, () -> items(ids.length, new int[ids.length], i -> {
			if (enables[i] == null)
				enables[i] = new boolean[1];
			if (props[i] == null)
				props[i] = new AnalogAlarmProperty();
			analogSetting(kind(ids[i], 2), enables[i], props[i]);
		}));
	}

	public static int getSwitchTagAlarmSetting(int session, long tagId, boolean[] enable, ChangeValueAlarm changeValue,
			QualityAlarm quality) {
		return run(session, () -> {
			Tag t = kind(tagId, 1);
			enable[0] = t.alarmEnable;
			Tag.copyInto(t.changeValueAlarm, changeValue);
			Tag.copyInto(t.qualityAlarm, quality);
			return OK;
		});
	}

	public static int getStringTagAlarmSetting(int session, long tagId, boolean[] enable, QualityAlarm quality) {
		return run(session, () -> {
			Tag t = kind(tagId, 3);
			enable[0] = t.alarmEnable;
			Tag.copyInto(t.qualityAlarm, quality);
			return OK;
		});
	}

	// ---- current values and history ----

	public static int read(int session, long[] ids, PsDataValueBuffer values, int[] errors) {
		return run(session, () -> {
			PsDataValue[] out = new PsDataValue[ids.length];
			int ret = items(ids.length, errors, i -> {
				Tag t = history(ids[i]);
				out[i] = t.current;
			});
			fill(values, out);
			return ret;
		});
	}

	public static int write(int session, long[] ids, byte[] types, int[] qualities, long[] stamps, int[] errors,
			boolean[] bools, byte[] bytes, short[] shorts, int[] ints, long[] longs, float[] floats, double[] doubles,
			String[] strings) {
		PsDataValue[] values = unpack(types, qualities, stamps, bools, bytes, shorts, ints, longs, floats, doubles, strings);
		return run(session, () -> {
			List<Tag> written = new ArrayList<Tag>();
			int ret = items(ids.length, errors, i -> {
				Tag t = tag(ids[i]);
				PsDataValue s = sample(t, values[i], stamps[i]);
				t.current = s;
				if (t.keepInHistory(s.value().dataValue()))
					t.history.put(s.timestamp().getTime(), s);
				t.checkAlarms(s, ALARM_IDS);
				written.add(t);
			});
			publish(written);
			return ret;
		});
	}

	public static int insertReplace(int session, long[] ids, byte[] types, int[] qualities, long[] stamps,
			int[] errors, boolean[] bools, byte[] bytes, short[] shorts, int[] ints, long[] longs, float[] floats,
			double[] doubles, String[] strings) {
		PsDataValue[] values = unpack(types, qualities, stamps, bools, bytes, shorts, ints, longs, floats, doubles, strings);
		return batch(session, ids, errors, i -> {
			Tag t = tag(ids[i]);
			PsDataValue s = sample(t, values[i], stamps[i]);
			t.history.put(s.timestamp().getTime(), s);
		});
	}

	private static Tag history(long id) {
		Tag t = tag(id);
		if (t.folder)
			throw new Fail(CANNOT_READ);
		return t;
	}

	public static int readRaw(int session, long[] ids, long start, long end, int maxCount, boolean bound,
			PsDataValueBuffer[] values, int[] errors) {
		return batch(session, ids, errors, i -> {
			NavigableMap<Long, PsDataValue> h = history(ids[i]).history;
			List<PsDataValue> list = new ArrayList<PsDataValue>();
			Map.Entry<Long, PsDataValue> before = h.floorEntry(start);
			if (bound && before != null && before.getKey() < start)
				list.add(before.getValue());
			if (start <= end)
				list.addAll(h.subMap(start, true, end, false).values());
			int throughRange = list.size();
			Map.Entry<Long, PsDataValue> after = h.ceilingEntry(end);
			if (bound && after != null)
				list.add(after.getValue());
			// The list is cut to maxCount; -18897 tells that a sample inside the range was cut off.
			fill(values[i], maxCount > 0 && list.size() > maxCount ? list.subList(0, maxCount) : list);
			if (maxCount > 0 && throughRange > maxCount)
				throw new Fail(HIS_MOREDATA);
		});
	}

	public static int readAtTime(int session, long[] ids, long[] times, PsDataValueBuffer[] values, int[] errors) {
		return batch(session, ids, errors, i -> {
			NavigableMap<Long, PsDataValue> h = history(ids[i]).history;
			List<PsDataValue> list = new ArrayList<PsDataValue>();
			for (long time : times) {
				Map.Entry<Long, PsDataValue> e = h.floorEntry(time);
				list.add(e == null ? empty(time) : e.getValue());
			}
			fill(values[i], list);
		});
	}

	public static int readProcessed(int session, long[] ids, long start, long end, long interval, int[] aggregates,
			PsDataValueBuffer[] values, int[] errors) {
		if (interval <= 0)
			return BAD_ARGUMENT;
		return batch(session, ids, errors, i -> {
			NavigableMap<Long, PsDataValue> h = history(ids[i]).history;
			int aggregate = aggregates[i];
			if (Arrays.binarySearch(new int[] {0x2, 0x4, 0x6, 0x9, 0xB, 0xC, 0xD}, aggregate) < 0)
				throw new Fail(AGGREGATE_NOT_IMPLEMENT);
			List<PsDataValue> list = new ArrayList<PsDataValue>();
			for (long s = start; s < end; s += interval)
				list.add(aggregate(new ArrayList<PsDataValue>(h.subMap(s, true, Math.min(s + interval, end), false).values()),
						aggregate, s));
			fill(values[i], list);
		});
	}

	/** One SolviFen.AggregateTypeCode over one interval's samples, stamped at its start. */
	private static PsDataValue aggregate(List<PsDataValue> samples, int aggregate, long time) {
		PsQuality good = new PsQuality(Tag.GOOD);
		if (aggregate == 0x6)
			return new PsDataValue(new PsVariant(samples.size()), good, new Date(time));
		if (samples.isEmpty())
			return empty(time);
		if (aggregate == 0xC || aggregate == 0xD) {
			PsDataValue s = samples.get(aggregate == 0xC ? 0 : samples.size() - 1);
			return new PsDataValue(s.value(), good, new Date(time));
		}
		double total = 0;
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (PsDataValue s : samples) {
			Double d = Tag.number(s.value().dataValue());
			if (d == null)
				return empty(time);
			total += d;
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		double v = aggregate == 0x2 ? total : aggregate == 0x4 ? total / samples.size() : aggregate == 0x9 ? min : max;
		return new PsDataValue(new PsVariant(v), good, new Date(time));
	}

	public static int deleteRaw(int session, long[] ids, long start, long end, int[] errors) {
		return batch(session, ids, errors, i -> {
			NavigableMap<Long, PsDataValue> h = history(ids[i]).history;
			if (start <= end)
				h.subMap(start, true, end, false).clear();
		});
	}

	public static int deleteAtTime(int session, long[] ids, long[] times, int[] errors) {
		return batch(session, ids, errors, i -> {
			NavigableMap<Long, PsDataValue> h = history(ids[i]).history;
			int removed = 0;
			for (long time : times)
				removed += h.remove(time) == null ? 0 : 1;
			if (removed == 0)
				throw new Fail(HIS_NODATA);
		});
	}

	// ---- alarms ----

	public static int getRealAlarmData(int session, long tagId, ArrayList<PsAlarmData> list) {
		return run(session, () -> {
			for (PsAlarmData a : tag(tagId).active.values())
				list.add(Tag.copy(a));
			return OK;
		});
	}

	public static int getHisAlarmData(int session, long tagId, long begin, long end, ArrayList<PsAlarmData> list) {
		return run(session, () -> {
			for (PsAlarmData a : tag(tagId).alarms)
				if (a.getAlarmStartTime() >= begin && a.getAlarmStartTime() < end)
					list.add(Tag.copy(a));
			return OK;
		});
	}

	// ---- subscriptions ----

	private static int subscribe(int session, Map<Integer, Sub> subs, Sub sub, long[] ids, Integer box,
			PsDataValueBuffer values, int[] errors) {
		boxedOut.set(box == null ? -1L : box);
		return run(session, () -> {
			if (sub.real == null && sub.tag == null)
				return BAD_ARGUMENT;
			int subId = nextSub++;
			subs.put(subId, sub);
			boxedOut.set((long) subId);
			return add(sub, ids, values, errors);
		});
	}

	private static int add(Sub sub, long[] ids, PsDataValueBuffer values, int[] errors) {
		PsDataValue[] out = new PsDataValue[ids.length];
		int ret = items(ids.length, errors, i -> {
			Tag t = sub.real == null ? tag(ids[i]) : history(ids[i]);
			sub.ids.add(t.id);
			out[i] = t.current;
		});
		if (values != null)
			fill(values, out);
		return ret;
	}

	private static int remove(Sub sub, long[] ids, int[] errors) {
		return items(ids.length, errors, i -> sub.ids.remove(tag(ids[i]).id));
	}

	public static int newRealSubscribe(int session, long[] ids, IRealCallBack call, Integer box, int[] errors) {
		return subscribe(session, realSubs, new Sub(session, call, null), ids, box, null, errors);
	}

	public static int newRealSubscribeAndRead(int session, long[] ids, IRealCallBack call, Integer box,
			PsDataValueBuffer values, int[] errors) {
		return subscribe(session, realSubs, new Sub(session, call, null), ids, box, values, errors);
	}

	public static int newTagSubscribe(int session, long[] ids, ITagCallBack call, Integer box, int[] errors) {
		return subscribe(session, tagSubs, new Sub(session, null, call), ids, box, null, errors);
	}

	public static int addTags2RealSubscribe(int subId, long[] ids, int[] errors) {
		return onSub(realSubs, subId, s -> add(s, ids, null, errors));
	}

	public static int addTags2RealSubscribeAndRead(int subId, long[] ids, PsDataValueBuffer values, int[] errors) {
		return onSub(realSubs, subId, s -> add(s, ids, values, errors));
	}

	public static int addTags2TagSubscribe(int subId, long[] ids, int[] errors) {
		return onSub(tagSubs, subId, s -> add(s, ids, null, errors));
	}

	public static int deleTags2RealSubscribe(int subId, long[] ids, int[] errors) {
		return onSub(realSubs, subId, s -> remove(s, ids, errors));
	}

	public static int deleTags2TagSubscribe(int subId, long[] ids, int[] errors) {
		return onSub(tagSubs, subId, s -> remove(s, ids, errors));
	}

	public static int deleAllTags2Realsubscribe(int subId) {
		return onSub(realSubs, subId, s -> {
			s.ids.clear();
			return OK;
		});
	}

	public static int deleAllTags2Tagsubscribe(int subId) {
		return onSub(tagSubs, subId, s -> {
			s.ids.clear();
			return OK;
		});
	}

	public static int deleRealSubscribe(int session, int subId) {
		return run(session, () -> realSubs.remove(subId) == null ? BAD_ARGUMENT : OK);
	}

	public static int deleTagSubscribe(int session, int subId) {
		return run(session, () -> tagSubs.remove(subId) == null ? BAD_ARGUMENT : OK);
	}
}
