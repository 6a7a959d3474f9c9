/*
 * Declares the Java side of a native client for a tag-based data server: sessions, current and
 * historical values, tag creation and property lookup, alarm settings, tag queries and
 * subscriptions. Every method is static and native with no Java body, so the libraries loaded by
 * the static block must be in place before any call. Most calls take a session id from connect as
 * their first argument, while the calls that add or remove tags in a subscription take only a
 * subscription id. Results come back through caller-allocated arrays and objects that the native
 * side fills, and most calls also return an int.
 */
package ralvorio;

import bjzr.util.rtdb.IRealCallBack;
import bjzr.util.rtdb.ITagCallBack;
import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;

import java.util.ArrayList;

import solvifen.PsAlarmData;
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
 * C接口导出类
 */
public class PsJniClientInterface{
	
    /**
     * Runs once, when the class is first initialized, so all five libraries are loaded before any
     * native method below can be called; they load one by one in the listed order, with
     * PsJniClient last.
     */
    static
    {
    	PsLoadLibrary.loadLibrary("ACE5.6.9_VC9");
    	PsLoadLibrary.loadLibrary("psNetClient");
    	PsLoadLibrary.loadLibrary("pSpaceAPI");
    	PsLoadLibrary.loadLibrary("psAPISDK");
    	PsLoadLibrary.loadLibrary("PsJniClient");
    }
    
    // 全局方法
    public static native int init_pspace_stack();
    /**
     * Counterpart of init_pspace_stack; like it, it takes no arguments and returns an int.
     */
    public static native int finalize_pspace_stack();  
    
    // 会话管理
    public static native int[] connect(String ip, String user, String password,
    		int connectTimeout, int serviceTimeout);
    /**
     * The sessionId passed here and to every method that takes one is a value returned by
     * connect; after disconnect that id should not be passed again.
     */
    public static native void disconnect(int sessionId);
    /**
     * Returns a boolean rather than an int code, so a false result carries no error detail to pass
     * to getStatusDescription.
     */
    public static native boolean isConnect(int sessionId);
 
    //标签
    public static native boolean isTagExist(int sessionId, String tagName);
    /**
     * The current values of all requested tags go into one shared buffer, while errors holds one
     * int slot per tag, so it is allocated with the length of tagIds.
     */
    public static native int read(int sessionId, long[] tagIds, PsDataValueBuffer values, int[] errors);
    /**
     * Values travel as parallel per-tag arrays (ids, data types, qualities, stamps, errors) plus
     * one array per Java primitive type and one for strings; insertReplace takes exactly the same
     * argument list.
     */
    public static native int write(int sessionId, long[] tagIDs,byte[] dataTypes, int[] qualities, long[] stamps, int[] errors, boolean[] bools,
    		byte[]sbytes, short[] shorts, int[] ints,long[] longs,float[] floats,double[] doubles,String[] strings);
    /**
     * Unlike read, each tag gets its own PsDataValueBuffer in values, filled from the stamp range,
     * with count and boundary passed as extra limits on the read.
     */
    public static native int readRaw(int sessionId, long[] tagIds, long startStamp, long endStamp, int count, boolean boundary, PsDataValueBuffer[] values, int[] errors);
    /**
     * Reads each tag at the stamps given, filling one PsDataValueBuffer per tag.
     */
    public static native int readAtTime(int sessionId, long[] tagIds, long[] stamps, PsDataValueBuffer[] values, int[] errors);
    /**
     * Takes an interval and an array of aggregate codes in addition to the stamp range, and fills
     * one PsDataValueBuffer per tag.
     */
    public static native int readProcessed(int sessionId, long[] tagIds, long startStamp, long endStamp, long interval, int[] aggregates, PsDataValueBuffer[] values, int[] errors);
    /**
     * Shares write's argument list, down to the order of the typed value arrays.
     */
    public static native int insertReplace(int sessionId, long[] tagIDs,byte[] dataTypes, int[] qualities, long[] stamps, int[] errors, boolean[] bools,
    		byte[]sbytes, short[] shorts, int[] ints,long[] longs,float[] floats,double[] doubles,String[] strings);
    /**
     * Removes history for every tag in tagIds over one shared stamp range.
     */
    public static native int deleteRaw(int sessionId, long[] tagIds, long startStamp, long endStamp, int[] errors);
    /**
     * Removes history at the listed stamps instead of over a range.
     */
    public static native int deleteAtTime(int sessionId, long[] tagIds, long[] stamps, int[] errors);
    
    //配置
    public static native int createFolderTagList(int sessionId, long parentId, String[] names, String[] comments, long[] securityZones, long[] newPointIds, int[] result);
    /**
     * Per-tag settings are arrays, but enableAlarm is a single boolean for the whole batch;
     * newPointIds and result are outputs for the created tags.
     */
    public static native int createDataTagList(int sessionId, long parentId, String[] names, String[] comments,
			long[] securityZones,byte[] dataTypes, PsVariant[] initvalue,
			boolean[] saveHistory, boolean[] loadAfterStartUp, short[] compressionModes,
			boolean enableAlarm, long[] newPointIds, int[] result);
    /**
     * Updates names, comments and security zones for several tags in one call.
     */
    public static native int updateTagGeneralProperty(int sessionId, long[] tagIds, String[] names, String[] comments, long[] securityZones, int[] errors);
    /**
     * The error array here is named errorInfo, but it plays the same role as errors elsewhere.
     */
    public static native int updateTagDataProperty(int sessionId, long[] tagIds, PsVariant[] initvalue,
			boolean[] saveHistory, boolean[] loadAfterStartUp, short[] compressionModes,
			int[] errorInfo);
    /**
     * Sets the on and off message texts for each tag.
     */
    public static native int updateTagBinaryProperty(int sessionId, long[] tagIds, String[] onMessages, String[] offMessages, int[] errors);
    /**
     * Writes range, unit, percentage flag and compression rate for each tag; the getter
     * getTagAnalogPropertyList takes the same arrays.
     */
    public static native int updateTagAnalogProperty(int sessionId, long[] tagIds, double[] minVal, double[] maxVal, String[] eu, boolean[] isPercentage, double[] compressRates, int[] errors);
    /**
     * Handles one tag at a time and returns only an int, with no per-tag error array.
     */
    public static native int moveTag(int sessionId, long tagId, long parentId);
    /**
     * Removes a batch of tags, giving one error slot for each.
     */
    public static native int deleteTagList(int sessionId, long[] tagIds, int[] errors);
    
    //配置信息
    public static native int getChildTagId(int sessionId, long parentId, long level, PsTagProperty.TagIdList tagIdList);
    /**
     * Input and output arrays share one index; tagIds receives the id found for each entry in
     * fullnames.
     */
    public static native int getTagIdByFullname(int sessionId, long[] tagIds, String[] fullnames, int[] errors);
    /**
     * Reverse of getTagIdByFullname: ids in, names out.
     */
    public static native int getTagNamebyId(int sessionId, long[] tagIds, String[] tagNames, int[] errors);
    /**
     * Fills nine parallel output arrays, from folder flag to security zone, for each tag.
     */
    public static native int getTagGeneralPropertyList(int sessionId, long[] tagIds, boolean[] isFolder, String[] names, String[] fullNames, String[] comments, long[] parentIds, long[] securityZones, int[] errors);
    /**
     * Reads the settings that createDataTagList and updateTagDataProperty write.
     */
    public static native int getTagDataPropertyList(int sessionId, long[] tagIds, byte[] dataTypes, boolean[] saveHistory, boolean[] loadAfterStartUp, short[] compressionModes, int[] errors);
    /**
     * Read counterpart of updateTagBinaryProperty.
     */
    public static native int getTagBinaryPropertyList(int sessionId, long[] tagIds, String[] onMessages, String[] offMessages, int[] errors);
    /**
     * Read counterpart of updateTagAnalogProperty.
     */
    public static native int getTagAnalogPropertyList(int sessionId, long[] tagIds, double[] minValues, double[] maxValues, String[] units, boolean[] isPercentage, double[] compressRates, int[] errors);
    /**
     * Takes a single int error code and returns its text as a String.
     */
    public static native String getStatusDescription(int errorcode);

    // Point 查询
    public static native int getPointPropertyList(int sessionId, long[] tagIds, byte[] pointTypes, String[] names, String[] fullNames,  
    		byte[] dataType , String[] comments, long[] parentIds, long[] securityZones, int[] errors);
    /**
     * Wider form: also the creation and last-change times, the tree links (-1 where there is no
     * such tag), the child count and the engineering unit of each tag.
     */
    public static native int getPointPropertyList(int sessionId, long[] tagIds, long[] createTimes, long[] lastModifyTimes,
    		boolean[] isNodes, long[] parentIds, long[] firstChildIds, long[] prevIds, long[] nextIds, long[] subNodeCounts,
    		byte[] pointTypes, String[] names, String[] fullNames, byte[] dataTypes, String[] descriptions,
    		String[] engineeringUnits, long[] securityZones, int[] errors);
    /**
     * Reads five string and five double extension slots for each tag into ten parallel arrays.
     */
    public static native int getTagExtendPropertyList(int sessionId, long[] tagIds,
    		String[] stringExtend0, String[] stringExtend1, String[] stringExtend2, String[] stringExtend3, String[] stringExtend4,
    		double[] doubleExtend0, double[] doubleExtend1, double[] doubleExtend2, double[] doubleExtend3, double[] doubleExtend4,
    		int[] errors);
    /**
     * Combines the data settings and the analog settings of each tag in one call.
     */
    public static native int getPointAnalogPropertyList(int sessionId, long[] tagIds, PsVariant[] initvalue, boolean[] saveHistory, 
    		boolean[] loadAfterStartUp, short[] compressionModes, double[] minVal, double[] maxVal, String[] eu, boolean[] isPercentage, double[] compressRates, int[] errors);
    /**
     * Works on one point; enable is a boolean array and props is an object filled in place.
     */
    public static native int getAnalogTagAlarmSetting(int sessionId, long point, boolean[] enable, AnalogAlarmProperty props);
    /**
     * The switch form fills a change-value alarm and a quality alarm object.
     */
    public static native int getSwitchTagAlarmSetting(int sessionId, long point, boolean[] enable, ChangeValueAlarm changevalue, QualityAlarm changeQuality);
    /**
     * The string form has only a quality alarm object to fill.
     */
    public static native int getStringTagAlarmSetting(int sessionId, long point, boolean[] enable, QualityAlarm changeQuality);
    /**
     * Combines data settings with on and off messages for each switch tag.
     */
    public static native int getPointSwitchPropertyList(int sessionId, long[] tagIds, 
    		PsVariant[] initvalue, boolean[] saveHistory, boolean[] loadAfterStartUp,
    		short[] compressionModes, String[] onMessages, String[] offMessages,
    		int[] errorInfo);
    /**
     * Here initvalue is a String array rather than PsVariant, since the tags hold strings.
     */
    public static native int getPointStringPropertyList(int sessionId, long[] tagIds, 
    	String[] initvalue, boolean[] saveHistory,
		boolean[] loadAfterStartUp, short[] compressionModes, int[] errorInfo);
    
    //点类型
    public static native int getPointType(int sessionId, long[] tagIds, byte[] pointTypes, int[] errors);
    /**
     * Unlike getChildTagId, it takes no level argument and fills a TagIdList directly.
     */
    public static native int getAllTagId(int sessionId, long parentId, PsTagProperty.TagIdList tagIdList);
    
    //报警
    //批量读
    public static native int getHisAlarmData(int sessionId, long tagId, long starttime, long endtime, ArrayList<PsAlarmData> alarmDatas);
    /**
     * Current alarms for one tag; getHisAlarmData takes the same list plus a time range.
     */
    public static native int getRealAlarmData(int sessionId, long tagId, ArrayList<PsAlarmData> alarmDatas);
    				              
    //配置
    public static native int updateTagChangeValueAlarmProperty(int sessionId, long tagId, ChangeValueAlarm changevalue);
    //开关
    public static native int updateTagAlarmEnable(int sessionId, long tagId, boolean enable);
    /**
     * Sets the quality-change alarm of one tag.
     */
    public static native int updateTagChangeQualityAlarmProperty(int sessionId, long tagId, QualityAlarm quality);
    /**
     * Sets the offset alarm of one tag.
     */
    public static native int updateTagOffsetAlarmProperty(int sessionId,long tagId, OffsetAlarm alarm);
    /**
     * Sets the change-rate alarm of one tag.
     */
    public static native int updateTagChangeRateAlarmProperty(int sessionId, long tagId,ChangeRateAlarm alarm);
    /**
     * deadband is passed alongside the limit settings; the limits in alarms are read together with
     * it.
     */
    public static native int updateTagLimitValueAlarmProperty(int sessionId, long tagId, double deadband, LimitValueAlarm alarms);
                                  
    //设置点的特征信息
    public static native int updateHistoryProperty(int sessionId, long tagId, boolean saveHistory, short compressionMode, boolean loadAfterStartUp);
    
    //获取服务器状态信息
    public static native int getServerProperty(int sessionId, ServerProperty property);
    
    //获取连接
    public static native int getServerConnectInfo(int sessionId, ArrayList<ServerConnectInfo> infos);
    
    /**
     * Fills a TagIdList with the ids that match the filter; getTagIdCountByQueryFilter returns
     * only the count.
     */
    public static native int getTagIdsByQueryFilter(int sessionId, PsTagQueryFilter filter, PsTagProperty.TagIdList tagids);
    //确保过滤条件中的数组均不为空
    public static native int getTagIdCountByQueryFilter(int sessionId, PsTagQueryFilter filter, int[] count);
    /**
     * One TagPropList per matching tag below tagId is appended to tagPropValues; the match count
     * is handed back in retCount.
     */
    public static native int TagQuery(int sessionId, long tagId, PsTagQueryFilter filter, long propCount,
    		short[] propIds, Long retCount, ArrayList<TagPropList> tagPropValues);
    
    //订阅
    
    //创建标签的订阅
    public static native int newTagSubscribe(int sessionId, long[] tagIds, ITagCallBack call, Integer subId, int[] errors);
    /**
     * call is kept for callback delivery while the subscription is active; subId is a boxed Integer
     * that receives the new subscription's id.
     */
    public static native int newRealSubscribe(int sessionId, long[] tagIds, IRealCallBack call, Integer subId, int[] errors);
    /**
     * Same arguments as newRealSubscribe plus outValues, which receives current values for the
     * subscribed tags.
     */
    public static native int newRealSubscribeAndRead(int sessionId, long[] tagIds, IRealCallBack call, Integer subId, PsDataValueBuffer outValues, int[] errors);
    //增加标签到订阅中
    public static native int addTags2RealSubscribe(int subId, long[] tagIds, int[] errorInfos);
    /**
     * Adds to the subscription subId already created; errorInfos gets one code per tag.
     */
    public static native int addTags2RealSubscribeAndRead(int subId, long[] tagIds, PsDataValueBuffer outValues, int[] errorInfos);
    /**
     * Tag-subscription counterpart of addTags2RealSubscribe.
     */
    public static native int addTags2TagSubscribe(int subId, long[] tagIds, int[] errorInfos);
    //删除订阅中的标签
    public static native int deleTags2RealSubscribe(int subId, long[] tagIds, int[] errors);
    /**
     * Empties the subscription but keeps it, unlike deleRealSubscribe, which also takes the
     * session id.
     */
    public static native int deleAllTags2Realsubscribe(int subId);
    /**
     * Removes a real-value subscription and needs both the session id and the subscription id.
     */
    public static native int deleRealSubscribe(int sessionId, int subId);
    /**
     * newTagIds is an out array written by the native side.
     */
    public static native int copyTags(int sessionId, long source, long target, long[] newTagIds);
    /**
     * Tag-subscription counterpart of deleTags2RealSubscribe.
     */
    public static native int deleTags2TagSubscribe(int subId, long[] tagIds, int[] errors);
    /**
     * Removes all tags but keeps the subscription id.
     */
    public static native int deleAllTags2Tagsubscribe(int subId);
    /**
     * Ends the tag subscription created by newTagSubscribe.
     */
    public static native int deleTagSubscribe(int sessionId, int subId);
    
    /**
     * Batch form of getAnalogTagAlarmSetting: enableList is two-dimensional, one boolean array per
     * tag, and propList holds one property object per tag.
     */
    public static native int getAnalogTagAlarmSettingList(int sessionId, long[] tagIdList, 
    		boolean[][] enableList, AnalogAlarmProperty[] propList);
    /**
     * Batch switch form, with one change-value and one quality alarm object per tag.
     */
    public static native int getSwitchTagAlarmSettingList(int sessionId, long[] tagIdList, 
    		boolean[][] enableList, ChangeValueAlarm[] changeValueAlarmList, QualityAlarm[] qualityAlarmList);
    /**
     * Batch string form, with one quality alarm object per tag.
     */
    public static native int getStringTagAlarmSettingList(int sessionId, long[] tagIdList, 
    		boolean[][] enableList, 
    		QualityAlarm[] qualityAlarmList);
}
