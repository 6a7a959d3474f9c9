/*
 * Wraps a real-time database client behind the IConnect interface. Most public methods pack their
 * arguments into the single-element or batch arrays the client expects, call it, log the outcome,
 * and return the client's status, ids or converted data. Both constructors create and connect one
 * client object, and every method of the instance shares it, so close() ends the useful life of
 * the instance. Creating, updating and reading a point dispatch on the Point subclass, or on the
 * type code the server reports, to per-type helpers that chain several client calls. Value,
 * history and alarm data pass through PspaceDataAdapter to convert between client types and
 * DynamicData, HistoryData and AlarmData.
 */
package bjzr.util.rtdb;

import bjzr.util.rtdb.alarm.property.AnalogAlarmProperty;
import bjzr.util.rtdb.alarm.property.StringAlarmProperty;
import bjzr.util.rtdb.alarm.property.SwitchAlarmProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import solvifen.PsAlarmData;
import solvifen.SolviFen;
import solvifen.SolviFenInfo;
import solvifen.PsDataValue;
import solvifen.PsHistoryDataValue;
import solvifen.PsQuality;
import solvifen.PsStatus;
import solvifen.PsTagProperty;
import solvifen.PsTagQueryFilter;
import solvifen.PsVariant;
import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.QualityAlarm;
import solvifen.server.property.ServerConnectInfo;
import solvifen.server.property.ServerProperty;

/**
 * Throughout the class, status code -19997 from the client is treated as partial success of a
 * batch call. In that case the per-element results array shows which entries failed, and most
 * methods walk it to log each failed id or name.
 */
public class IConnectImpl implements IConnect {

    /**
     * Static, so all instances share it. Each constructor sets its level to SEVERE, so the info
     * and warning messages below are dropped for every instance once any instance is built. Only
     * the severe message in the config-file open still gets through.
     */
    private static Logger log = Logger.getLogger(IConnectImpl.class.getName());
    /**
     * The single connection used by every method. A failed connect in either constructor is only
     * logged, so the object is still returned and later calls reach the client in whatever state
     * connect left it.
     */
    private SolviFen m_client;

    /**
     * 默认构造函数.<br>
     * 从配置文件中连接实时库
     * 
     */
    public IConnectImpl() {
        // 避免过多的Log
        log.setLevel(Level.SEVERE);
        // The client must exist before open() runs, because open() calls connect on this field and
        // would throw a NullPointerException on null.
        m_client = new SolviFen();
        // 从配置文件中打开
        open();
    }

    /**
     * 带参数的构造函数，连接指定的实时库.
     * 
     * @param url
     *            rtdb主机地址
     * @param port
     *            rtdb服务端口
     * @param user
     *            rtdb连接用户名
     * @param password
     *            rtdb连接密码
     */
    public IConnectImpl(String url, int port, String user, String password) {
        // 避免过多的Log
        log.setLevel(Level.SEVERE);
        // The host and port are joined inside open, and the database-name field is left empty on
        // this path, unlike the config-file path.
        m_client = new SolviFen();
        open(url, port, user, password);
    }

    /**
     * 断开与实时库连接.
     * 
     */
    @Override
    public void close() {
        // Only disconnects. The client object stays in the field, so methods called after close
        // still send their requests to the disconnected client.
        m_client.disconnect();
        log.info("断开连接");
    }

    /**
     * 获取点信息.
     * 
     * @param tagId
     *            点ID
     * @return 测点信息，测点不存在或类型无效时返回null
     */
    @Override
    public Point getPointInfo(long tagId) {
        Point point = null;
        // -1 is the sentinel for "no such tag", matching what getPointType returns when its lookup
        // fails. It is rejected here before any server call.
        if (tagId == -1) {

            log.warning("获取测点信息失败,该测点不存在");
            return point;
        }

        // The server's type code picks which builder runs. A node costs two round trips in total:
        // the type lookup and the common fields. Switch, analog and string points cost four: type,
        // common fields, type-specific properties, and alarm settings.
        byte pointType = getPointType(tagId);
        if (Common.PointProperty.POINT_TYPE_NODE == pointType) {
            point = getPointNodeInfo(tagId);
        }
        else if (Common.PointProperty.POINT_TYPE_SWITCH == pointType) {
            point = getPointSwitchInfo(tagId);
        }
        else if (Common.PointProperty.POINT_TYPE_ANALOG == pointType) {
            point = getPointAnalogInfo(tagId);
        }
        else if (Common.PointProperty.POINT_TYPE_STRING == pointType) {
            point = getPointStringInfo(tagId);
        }
        else {
            // Any code matching none of the four type constants ends here, and the method returns
            // null, the same as for a missing tag.
            log.warning("获取测点信息失败，测点类型无效： " + pointType);
        }

        return point;
    }

    /**
     * 创建测点.
     * 
     * @param point
     *            创建测点
     * @return 返回创建状态，调用isOk(),获取状态
     */
    @Override
    public PsStatus createPoint(Point point) {
        // Dispatch is by runtime class. The chosen creatPoint overload writes the server-assigned
        // id back into the passed object with setId, so callers read point.getId() after a
        // successful create.
        if (point instanceof PointNode) {
            PointNode oPointNode = (PointNode) point;
            return creatPoint(oPointNode);
        }
        else if (point instanceof PointAnalog) {
            PointAnalog oPointAnalog = (PointAnalog) point;
            return creatPoint(oPointAnalog);
        }
        else if (point instanceof PointSwitch) {
            PointSwitch oPointSwitch = (PointSwitch) point;
            return creatPoint(oPointSwitch);
        }
        else if (point instanceof PointString) {
            PointString oPointString = (PointString) point;
            return creatPoint(oPointString);
        }
        else {
            log.warning("创建测点失败，测点类型未知。");
            // A point of any other class, or null (instanceof is false for null), gets a
            // default-constructed status, and no server call is made.
            return new PsStatus();
        }
    }

    /**
     * 复制测点到新的目录下.
     * 
     * @param srcTagId
     *            源测点
     * @param parentId
     *            目标截点目录ID
     * @param newTagId
     *            新测点ID，用来存放复制成功产生的新测点ID
     * 
     * @return 返回复制状态，调用isOk(),获取状态
     */
    @Override
    public PsStatus copyTags(long srcTagId, long parentId, long[] newTagId) {
        // A thin logging wrapper. newTagId must be an array supplied by the caller for the client
        // to fill, and the client's status is returned unchanged.
        PsStatus ret = m_client.copyTags(srcTagId, parentId, newTagId);
        if (ret.isOk()) {
            log.info("测点复制成功");
        }
        else {
            log.warning("测点复制失败原因dd：" + ret.toString());
        }
        return ret;

    }

    /**
     * 批量创建测点.
     * 
     * @param tagList
     *            测点信息列表
     * @return 返回连接状态，调用isOk(),获取连接状态数组，索引与测点信息列表的索引一致
     */
    @Override
    public PsStatus[] createPointList(List<Point> tagList) {
        // Points are created one by one in list order, each with its own round trips. A failure
        // does not stop the loop, so result[i] always pairs with tagList.get(i). An empty list
        // gives an empty array.
        PsStatus[] result = new PsStatus[tagList.size()];
        int index = 0;
        for (ListIterator<Point> tagListIt = tagList.listIterator(); tagListIt
                .hasNext();) {
            Point point = tagListIt.next();
            result[index++] = createPoint(point);
        } // end for
        return result;
    }

    /**
     * 批量删除测点.
     * 
     * @param tagIds
     *            点ID列表
     * @param results
     *            存放删除结果的数组，与元素ID列表的索引一致
     * @return 全部删除成功返回true，否则返回false
     */
    @Override
    public boolean deletePoint(long[] tagIds, PsStatus[] results) {
        int length = tagIds.length;
        // An empty id array is refused before any server call. results is left untouched then, so
        // its slots keep whatever the caller put in them.
        if (length == 0) {
            log.warning("批量删除测点失败,参数错误");
            return false;
        }

        // The client fills results per id. The caller must pass an array at least as long as
        // tagIds, because the partial-success loop below indexes it by tagIds positions.
        PsStatus ret = m_client.deleteTags(tagIds, results);
        // Only full success returns true. Partial success logs each failed id and then falls
        // through to return false, the same as total failure, so callers must read results to tell
        // the two apart.
        if (ret.isOk() || -19997 == ret.getStatusCode()) {
            // 全部成功或部分成功
            if (ret.isOk()) {
                log.info("批量删除测点成功");
                return true;
            }
            else {
                // 部分成功
                log.warning("批量删除测点部分成功");
                for (int i = 0; i < tagIds.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点ID：" + tagIds[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }

        }
        else {
            log.warning("批量删除测点失败：" + ret.toString());
            return false;
        }
        return false;
    }

    /**
     * 用于更新节点位号
     * 
     * @param pointNode
     */
    private PsStatus updatePoint(PointNode pointNode) {

        // Only the name and description are sent for a node. The client is called directly rather
        // than through updateTagGeneralProperty, and its status is returned as is.
        PsTagProperty.GeneralProperty[] generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(
                pointNode.getName(), pointNode.getDescription());

        long[] tagIds = new long[1];
        tagIds[0] = pointNode.getId();
        PsStatus[] results = new PsStatus[1];

        PsStatus ret = m_client.updateTagGeneralProperty(tagIds,
                generalProperty, results);

        if (ret.isOk()) {
            log.info("更新成功");
        }
        else {

            log.warning("部分操作失败");
            for (int i = 0; i < tagIds.length; i++) {
                if (!results[i].isOk()) {
                    log.warning("TagId：" + tagIds[i] + " 失败原因:："
                            + results[i].toString());
                }
            }
        }
        return ret;
    }

    /**
     * 更新模拟量位号
     * 
     * @param pointAnalog
     */
    private PsStatus updatePoint(PointAnalog pointAnalog) {
        long[] tagIds;
        PsStatus[] results;
        PsTagProperty.GeneralProperty[] generalProperty;

        generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(
                pointAnalog.getName(), pointAnalog.getDescription());
        tagIds = new long[1];
        tagIds[0] = pointAnalog.getId();
        results = new PsStatus[1];
        // ret starts at code 0, and each failing step overwrites that code. The returned status
        // therefore carries the code of the last step that failed, while earlier failures appear
        // only in the log. Every step runs even after a failure.
        PsStatus ret = new PsStatus(0);
        // The same one-slot tagIds and results arrays are passed to every step of this update.
        PsStatus ct = updateTagGeneralProperty(tagIds, generalProperty,
                results);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }

        PsTagProperty.DataTagProperty[] dataTagProperty;
        // Unlike creation, which also passes getDataType(), the update builds this data property
        // without a data type. Only the initial value, history, compression mode and
        // load-after-start-up flag are sent.
        dataTagProperty = new PsTagProperty.DataTagProperty[1];
        // 更新Tag的实时数据相关属性
        dataTagProperty[0] = new PsTagProperty.DataTagProperty(
                pointAnalog.getInitValue(), pointAnalog.isSaveHistory(),
                pointAnalog.getCompressionMode(),
                pointAnalog.isLoadLatestHistoryAfterStartUp());
        ct = updateTagDataProperty(tagIds, dataTagProperty, results);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        // 更新Tag的模拟量属性
        PsTagProperty.AnalogTagProperty[] analogProperty;
        analogProperty = new PsTagProperty.AnalogTagProperty[1];
        // Range, engineering unit and compression details travel in one AnalogTagProperty.
        // setLktCompressionDetail runs before the update so that the compression rate and
        // percentage mode are part of the same request.
        analogProperty[0] = new PsTagProperty.AnalogTagProperty(
                pointAnalog.getMinRange(), pointAnalog.getMaxRange(),
                pointAnalog.getEngineerUnit());
        analogProperty[0].setLktCompressionDetail(
                pointAnalog.getCompressionRate(),
                pointAnalog.isPercentageCompressionMode());
        ct = updateTagAnalogProperty(tagIds, analogProperty, results);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        // 更新Tag的模拟量报警信息
        if (pointAnalog.getAnalogAlarmProperty() != null) {

            // Alarm details are written only when the point carries an alarm property. A null
            // property leaves the server's alarm settings alone, while the enable flag below is
            // always sent.
            ct = setAnalogAlarmInfo(tagIds[0], pointAnalog);
            if (!ct.isOk()) {
                ret.setSattusCode(ct.getStatusCode());
                log.warning("faied Update the PointAnalogAlarmProprety");
            }
        }
        // 更新tag的位号报警使能
        ct = m_client.updateTagAlarmEnable(tagIds[0],
                pointAnalog.getisEnableAlarm());
        // This step calls the client directly instead of the private updateTagAlarmEnable wrapper,
        // so its result is logged here. Its failure code, like the others, replaces ret's code.
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
            log.warning("faied Update the PointAnalogEnable");
        }
        else {
            log.warning("sucess to Update the PointAnalogEnable");
        }
        return ret;
    }

    private PsStatus updatePoint(PointSwitch pointSwitch) {
        // Same last-failure-wins scheme as the analog update. The differences: the
        // general-property step is skipped when both name and description are empty, the on and
        // off messages are sent, and the enable flag goes before the alarm details.
        long[] tagIds = new long[1];
        tagIds[0] = pointSwitch.getId();
        PsStatus[] results = new PsStatus[1];
        PsStatus ret = new PsStatus(0);
        PsStatus ct = new PsStatus();

        PsTagProperty.GeneralProperty[] generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(
                pointSwitch.getName(), pointSwitch.getDescription());
        // 更新tag的属性信息（除TAG ID，TAG类型）
        if (!"".equals(pointSwitch.getName()) || !"".equals(pointSwitch.getDescription())) {
            // Skipped only when both values equal the empty string. A null name or description
            // counts as non-empty, because "".equals(null) is false, so that step still runs.
            ct = updateTagGeneralProperty(tagIds, generalProperty, results);
            if (!ct.isOk()) {
                ret.setSattusCode(ct.getStatusCode());
            }
        }

        // 更新tag的实时数据相关属性
        PsTagProperty.DataTagProperty[] dataTagProperty = new PsTagProperty.DataTagProperty[1];
        dataTagProperty[0] = new PsTagProperty.DataTagProperty(
                pointSwitch.getInitValue(), pointSwitch.isSaveHistory(),
                pointSwitch.getCompressionMode(),
                pointSwitch.isLoadLatestHistoryAfterStartUp());
        ct = updateTagDataProperty(tagIds, dataTagProperty, results);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        // 更新tag二进制数相关属性
        PsTagProperty.BinaryTagProperty[] binaryProperty = new PsTagProperty.BinaryTagProperty[1];
        // The on and off messages are sent together in one BinaryTagProperty, so both are
        // overwritten on the server even if only one changed.
        binaryProperty[0] = new PsTagProperty.BinaryTagProperty(
                pointSwitch.getOnMessage(), pointSwitch.getOffMessage());
        ct = updateTagBinaryProperty(tagIds, binaryProperty, results);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        // 更新Tag开关量报警使能及报警信息
        ct = updateTagAlarmEnable(tagIds[0], pointSwitch.getisEnableAlarm());
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        // Switch alarm details are optional. A null property skips only this step, and the enable
        // flag above has already been sent.
        if (pointSwitch.getSwitchAlarmProperty() != null) {
            ct = setSwitchAlarmInfo(tagIds[0],
                    pointSwitch.getSwitchAlarmProperty());
            if (!ct.isOk()) {
                ret.setSattusCode(ct.getStatusCode());
            }
        }
        return ret;
    }

    private PsStatus updatePoint(PointString pointString) {
        long[] tagIds;
        PsStatus[] results;
        PsStatus ct;

        tagIds = new long[1];
        tagIds[0] = pointString.getId();
        results = new PsStatus[1];
        // Same scheme as the switch update, with no binary step. A non-zero security zone also
        // triggers the general-property step, although GeneralProperty carries only the name and
        // description. setStringAlarmInfo is called unconditionally because it checks for a null
        // alarm property itself.
        PsStatus ret = new PsStatus(0);
        ct = new PsStatus();

        // 更新tag的属性信息（除TAG ID，TAG类型）
        if (!"".equals(pointString.getName()) || !"".equals(pointString.getDescription())
                || pointString.getSecurityZone() != 0) {
            PsTagProperty.GeneralProperty[] generalProperty = new PsTagProperty.GeneralProperty[1];
            generalProperty[0] = new PsTagProperty.GeneralProperty(
                    pointString.getName(), pointString.getDescription());
            ct = updateTagGeneralProperty(tagIds, generalProperty, results);
            if (!ct.isOk()) {
                ret.setSattusCode(ct.getStatusCode());
            }
        }
        // 更新tag的实时数据相关属性
        PsTagProperty.DataTagProperty[] dataTagProperty = new PsTagProperty.DataTagProperty[1];
        dataTagProperty[0] = new PsTagProperty.DataTagProperty(
                pointString.getInitValue(), pointString.isSaveHistory(),
                pointString.getCompressionMode(),
                pointString.isLoadLatestHistoryAfterStartUp());
        ct = updateTagDataProperty(tagIds, dataTagProperty, results);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        // 更新Tag字符量报警使能及报警信息
        ct = updateTagAlarmEnable(tagIds[0], pointString.getisEnableAlarm());
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        ct = setStringAlarmInfo(tagIds[0], pointString);
        if (!ct.isOk()) {
            ret.setSattusCode(ct.getStatusCode());
        }
        return ret;
    }

    /**
     * 更新测点.
     * 
     * @param point
     *            需要更新的测点信息
     * @return 返回更新状态，调用isOk(),获取状态
     */
    @Override
    public PsStatus updatePoint(Point point) {
        // Mirrors createPoint's dispatch. The point must already carry its server id, because
        // every overload addresses the tag through getId().
        if (point instanceof PointNode) {
            PointNode oPointNode = (PointNode) point;
            return updatePoint(oPointNode);
        }
        else if (point instanceof PointAnalog) {
            PointAnalog oPointAnalog = (PointAnalog) point;
            return updatePoint(oPointAnalog);
        }
        else if (point instanceof PointSwitch) {
            PointSwitch oPointSwitch = (PointSwitch) point;
            return updatePoint(oPointSwitch);
        }
        else if (point instanceof PointString) {
            PointString oPointString = (PointString) point;
            return updatePoint(oPointString);
        }
        else {
            log.warning("更新测点失败，测点类型未知。");
            // An unknown class, or null, gets a default-constructed status without any server
            // call.
            return new PsStatus();
        }
    }

    /**
     * 批量更新测点
     * 
     * @param tagList
     *            需要更新的测点列表
     * @return 更新结果，状态码索引与测点列表索引一致
     */
    @Override
    public PsStatus[] updatePointList(List<Point> tagList) {
        // Same per-item loop as createPointList: one status per element in list order, with no
        // early stop. Each element's status follows its overload's last-failure rule.
        PsStatus[] result = new PsStatus[tagList.size()];
        int index = 0;
        for (ListIterator<Point> tagListIt = tagList.listIterator(); tagListIt
                .hasNext();) {
            Point point = tagListIt.next();
            result[index++] = updatePoint(point);
        } // end for
        return result;
    }

    /**
     * Shared by the analog, switch and string updates. Any non-ok status, partial or total, leads
     * to the per-id loop over results, and the client's status is returned unchanged.
     */
    private PsStatus updateTagGeneralProperty(long[] tagId,
            PsTagProperty.GeneralProperty[] generalProperty, PsStatus[] results) {
        PsStatus ret = m_client
                .updateTagGeneralProperty(tagId, generalProperty, results);
        if (ret.isOk()) {
            log.info("更新成功");
        }
        else {

            log.warning("部分操作失败：" + ret.toString());
            for (int i = 0; i < tagId.length; i++) {
                if (!results[i].isOk()) {
                    log.warning("TagId：" + tagId[i] + " 失败原因："
                            + results[i].toString());
                }

            }
        }

        return ret;
    }

    /**
     * Used by both analog creation and analog update. Per-id failures are logged only on partial
     * success; on total failure only the overall status is logged. The client's status is returned
     * as is.
     */
    private PsStatus updateTagAnalogProperty(long[] tagId,
            PsTagProperty.AnalogTagProperty[] analogProperty, PsStatus[] results) {
        PsStatus ret = m_client
                .updateTagAnalogProperty(tagId, analogProperty, results);
        if (ret.isOk() || -19997 == ret.getStatusCode()) {
            // 全部成功或部分成功
            if (ret.isOk()) {
                log.info("更新成功");
            }
            else {
                // 部分成功
                log.warning("部分操作失败：");
                for (int i = 0; i < tagId.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("TagId：" + tagId[i] + " 失败原因："
                                + results[i].toString());
                    }

                }

            }

        }
        else {
            log.warning("操作失败， 失败原因：" + ret.toString());
        }

        return ret;
    }

    /**
     * Same logging pattern as updateTagAnalogProperty, applied to the data properties (initial
     * value, history, compression). Called by every update overload except the node one.
     */
    private PsStatus updateTagDataProperty(long[] tagId,
            PsTagProperty.DataTagProperty[] dataTagProperty, PsStatus[] results) {
        PsStatus ret;
        ret = m_client.updateTagDataProperty(tagId, dataTagProperty, results);
        if (ret.isOk() || -19997 == ret.getStatusCode()) {
            // 全部成功或部分成功
            if (ret.isOk()) {
                log.info("数据更新成功");
            }
            else {
                // 部分成功
                log.warning("数据更新，部分操作失败：");
                for (int i = 0; i < tagId.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("TagId：" + tagId[i] + " 失败原因："
                                + results[i].toString());
                    }

                }

            }

        }
        else {
            log.warning("数据更新操作失败， 失败原因：" + ret.toString());

        }

        return ret;
    }

    /**
     * Called by the switch update and by switch creation. In creation, its status becomes the
     * final result of creatPoint.
     */
    private PsStatus updateTagBinaryProperty(long[] tagId,
            PsTagProperty.BinaryTagProperty[] binaryProperty,
            PsStatus[] results) {
        PsStatus ret = m_client
                .updateTagBinaryProperty(tagId, binaryProperty, results);
        if (ret.isOk() || -19997 == ret.getStatusCode()) {
            // 全部成功或部分成功
            if (ret.isOk()) {

                log.info("二进制属性，更新成功");
            }
            else {
                // 部分成功
                log.warning("二进制属性，部分操作失败：");
                for (int i = 0; i < tagId.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("TagId：" + tagId[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }

        }
        else {
            log.warning("二进制属性操作失败， 失败原因：" + ret.toString());
        }

        return ret;
    }

    /**
     * 更新测点报警使能.
     * 
     * @param tagId
     *            点ID
     * @param isAlarmEnable
     *            开关标志
     * 
     */

    private PsStatus updateTagAlarmEnable(long tagId, boolean isAlarmEnable) {
        // Failure is logged at info level and success not at all. The status is returned so the
        // calling update can fold it into its own result.
        PsStatus ret = m_client.updateTagAlarmEnable(tagId, isAlarmEnable);
        if (!ret.isOk()) {
            log.info("测点警报使能更新失败");
        }
        return ret;
    }

    /**
     * 更新测点值报警.
     * 
     * @param tagId
     *            点ID
     * @param changeValueAlarm
     *            值报警属性
     * 
     */
    private void updateTagValueAlarmProperty(long tagId,
            ChangeValueAlarm changeValueAlarm) {
        // The status is only logged, not returned, so a caller learns the outcome only from the
        // log.
        PsStatus ret = m_client.updateTagChangeValueAlarmProperty(tagId,
                changeValueAlarm);
        if (ret.isOk()) {
            log.info("更新测点警报属性成功");
        }
        else {
            log.warning("更新测点警报属性失败：" + ret.toString());
        }
    }

    /**
     * 更新测点质量戳报警.
     * 
     * @param tagId
     *            点ID
     * @param qualityAlarm
     *            质量戳报警属性
     * 
     */
    private void updateTagChangeQualityAlarmProperty(long tagId,
            QualityAlarm qualityAlarm) {
        // Like updateTagValueAlarmProperty, the result is only logged and not returned.
        PsStatus ret = m_client.updateTagChangeQualityAlarmProperty(tagId,
                qualityAlarm);
        if (ret.isOk()) {
            log.info("更新测点质量戳报警属性成功");
        }
        else {
            log.warning("更新测点质量戳报警属性失败：" + ret.toString());
        }
    }

    /**
     * 检查服务器状态.
     * 
     * @return 返回值为true ,表示服务器处于连接状态 返回值为false ,表示服务器处于未连接状态
     */
    @Override
    public boolean isConnect() {
        // Asks the client on every call, without caching. Logging the state is the only side
        // effect.
        boolean ret = m_client.isConnect();
        if (ret) {
            log.info("服务器状态：已连接服务器");
        }
        else {
            log.warning("服务器状态： 与服务器连接中断");
        }

        return ret;
    }

    /**
     * 服务器是否存在指定点.
     * 
     * @param fullname
     *            点名称
     * 
     * @return 返回值为 ture,表示该测点存在 返回值为false ,表示该测点不存在
     */
    @Override
    public boolean isTagExist(String fullname) {
        // Looks the tag up by full name and returns the client's answer unchanged. Both outcomes
        // are logged at info level.
        boolean result = m_client.isTagExist(fullname);
        if (result) {
            log.info("实时库中测点" + fullname + "已存在");
            return true;
        }
        else {
            log.info("实时库中查询不到测点" + fullname);
            return false;
        }
    }

    /**
     * 获取指定目录下的所有子点ID.
     * 
     * @param parentId
     *            父目录ID
     * @param level
     *            查询的级数
     * @return 指定子目录下的所有子点ID
     */

    @Override
    public long[] getChildPointIds(long parentId, long level) {
        // level is passed to the client as the search depth below parentId. The ids are taken from
        // tagList whether or not the call succeeded, and the status itself is only logged.
        PsTagProperty.TagIdList tagList = new PsTagProperty.TagIdList();
        PsStatus ret = m_client.getChildTagIds(parentId, level, tagList);
        long[] tagIds = tagList.getTagIds();
        if (ret.isOk()) {
            log.info("查询测点ID成功");
        }
        else {
            log.warning("查询测点ID失败: " + ret.toString());
        }

        return tagIds;
    }

    /**
     * 通过点名称获取点ID列表.
     * 
     * @param fullNames
     *            点名称
     * @return 批量查询的结果，索引与点名列表索引一致
     */
    @Override
    public long[] getPointIdsByFullName(String[] fullNames) {
        // tagIds is allocated zero-filled and handed to the client. On total failure it is
        // returned without further checks. The per-name statuses stay inside this method, so the
        // caller sees only the ids.
        long[] tagIds = new long[fullNames.length];
        PsStatus[] results = new PsStatus[fullNames.length];
        PsStatus ret = m_client.getTagIdByFullName(fullNames, tagIds, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            // 全部成功或部分成功
            if (ret.isOk()) {
                log.info("获取测点ID成功");
            }
            else {
                // 部分成功
                log.warning("获取测点ID部分成功。");
                for (int i = 0; i < tagIds.length; i++) {

                    if (!results[i].isOk()) {
                        log.warning("测点名称：" + fullNames[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }

        }
        else {
            log.warning("获取测点ID失败：" + ret.toString());
            return tagIds;
        }
        return tagIds;
    }

    /**
     * 通过点ID获取点名称.
     * 
     * @param tagIds
     *            测点ID
     * @return 批量查询的结果，索引与点ID列表索引一致
     */
    private String[] getNameByTagId(long[] tagIds) {
        // The returned names line up with tagIds by index. The array starts null-filled, and
        // per-id statuses are only logged, never returned.
        int length = tagIds.length;
        PsStatus[] results = new PsStatus[length];
        String[] string = new String[length];
        PsStatus ret = m_client.getTagNameById(tagIds, string, results);

        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            // 部分成功时逐个输出失败原因
            if (!ret.isOk()) {
                log.warning("通过测点ID获取名字部分成功。");

                for (int i = 0; i < tagIds.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点Id：" + tagIds[i] + " 失败原因："
                                + results[i].toString());
                    }

                }
            }

        }
        else {
            log.warning("获取测点ID失败：" + ret.toString());
        }
        return string;

    }

    /**
     * 获取所有点ID.
     * 
     * @return 返回服务器上所有点的ID列表
     */
    @Override
    public long[] getAllPointID() {
        PsTagProperty.TagIdList tagList = new PsTagProperty.TagIdList();
        // The root id passed here is forwarded to the client unchanged, and the ids are returned
        // even on failure.
        PsStatus ret = m_client.getAllTagIds(PsTagProperty.ROOT_TAGID, tagList);
        long[] tagIds = tagList.getTagIds();
        if (ret.isOk()) {
            log.info("获取测点ID成功");
        }
        else {
            log.warning("获取测点ID失败：" + ret.toString());
        }
        return tagIds;
    }

    /**
     * 获取测点实时数据.
     * 
     * @param tagIds
     *            测点ID列表
     * @param results
     *            操作状态码数组，索引代表ID列表的索引
     * @return 返回测点实时数据列表，索引与点ID索引一致.
     */
    @Override
    public DynamicData[] getDynamicData(long[] tagIds, PsStatus[] results) {
        // Conversion to DynamicData runs only on full or partial success, so on total failure the
        // returned array holds only nulls. The caller's results array receives the per-id statuses
        // and must be at least as long as tagIds.
        DynamicData[] dynamicDatas = new DynamicData[tagIds.length];
        PsDataValue[] dataValues = new PsDataValue[tagIds.length];
        PsStatus ret = m_client.readValues(tagIds, dataValues, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            // 类型转换
            PspaceDataAdapter.PsDataValueToDynamicData(dataValues,
                    dynamicDatas);
            if (ret.isOk()) {
                log.info("获取测点实时数据成功");
            }
            else {
                log.warning("获取测点实时数据部分成功");
                for (int i = 0; i < tagIds.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点ID：" + tagIds[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }
        }
        else {
            log.warning("获取测点实时数据失败：" + ret.toString());
            return dynamicDatas;
        }
        return dynamicDatas;

    }

    /**
     * 通过点名称获取实时数据.
     * 
     * @param fullNames
     *            点名列表
     * @return 返回测点实时数据列表，索引与点ID索引一致.
     */
    @Override
    public DynamicData[] getDynamicData(String[] fullNames) {
        // Names are resolved first, in a separate round trip. Ids whose names did not resolve are
        // still sent to readValues, and their read statuses show up in the per-name log below.
        // Index i pairs tagIds with fullNames because the resolver returns one id per name.
        long[] tagIds = getPointIdsByFullName(fullNames);
        DynamicData[] dynamicDatas = new DynamicData[tagIds.length];
        PsStatus[] results = new PsStatus[tagIds.length];
        PsDataValue[] dataValues = new PsDataValue[tagIds.length];
        PsStatus ret = m_client.readValues(tagIds, dataValues, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            // 类型转换
            PspaceDataAdapter.PsDataValueToDynamicData(dataValues,
                    dynamicDatas);
            if (ret.isOk()) {
                log.info("获取测点实时数据成功");
            }
            else {
                log.warning("获取测点实时数据部分成功");

                for (int i = 0; i < tagIds.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点长名：" + fullNames[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }
        }
        else {
            log.warning("获取测点实时数据失败：" + ret.toString());
            return dynamicDatas;
        }
        return dynamicDatas;
    }

    /**
     * 写单个点实时数据.
     * 
     * @param tagId
     *            点ID.
     * @param results
     *            结果状态码
     * @param dynamicData
     *            测点实时数据信息
     * @return 写入的结果，false,写失败，true,写成功.
     */
    @Override
    public boolean setDynamicData(long tagId, DynamicData dynamicData,
            PsStatus[] results) {
        // Wraps the single value in one-element arrays so the batch client call can be used, which
        // means the caller's results needs at least one slot. Only full success returns true;
        // partial and total failure both return false.
        boolean isSuccess = true;
        DynamicData[] dynamicDatas = new DynamicData[1];
        dynamicDatas[0] = dynamicData;
        long[] tagIds = new long[1];
        tagIds[0] = tagId;
        // 数据类型转换
        PsDataValue[] dataValues = new PsDataValue[1];
        // The adapter fills dataValues from dynamicDatas index by index before the write, so the
        // two arrays must be the same length.
        PspaceDataAdapter.DynamicDataToPsDataValue(dynamicDatas, dataValues);
        PsStatus ret = m_client.writeValues(tagIds, dataValues, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {

            if (ret.isOk()) {
                log.info("写单个测点实时数据成功");
                return true;
            }
            else {
                isSuccess = false;
                log.warning("写单个测点实时数据部分成功");

                for (int i = 0; i < tagIds.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点ID：" + tagIds[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }
        }
        else {
            log.warning("写单个测点实时数据失败：" + ret.toString());
            isSuccess = false;

        }
        return isSuccess;
    }

    /**
     * 批量写点实时数据.
     * 
     * @param tagIds
     *            点ID.
     * @param results
     *            每个结果代码与点ID索引与DynamicData索引匹配
     * @param dynamicDatas
     *            测点实时数据信息
     * @return 批量设置的结果，false,参数错误或整体写失败，true,全部或部分写成功.
     */
    @Override
    public boolean setDynamicData(long[] tagIds, DynamicData[] dynamicDatas,
            PsStatus[] results) {

        // Only tagIds and dynamicDatas are checked against each other; results is passed through
        // as given. Unlike the single-value overload, partial success returns true, so callers
        // must read results to find the failed ids.
        if (tagIds.length != dynamicDatas.length) {
            log.warning("批量写测点实时数据失败：参数错误");
            return false;
        }
        // 数据类型转换
        PsDataValue[] dataValues = new PsDataValue[dynamicDatas.length];
        PspaceDataAdapter.DynamicDataToPsDataValue(dynamicDatas, dataValues);

        PsStatus ret = m_client.writeValues(tagIds, dataValues, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {

            if (ret.isOk()) {
                log.info("批量写测点实时数据成功");
                return true;
            }
            else {
                log.warning("批量写测点实时数据部分成功");

                for (int i = 0; i < tagIds.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点ID：" + tagIds[i] + " 失败原因："
                                + results[i].toString());
                    }
                }
            }
        }
        else {
            log.warning("批量写测点实时数据失败：" + ret.toString());
            return false;

        }
        return true;
    }

    /**
     * 批量获取一段时间的历史数据
     * 
     * @param tagIds
     *            测点ID.
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @return 返回一段时间的历史数据，及其内的瞬时值
     * 
     * @description: 重载，默认最大返回记录为10000条，不包含末点
     */
    @Override
    public HistoryData[] getHistoryData(long[] tagIds, Date beginTime,
            Date endTime, PsStatus[] results) {
        // Asks for at most 10000 raw records per tag, with the bound flag false. The caller's
        // results receives the per-tag statuses.
        HistoryData[] historyDatas = new HistoryData[tagIds.length];
        PsHistoryDataValue[] psHistoryDataValues = new PsHistoryDataValue[tagIds.length];
        PsStatus ret = m_client.readRaw(tagIds, beginTime, endTime, 10000,
                false, psHistoryDataValues, results);
        // Conversion runs before the status check, on whatever the client left in
        // psHistoryDataValues. So the returned array is built on every outcome, including total
        // failure.
        PspaceDataAdapter.PsHistoryDataValuesToDynamicDatas(psHistoryDataValues,
                historyDatas);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            if (ret.isOk()) {
                log.info("获取测点一段时间的历史记录成功");

            }
            else {
                log.warning("获取测点一段时间的历史记录部分成功");
            }
            // Per-tag failures are logged except those with code -18897. Those still reach the
            // caller through results, just without a log line.
            for (int i = 0; i < tagIds.length; i++) {
                if (!results[i].isOk()
                        && -18897 != results[i].getStatusCode()) {
                    log.warning("测点ID：" + tagIds[i] + " 失败原因："
                            + results[i].toString());
                }
            }
        }
        else {
            log.warning("获取测点一段时间的历史记录失败：" + ret.toString());
            return historyDatas;
        }
        return historyDatas;
    }

    /**
     * 获取一段时间的历史数据
     * 
     * @param tagIds
     *            测点ID.
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @param maxNumberToReturn
     *            最大返回记录条数
     * @param isBound
     *            是否包含末点.
     * @param results
     *            结果状态码
     * @return 返回一段时间的历史数据，及其内的瞬时值，索引与ID列表的索引一致.
     * 
     */
    @Override
    public HistoryData[] getHistoryData(long[] tagIds, Date beginTime,
            Date endTime, int maxNumberToReturn, boolean isBound,
            PsStatus[] results) {
        // Same as the default overload, except that the caller's record limit and bound flag are
        // passed straight to readRaw.
        HistoryData[] historyDatas = new HistoryData[tagIds.length];
        PsHistoryDataValue[] psHistoryDataValues = new PsHistoryDataValue[tagIds.length];
        PsStatus ret = m_client.readRaw(tagIds, beginTime, endTime,
                maxNumberToReturn, isBound, psHistoryDataValues, results);
        PspaceDataAdapter.PsHistoryDataValuesToDynamicDatas(psHistoryDataValues,
                historyDatas);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            if (ret.isOk()) {
                log.info("获取测点一段时间的历史记录成功");

            }
            else {
                log.warning("获取测点一段时间的历史记录部分成功");
            }
            for (int i = 0; i < tagIds.length; i++) {
                if (!results[i].isOk()
                        && -18897 != results[i].getStatusCode()) {
                    log.warning("测点ID：" + tagIds[i] + " 失败原因："
                            + results[i].toString());
                }
            }
        }
        else {
            log.warning("获取测点一段时间的历史记录失败：" + ret.toString());
            return historyDatas;
        }
        return historyDatas;
    }

    /**
     * 通过点名称获取历史数据.
     * 
     * @param fullNames
     *            点名称
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * 
     * @return 返回值为历史数据，及其内的瞬时值，默认最大返回记录为10000条
     */

    @Override
    public HistoryData[] getHistoryData(String[] fullNames, Date beginTime,
            Date endTime) {
        // Names are resolved first, in a separate call. The arrays are sized by fullNames.length,
        // which matches tagIds.length because the resolver allocates one id per name. The per-tag
        // statuses stay local to this method.
        long[] tagIds = getPointIdsByFullName(fullNames);
        HistoryData[] historyDatas = new HistoryData[fullNames.length];
        PsHistoryDataValue[] psHistoryDataValues = new PsHistoryDataValue[fullNames.length];
        PsStatus[] results = new PsStatus[fullNames.length];
        PsStatus ret = m_client.readRaw(tagIds, beginTime, endTime, 10000,
                false, psHistoryDataValues, results);
        PspaceDataAdapter.PsHistoryDataValuesToDynamicDatas(psHistoryDataValues,
                historyDatas);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            if (ret.isOk()) {
                log.info("获取测点一段时间的历史记录成功");
            }
            else {
                log.warning("获取测点一段时间的历史记录部分成功");
            }
            for (int i = 0; i < tagIds.length; i++) {
                if (!results[i].isOk()
                        && -18897 != results[i].getStatusCode()) {
                    log.warning("测点ID：" + tagIds[i] + " 失败原因："
                            + results[i].toString());
                }
            }
        }
        else {
            log.warning("获取测点一段时间的历史记录失败：" + ret.toString());
            return historyDatas;
        }
        return historyDatas;
    }

    /**
     * 获取一段时间的历史数据，其内的值都是原始值(该接口慎用)
     * 
     * @param tagIds
     *            测点ID.
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * 
     * @param StepTime
     *            时间间隔(单位：毫秒)
     * 
     * @return 历史数据
     */
    @Override
    public HistoryData[] getHistoryData(long[] tagIds, Date beginTime,
            Date endTime, long StepTime, PsStatus[] results) {
        // Every results slot gets a fresh status first. The caller's array may hold nulls on
        // entry, but it must be at least tagIds.length long.
        for (int i = 0; i < tagIds.length; i++) {
            results[i] = new PsStatus();
        }
        HistoryData[] historyDatas = new HistoryData[tagIds.length];
        // A begin time after the end time marks every tag with -19998 and returns an array of
        // nulls. Equal times pass the check and produce empty per-tag arrays.
        if (beginTime.getTime() > endTime.getTime()) {
            for (int i = 0; i < tagIds.length; i++) {
                results[i].setSattusCode(-19998);
            }
            return historyDatas;
        }
        // frequency is the number of sample instants, rounded up. For example, begin 0 ms, end
        // 2500 ms and step 1000 give 2500/1000 = 2 with remainder 500, so 3 instants at 0, 1000
        // and 2000. The end time itself is never sampled.
        long frequency = (endTime.getTime() - beginTime.getTime()) / StepTime;
        if (0 != (endTime.getTime() - beginTime.getTime()) % StepTime) {
            // 有余数，则+1，
            frequency += 1;
        }
        // Each tag gets a DynamicData array with one slot per instant. Slots whose read fails, or
        // returns no value, stay null.
        for (int i = 0; i < tagIds.length; i++) {
            results[i].setSattusCode(0);
            historyDatas[i] = new HistoryData(new DynamicData[(int) frequency]);
        }

        HistoryData[] historyDatasOnceTime;
        PsStatus[] resultOnceTime = new PsStatus[tagIds.length];

        long indexTime = beginTime.getTime();
        long index = 0;
        // Each instant is a separate point-in-time read covering all tags, so the call count
        // equals frequency. A one-hour range at a 1000 ms step makes 3600 reads.
        while ((indexTime < endTime.getTime() && index < frequency)) {

            historyDatasOnceTime = getHistoryData(tagIds, new Date(indexTime),
                    resultOnceTime);
            for (int i = 0; i < tagIds.length; i++) {
                if ((historyDatasOnceTime[i].getDataValues().length) > 1) {
                    log.warning("获取某一历史时刻的原始值错误：返回一个测点的多条数据。");
                }
                // If more than one value arrives for an instant, each is written to the same slot
                // in turn, so the last one remains.
                if (resultOnceTime[i].isOk()) {
                    DynamicData[] dynamicValues = historyDatasOnceTime[i]
                            .getDataValues();

                    for (int j = 0; j < dynamicValues.length; j++) {
                        historyDatas[i].getDataValues()[(int) index] = dynamicValues[j];
                    }
                }
                else {
                    // A failure at any instant overwrites the tag's status with that instant's
                    // code. Later instants still run, and a later success does not reset the
                    // status.
                    results[i].setSattusCode(resultOnceTime[i].getStatusCode());
                }
            }
            indexTime += StepTime;
            index++;

        }
        return historyDatas;

    }

    /**
     * 获取一时间点的历史数据，其内的值都是原始值
     * 
     * @param tagIds
     *            测点ID.
     * @param atTime
     *            参数时间
     * 
     * @return 历史数据，
     */
    @Override
    public HistoryData[] getHistoryData(long[] tagIds, Date atTime,
            PsStatus[] results) {
        HistoryData[] historyDatas = new HistoryData[tagIds.length];
        PsHistoryDataValue[] psHistoryDataValues = new PsHistoryDataValue[tagIds.length];
        // Reads from atTime to one millisecond later, with a record limit of 1 and the bound flag
        // set. Both are passed straight to readRaw.
        PsStatus ret = m_client.readRaw(tagIds, atTime,
                new Date(atTime.getTime() + 1), 1, true, psHistoryDataValues,
                results);
        ArrayList<PsDataValue> dataValueList = new ArrayList<PsDataValue>();
        // Conversion happens before the status check and expects every psHistoryDataValues slot to
        // be filled by the client. A tag may end up with zero, one or more values.
        for (int i = 0; i < psHistoryDataValues.length; i++) {
            PsDataValue[] dataValues = psHistoryDataValues[i].getDataValues();
            // The list is reused across tags, so it must be cleared before collecting each tag's
            // values. Otherwise one tag's values would leak into the next.
            dataValueList.clear();
            for (int j = 0; j < dataValues.length; j++) {
                // Values of NULL_TYPE are skipped, so a tag with no stored value at that time gets
                // an empty array rather than a null entry.
                if (dataValues[j].value().dataType() != PsVariant.PsValueType.NULL_TYPE) {
                    // 读取的结束时间为atTime+1毫秒，这1毫秒内产生的新值也会被读出，因此只保留时间不晚于atTime的值
                    if (atTime.getTime() >= dataValues[j].timestamp()
                            .getTime()) {
                        dataValueList.add(dataValues[j]);
                    }
                }
            }
            DynamicData[] dynamicDatas = new DynamicData[dataValueList.size()];

            for (int j = 0; j < dynamicDatas.length; j++) {

                dynamicDatas[j] = new DynamicData(dataValueList.get(j).value()
                        .dataValue(), PspaceDataAdapter
                        .PsQualityToQuality(dataValueList.get(j).quality()),
                        dataValueList.get(j).timestamp());
            }
            historyDatas[i] = new HistoryData(dynamicDatas);
        }
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            if (ret.isOk()) {
                log.info("获取一时间点的历史记录成功");
            }
            else {
                log.warning("获取一时间点的历史记录部分成功");
            }
            for (int i = 0; i < tagIds.length; i++) {
                if (!results[i].isOk()
                        && -18897 != results[i].getStatusCode()) {
                    log.warning("测点ID：" + tagIds[i] + " 失败原因："
                            + results[i].toString());
                }
            }
        }
        else {
            log.warning("获取一时间点的历史记录失败：" + ret.toString());
            return historyDatas;
        }
        return historyDatas;
    }

    /**
     * 读取历史统计数据.
     * 
     * @param tagIds
     *            点ID.
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @param resampleInterval
     *            执行间隔
     * @param aggregate
     *            统计类型
     * @param results
     *            状态码数组
     * @return 返回值为统计数据的结果，
     */
    @Override
    public HistoryData[] readHisProcessed(long[] tagIds, Date beginTime,
            Date endTime, Date resampleInterval, int[] aggregate,
            PsStatus[] results) {
        // The output arrays are sized by aggregate.length while the fill loop below runs over
        // tagIds.length, so the two lengths must match. resampleInterval is passed to the client
        // as a Date.
        int length = aggregate.length;
        HistoryData[] dataValues = new HistoryData[length];
        PsHistoryDataValue[] historyDataValues = new PsHistoryDataValue[length];

        PsStatus ret = m_client.readProcessed(tagIds, beginTime, endTime,
                resampleInterval, aggregate, historyDataValues, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            if (ret.isOk()) {
                log.warning("历史统计数据读取成功");
            }
            else {
                log.warning("历史统计部分失败");
            }
            // 循环结果集，赋值
            for (int i = 0; i < tagIds.length; i++) {
                // Only tags with an ok status get a HistoryData; failed tags leave null in their
                // slot. On total failure every slot is null.
                if (results[i].isOk()) {
                    dataValues[i] = new HistoryData(new DynamicData[historyDataValues[i]
                            .getDataValues().length]);
                    PspaceDataAdapter.PsDataValueToDynamicData(
                            historyDataValues[i].getDataValues(),
                            dataValues[i].getDataValues());
                }
                else {
                    log.warning("TagId：" + tagIds[i] + " 失败原因："
                            + results[i].toString());
                }

            }

        }
        else {
            log.warning("操作失败， 失败原因：" + ret.toString());
            return dataValues;
        }
        return dataValues;
    }

    /**
     * 历史数据写入、修改.
     * 
     * @param tagIds
     *            点ID.
     * @param dataValues
     *            需要写入历史数据的变量值列表，其中的时间戳必须是有效的。
     * @param results
     *            状态码数组
     */
    @Override
    public void hisInsertReplace(long[] tagIds, DynamicData[] dataValues,
            PsStatus[] results) {

        // Each DynamicData is converted here by hand rather than through the adapter: the value
        // goes into a PsVariant, the quality through its numeric code, and the time is passed
        // unchanged. The client pairs tagIds and psdataValues by index.
        PsDataValue[] psdataValues = new PsDataValue[dataValues.length];
        // 类型转换
        for (int i = 0; i < dataValues.length; i++) {
            PsVariant psValue = new PsVariant(dataValues[i].value());
            PsQuality psQuality = new PsQuality(dataValues[i].quality()
                    .qualityCode());
            psdataValues[i] = new PsDataValue(psValue, psQuality,
                    dataValues[i].time());
        }
        // The method returns nothing, so the per-tag outcome reaches the caller only through
        // results.
        PsStatus ret = m_client.InsertReplace(tagIds, psdataValues, results);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            if (ret.isOk()) {
                log.warning("历史数据插入成功");
            }
            else {
                log.warning("历史数据插入部分失败");
            }

        }
        else {
            log.warning("操作失败， 失败原因：" + ret.toString());
            return;
        }
        return;

    }

    /**
     * 获取历史报警数据
     */
    @Override
    public AlarmData[] getHisAlarmData(long tagId, Date beginTime, Date endTime) {
        // The alarms are converted even when the call failed, from whatever the list holds. On
        // failure the caller therefore gets an array built from the list's contents, empty if the
        // client added nothing.
        ArrayList<PsAlarmData> psAlarmList = new ArrayList<PsAlarmData>();
        PsStatus ret = m_client.getHisAlarmData(tagId, beginTime, endTime,
                psAlarmList);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            log.info("获取历史告警数据成功");
        }
        else {
            log.warning("获取历史告警数据失败：" + ret.toString());
        }

        int length = psAlarmList.size();
        AlarmData[] alarmDatas = new AlarmData[length];
        // 数据转换
        for (int i = 0; i < length; i++) {
            alarmDatas[i] = new AlarmData();
            PspaceDataAdapter.PsAlarmDataToAlarmData(psAlarmList.get(i),
                    alarmDatas[i]);
        }
        return alarmDatas;
    }

    /**
     * 获取实时报警数据
     */
    @Override
    public AlarmData[] getRealAlarmData(long tagId) {
        ArrayList<PsAlarmData> psAlarmList = new ArrayList<PsAlarmData>();
        PsStatus ret = m_client.getRealAlarmData(tagId, psAlarmList);
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            log.info("获取实时告警数据成功");
        }
        else {
            log.warning("获取实时告警数据失败：" + ret.toString());
            // Unlike the history variant, a failed call returns an empty array at once, without
            // converting anything the list may hold.
            return new AlarmData[0];
        }

        int length = psAlarmList.size();
        AlarmData[] alarmDatas = new AlarmData[length];
        // 数据转换
        for (int i = 0; i < length; i++) {
            alarmDatas[i] = new AlarmData();
            PspaceDataAdapter.PsAlarmDataToAlarmData(psAlarmList.get(i),
                    alarmDatas[i]);
        }
        return alarmDatas;
    }

    /**
     * 获取服务器连接信息
     */
    @Override
    public void getServerConnectInfo(
            ArrayList<ServerConnectInfo> serverConnectInfoList, PsStatus status) {
        // Results come back through the caller's list and the caller's status object. The status
        // code is overwritten with the client's, so the caller must pass a non-null status.
        PsStatus ret = m_client.getServerConnectInfo(serverConnectInfoList);
        status.setSattusCode(ret.getStatusCode());
        if (ret.isOk()
                || -19997 == ret.getStatusCode()) {
            log.info("获取服务器连接信息成功");
        }
        else {

            log.warning("获取服务器连接信息失败：" + ret.toString());
        }
    }

    /**
     * 获取服务器基本属性
     */
    @Override
    public void getServerProperty(ServerProperty serverProperty,
            PsStatus status) {
        // Same out-parameter scheme as getServerConnectInfo: the property object is filled by the
        // client, and the status code is copied into the caller's status.
        PsStatus ret = m_client.getServerProperty(serverProperty);
        status.setSattusCode(ret.getStatusCode());
        if (ret.isOk() || -19997 == status.getStatusCode()) {
            log.info("获取服务器基本属性信息成功");
        }
        else {
            log.warning("获取服务器基本属性信息失败：" + ret.toString());
        }

    }

    /**
     * 根据过滤条件获取测点数量
     */
    @Override
    public int getPointCountByQueryFilter(PsTagQueryFilter psTagQueryFiler,
            PsStatus status) {
        // A null name or description in the filter is replaced with an empty string before the
        // query, which changes the caller's filter object.
        if (null == psTagQueryFiler.getTagName()) {
            psTagQueryFiler.setTagName("");
        }
        if (null == psTagQueryFiler.getTagDesc()) {
            psTagQueryFiler.setTagDesc("");
        }
        int[] tagCount = new int[1];

        PsStatus ret = m_client.getTagIdCountByQueryFilter(psTagQueryFiler,
                tagCount);
        status.setSattusCode(ret.getStatusCode());
        if (ret.isOk() || -19997 == status.getStatusCode()) {
            log.info("根据测点过滤条件获取测点数量成功");
        }
        else {
            log.warning("根据测点过滤条件获取测点数量失败：" + ret.toString());
        }
        // The count is read from the one-slot array regardless of status. Java zero-fills the
        // array, so it stays 0 if the client wrote nothing.
        return tagCount[0];
    }

    /**
     * 根据过滤条件获取测点ID列表
     */
    @Override
    public long[] getPointIdsByQueryFilter(PsTagQueryFilter psTagQueryFiler,
            PsStatus status) {
        // Same filter normalisation as the count query. The caller's filter object keeps the empty
        // strings afterwards.
        if (null == psTagQueryFiler.getTagName()) {
            psTagQueryFiler.setTagName("");
        }
        if (null == psTagQueryFiler.getTagDesc()) {
            psTagQueryFiler.setTagDesc("");
        }
        PsTagProperty.TagIdList tagIdList = new PsTagProperty.TagIdList();

        PsStatus ret = m_client
                .getTagIdsByQueryFilter(psTagQueryFiler, tagIdList);
        status.setSattusCode(ret.getStatusCode());
        if (ret.isOk() || -19997 == status.getStatusCode()) {
            log.info("根据测点过滤条件获取测点ID列表成功");
        }
        else {
            log.warning("根据测点过滤条件获取测点ID列表失败：" + ret.toString());
        }
        // The ids are read from tagIdList whatever the status. The caller's status object holds
        // the client's code for checking.
        return tagIdList.getTagIds();

    }

    /**
     * 移动测点或目录到新目录
     */
    @Override
    public void movePoint(long sourceTagId, long targetTagId, PsStatus status) {
        // The client's code, partial or not, is copied into the caller's status. Only full success
        // is logged as success.
        PsStatus ret = m_client.moveTag(sourceTagId, targetTagId);
        status.setSattusCode(ret.getStatusCode());
        if (ret.isOk()) {
            log.info("测点移动成功");
        }
        else {
            log.warning("测点移动失败：" + ret.toString());
        }
    }

    /**
     * 使用指定的地址、端口和账号连接rtdb.
     * 
     */
    private void open(String url, int port, String user, String password) {

        // The host and port are joined as host:port, so "localhost" and 6000 become
        // "localhost:6000". The first connect-info argument, which the config-file path fills with
        // rtdb_name, is empty here.
        SolviFenInfo info = new SolviFenInfo();
        url = url + ":" + port;
        info.setConnectInfo("", url, user, password);
        PsStatus status = m_client.connect(info);
        // A failed connect is only logged. The constructor still completes, and the client stays
        // unconnected.
        if (!status.isOk()) {
            log.warning(status.toString());
        }
        else {
            log.info("连接成功");
        }

    }

    /*
     * 
     * 从配置文件连接实时库
     */
    @Deprecated
    private void open() {
        // Reads five keys from config.properties, joins rtdb_url and rtdb_port as url:port, and
        // connects. An IOException while reading is logged at SEVERE and connect is never called,
        // so no exception reaches the constructor.
        SolviFenInfo info = new SolviFenInfo();
        try {
            String fileName = "config.properties";
            String rtdbName = PspaceConfReader.doRead("", fileName, "rtdb_name");
            String url = PspaceConfReader.doRead("", fileName, "rtdb_url");
            String port = PspaceConfReader.doRead("", fileName, "rtdb_port");
            String userName = PspaceConfReader.doRead("", fileName,
                "rtdb_username");

            String userPassword = PspaceConfReader.doRead("", fileName,
                "rtdb_password");

            url = url + ":" + port;
            info.setConnectInfo(rtdbName, url, userName, userPassword);
            PsStatus status = m_client.connect(info);
            if (!status.isOk()) {
                log.warning(status.toString());
            }
            else {
                log.info("连接成功");
            }

        }
        catch (IOException e) {

            log.severe(e.getMessage());
        }

    }

    // 添加开关报警信息
    private PsStatus setSwitchAlarmInfo(long tagId,
            SwitchAlarmProperty switchAlarmProperty) {
        // 添加值报警信息, 添加质量戳报警信息,
        PsStatus ret = new PsStatus(0);
        // Each optional part (value-change and quality alarm) is sent only when present, and
        // -19997 does not count as failure. ret keeps the code of the last failing call, or 0 if
        // none failed, so an empty property returns success without any server call.
        PsStatus ct = new PsStatus();
        if (null != switchAlarmProperty.getChangelValueAlarm()) {
            ct = m_client.updateTagChangeValueAlarmProperty(tagId,
                    switchAlarmProperty.getChangelValueAlarm());

            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("值报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }

        }
        if (null != switchAlarmProperty.getQualityAlarm()) {
            ct = m_client.updateTagChangeQualityAlarmProperty(tagId,
                    switchAlarmProperty.getQualityAlarm());

            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("质量戳报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }

        }

        return ret;

    }

    // 添加开关量测点基本信息
    private PsStatus setSwitchBasicInfo(PointSwitch pointSwitch) {
        // Creates the tag with one addDataTags call that also carries the data type and the
        // alarm-enable flag, so creation needs no separate enable step.
        PsStatus ret;
        PsTagProperty.GeneralProperty[] generalProperty;
        generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(pointSwitch.getName(),
                pointSwitch.getDescription());
        PsTagProperty.DataTagProperty[] dataProperty;
        dataProperty = new PsTagProperty.DataTagProperty[1];
        dataProperty[0] = new PsTagProperty.DataTagProperty(pointSwitch.getDataType(),
                pointSwitch.getInitValue(), pointSwitch.isSaveHistory(),
                pointSwitch.getCompressionMode(),
                pointSwitch.isLoadLatestHistoryAfterStartUp());

        long[] returnTagIds = new long[1];
        PsStatus[] results = new PsStatus[1];
        boolean EnableAlarmProperty = pointSwitch.getisEnableAlarm();

        PsStatus ct = m_client.addDataTags(pointSwitch.getParentId(),
                generalProperty, dataProperty, EnableAlarmProperty,
                returnTagIds, results);
        // The returned id is written into the point before the status is checked. On failure the
        // point holds whatever id the client placed, or 0 if the slot was untouched.
        pointSwitch.setId(returnTagIds[0]);
        if (ct.isOk() || -19997 == ct.getStatusCode()) {
            if (ct.isOk()) {
                log.info("添加开关类型测点成功");
                ret = ct;
            }
            else {
                log.warning("添加开关类型测点部分成功");
                for (int i = 0; i < generalProperty.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点名称：" + generalProperty[i].name()
                                + " 失败原因：" + results[i].toString());
                    }
                }
                // On partial success the tag's own status is returned instead of the batch code,
                // so the caller sees the tag's own reason. If that status is not ok, creatPoint
                // stops there.
                ret = results[0];
            }
        }
        else {
            log.warning("添加开关类型测点 失败：" + ct.toString());
            ret = ct;
        }
        return ret;
    }

    // 添加模拟量报警信息
    private PsStatus setAnalogAlarmInfo(long tagId, PointAnalog pointAnalog) {
        // Up to seven optional alarm parts are sent in a fixed order: quality, offset, change
        // rate, then the low, low-low, high and high-high limits. All four limit calls reuse the
        // same dead band. Failures other than -19997 set ret's code, so the last failing part
        // decides the code returned. The alarm property must be non-null, which both callers
        // check.
        AnalogAlarmProperty analogAlarmProperty = pointAnalog.getAnalogAlarmProperty();
        PsStatus ct;
        PsStatus ret = new PsStatus();

        ret.setSattusCode(0);
        if (null != analogAlarmProperty.getQualityAlarm()) {
            ct = m_client.updateTagChangeQualityAlarmProperty(tagId,
                    analogAlarmProperty.getQualityAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量质量戳报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }
        }
        if (null != analogAlarmProperty.getOffsetAlarm()) {
            ct = m_client.updateTagOffsetAlarmProperty(tagId,
                    analogAlarmProperty.getOffsetAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量偏差报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }

        }
        if (null != analogAlarmProperty.getChangeRateAlarm()) {

            ct = m_client.updateTagChangrateAlarmProperty(tagId,
                    analogAlarmProperty.getChangeRateAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量变化率报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }

        }
        if (null != analogAlarmProperty.getLowLimitAlarm()) {
            ct = m_client.updateTagLimitValueAlarmProperty(tagId,
                    analogAlarmProperty.getDeadBand(),
                    analogAlarmProperty.getLowLimitAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量限值报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }
        }
        if (null != analogAlarmProperty.getLowLowLimitAlarm()) {
            ct = m_client.updateTagLimitValueAlarmProperty(tagId,
                    analogAlarmProperty.getDeadBand(),
                    analogAlarmProperty.getLowLowLimitAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量限值报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }

        }

        if (null != analogAlarmProperty.getHighLimitAlarm()) {
            ct = m_client.updateTagLimitValueAlarmProperty(tagId,
                    analogAlarmProperty.getDeadBand(),
                    analogAlarmProperty.getHighLimitAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量限值报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }
        }

        if (null != analogAlarmProperty.getHighHighLimitAlarm()) {
            ct = m_client.updateTagLimitValueAlarmProperty(tagId,
                    analogAlarmProperty.getDeadBand(),
                    analogAlarmProperty.getHighHighLimitAlarm());
            if (!ct.isOk() && -19997 != ct.getStatusCode()) {
                log.warning("模拟量限值报警属性添加失败：" + ct.toString());
                ret.setSattusCode(ct.getStatusCode());
            }

        }

        return ret;
    }

    // 添加模拟量测点基本信息
    private PsStatus setAnalogBasicInfo(PointAnalog pointAnalog) {
        // Same creation path as setSwitchBasicInfo. It returns the client's status on full success
        // or total failure, and the tag's own status on partial success. The new id is stored in
        // the point in every case.
        PsTagProperty.GeneralProperty[] generalProperty;
        generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(pointAnalog.getName(),
                pointAnalog.getDescription());
        PsTagProperty.DataTagProperty[] dataProperty;
        dataProperty = new PsTagProperty.DataTagProperty[1];
        dataProperty[0] = new PsTagProperty.DataTagProperty(pointAnalog.getDataType(),
                pointAnalog.getInitValue(), pointAnalog.isSaveHistory(),
                pointAnalog.getCompressionMode(),
                pointAnalog.isLoadLatestHistoryAfterStartUp());

        long[] returnTagIds = new long[1];
        PsStatus[] results = new PsStatus[1];
        boolean EnableAlarm = pointAnalog.getisEnableAlarm();

        PsStatus ret1 = m_client
                .addDataTags(pointAnalog.getParentId(), generalProperty,
                        dataProperty, EnableAlarm, returnTagIds, results);
        pointAnalog.setId(returnTagIds[0]);
        if (ret1.isOk() || -19997 == ret1.getStatusCode()) {
            if (ret1.isOk()) {
                log.info("添加模拟类型测点成功");
                return ret1;
            }
            else {
                log.warning("添加模拟类型测点部分成功");
                for (int i = 0; i < generalProperty.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点名称：" + generalProperty[i].name()
                                + " 失败原因：" + results[i].toString());
                    }
                }
                return results[0];
            }
        }
        else {
            log.warning("添加模拟类型测点失败：" + ret1.toString());
            return ret1;
        }
    }

    // 添加字符属性和测点基本信息
    private PsStatus setStringBasicInfo(PointString pointString) {
        // Same creation path as the analog and switch helpers, here for string points. The initial
        // value and data type are taken from the PointString.
        PsTagProperty.GeneralProperty[] generalProperty;
        generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(pointString.getName(),
                pointString.getDescription());
        PsTagProperty.DataTagProperty[] dataProperty;
        dataProperty = new PsTagProperty.DataTagProperty[1];
        dataProperty[0] = new PsTagProperty.DataTagProperty(pointString.getDataType(),
                pointString.getInitValue(), pointString.isSaveHistory(),
                pointString.getCompressionMode(),
                pointString.isLoadLatestHistoryAfterStartUp());
        long[] returnTagIds = new long[1];
        PsStatus[] results = new PsStatus[1];
        boolean EnableAlarm = pointString.getisEnableAlarm();

        PsStatus ret1 = m_client
                .addDataTags(pointString.getParentId(), generalProperty,
                        dataProperty, EnableAlarm, returnTagIds, results);
        pointString.setId(returnTagIds[0]);
        if (ret1.isOk() || -19997 == ret1.getStatusCode()) {
            if (ret1.isOk()) {
                log.info("添加字符类型测点成功");
                return ret1;
            }
            else {
                log.info("添加字符类型测点部分成功：");
                for (int i = 0; i < generalProperty.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点名称：" + generalProperty[i].name()
                                + " 失败原因：" + results[i].toString());
                    }
                }
                return results[0];
            }
        }
        else {
            log.warning("添加字符类型测点失败：" + ret1.toString());
            return ret1;
        }

    }

    // 添加字符报警信息
    private PsStatus setStringAlarmInfo(long tagId, PointString pointString) {
        // Only the quality alarm is sent for string points. The tag is addressed through
        // pointString.getId() rather than the tagId argument, so the point's id must already be
        // set. A missing alarm property and a -19997 result both give status 0.
        if (null != pointString.getStringAlarmProperty()) {
            StringAlarmProperty stringAlarmProperty = pointString
                    .getStringAlarmProperty();
            PsStatus ret;
            ret = m_client.updateTagChangeQualityAlarmProperty(
                    pointString.getId(), stringAlarmProperty.getQualityAlarm());
            if (!ret.isOk() && -19997 != ret.getStatusCode()) {
                log.warning("字符量质量戳报警属性添加失败：" + ret.toString());
                return ret;
            }
        }
        return new PsStatus(0);
    }

    // 创建测点
    private PsStatus creatPoint(PointSwitch pointSwitch) {
        /** set the basic info */
        PsStatus ret = setSwitchBasicInfo(pointSwitch);
        // Creation runs in three steps: add the tag, then the optional alarm details, then the on
        // and off messages. Only a failed add stops the sequence. An alarm failure is logged and
        // then replaced by the binary step's status, which is what the method returns.
        if (!ret.isOk()) {
            log.warning("faied to call creatPoint(PointSwitch pointSwitch)");
            return ret;
        }
        // add the switch alarm info
        if (null != pointSwitch.getSwitchAlarmProperty()) {
            ret = setSwitchAlarmInfo(pointSwitch.getId(),
                    pointSwitch.getSwitchAlarmProperty());
            if (!ret.isOk()) {
                log.warning("faied to call change AlarmValueProperty");
            }
        }

        long[] tagIds = new long[1];
        tagIds[0] = pointSwitch.getId();
        PsStatus[] results = new PsStatus[1];
        // 更新tag二进制数相关属性
        PsTagProperty.BinaryTagProperty[] binaryProperty = new PsTagProperty.BinaryTagProperty[1];
        binaryProperty[0] = new PsTagProperty.BinaryTagProperty(pointSwitch.getOnMessage(),
                pointSwitch.getOffMessage());
        ret = updateTagBinaryProperty(tagIds, binaryProperty, results);
        return ret;
    }

    // 创建测点
    private PsStatus creatPoint(PointAnalog pointAnalog) {
        // add the AnalogBase info
        PsStatus ret1 = setAnalogBasicInfo(pointAnalog);
        // Same shape as switch creation: add the tag, then the optional alarm details, then range,
        // unit and compression. The analog-property status is returned and replaces any alarm
        // failure.
        if (!ret1.isOk()) {
            log.warning("faied to call creatPoint(PointAnalog pointAnalog)");
            return ret1;
        }

        // add the Analog alram info
        if (null != pointAnalog.getAnalogAlarmProperty()) {
            ret1 = setAnalogAlarmInfo(pointAnalog.getId(), pointAnalog);
            if (!ret1.isOk()) {
                log.warning("faied add the AlarmProprety(PointAnalog pointAnalog)");
            }
        }

        PsTagProperty.AnalogTagProperty[] analogProperty;
        analogProperty = new PsTagProperty.AnalogTagProperty[1];
        analogProperty[0] = new PsTagProperty.AnalogTagProperty(pointAnalog.getMinRange(),
                pointAnalog.getMaxRange(), pointAnalog.getEngineerUnit());

        analogProperty[0].setLktCompressionDetail(
                pointAnalog.getCompressionRate(),
                pointAnalog.isPercentageCompressionMode());
        PsStatus[] results = new PsStatus[1];

        long[] tagIds = new long[1];
        tagIds[0] = pointAnalog.getId();
        ret1 = updateTagAnalogProperty(tagIds, analogProperty, results);
        return ret1;
    }

    // 创建测点
    private PsStatus creatPoint(PointString pointString) {

        // Only two steps: add the tag and, when present, the quality alarm. The alarm step's
        // status becomes the result, so an alarm failure makes the create report failure even
        // though the tag was added.
        PsStatus ret = setStringBasicInfo(pointString);
        if (!ret.isOk()) {
            log.warning("faied to call creatPoint(PointString pointString)");
            return ret;
        }

        // add the String alarm info
        if (null != pointString.getStringAlarmProperty()) {
            ret = setStringAlarmInfo(pointString.getId(), pointString);
            if (!ret.isOk()) {
                log.warning("faied add the AlarmProprety(PointAnalog pointAnalog)");
            }
        }
        return ret;
    }

    // 创建测点
    private PsStatus creatPoint(PointNode pointNode) {

        // Nodes are added with addFoldTags and carry only a name and description. On total
        // failure, a fresh status carrying the client's code is returned instead of the client's
        // own object.
        PsTagProperty.GeneralProperty[] generalProperty = new PsTagProperty.GeneralProperty[1];
        generalProperty[0] = new PsTagProperty.GeneralProperty(pointNode.getName(),
                pointNode.getDescription());
        long[] returnTagIds = new long[1];
        PsStatus ret = new PsStatus();
        ret.setSattusCode(0);

        PsStatus[] results = new PsStatus[1];
        PsStatus ps = m_client.addFoldTags(pointNode.getParentId(),
                generalProperty, returnTagIds, results);
        pointNode.setId(returnTagIds[0]);
        if (ps.isOk() || -19997 == ps.getStatusCode()) {
            if (ps.isOk()) {
                log.info("添加节点类型测点成功");
                return ps;
            }
            else {
                log.warning("添加节点类型测点部分成功");
                for (int i = 0; i < generalProperty.length; i++) {
                    if (!results[i].isOk()) {
                        log.warning("测点名称：" + generalProperty[i].name()
                                + " 失败原因：" + results[i].toString());
                    }
                }
                return results[0];
            }
        }
        else {
            log.warning("添加节点类型测点失败：" + ps.toString());
            ret.setSattusCode(ps.getStatusCode());
            return ret;
        }
    }

    // 获取测点类型
    private byte getPointType(long tagId) {
        long[] tagIds = new long[1];
        tagIds[0] = tagId;

        PsStatus[] results = new PsStatus[1];
        byte[] pointType = new byte[1];
        // Reads one tag's type through the batch call. The per-tag status, not the overall one,
        // decides the value returned.
        PsStatus ret = m_client.getPointType(tagIds, pointType, results);
        if ((!ret.isOk()) && (-19997 != ret.getStatusCode())) {
            log.warning("获取测点类型失败：" + ret.toString());

        }
        if (ret.isOk()) {
            log.info("获取测点类型成功");
        }
        else {
            log.warning("获取测点类型部分成功");
        }
        for (int i = 0; i < tagIds.length; i++) {
            if (!results[i].isOk()) {
                log.warning("测点ID：" + tagIds[i] + " 失败原因："
                        + results[i].toString());
            }
        }
        // A failed lookup gives -1, which getPointInfo takes as no point.
        return results[0].isOk() ? pointType[0] : -1;
    }

    // 获取字符测点信息
    private Point getPointStringInfo(long tagId) {

        // The three fill steps run in turn on one object, and each only logs its own failure. A
        // partly failed read therefore returns a point with some fields left at their constructor
        // values.
        PointString pointString = new PointString(0, "");
        // 获取测点的基本信息
        getPointCommonInfo(tagId, pointString);
        /** 获取TAG专有信息 **/
        getPointStringInfo(tagId, pointString);
        /** 获取TAG报警相关信息 **/
        getStringTagAlarmSetting(tagId, pointString);
        return pointString;
    }

    // 获取字符量专属属性
    private void getPointStringInfo(long tagId, PointString pointString) {
        long[] tagIds = new long[1];
        tagIds[0] = tagId;
        PsStatus[] results = new PsStatus[1];
        boolean[] saveHistory = new boolean[1];
        boolean[] loadAfterStartUp = new boolean[1];
        short[] compressionMode = new short[1];
        String[] strInitValue = new String[1];

        // Fields are copied only when the tag's own status is ok. The initial value arrives as a
        // string and is wrapped in a PsVariant.
        PsStatus ret = m_client.getPointStringPropertyList(tagIds,
                strInitValue, saveHistory, loadAfterStartUp, compressionMode,
                results);
        if ((!ret.isOk()) && (-19997 != ret.getStatusCode())) {
            log.warning("获取字符测点专有属性失败：" + ret.toString());

        }
        if (ret.isOk()) {
            log.info("获取字符测点专有属性成功");
        }
        else {
            log.warning("获取字符测点专有属性部分成功");
        }
        for (int i = 0; i < tagIds.length; i++) {
            if (results[i].isOk()) {
                pointString.setCompressionMode(compressionMode[i]);
                pointString.setSaveHistory(saveHistory[i]);
                pointString.setLoadLatestHistoryAfterStartUp(loadAfterStartUp[i]);
                pointString.setInitValue(new PsVariant(strInitValue[i]));
            }
            else {
                log.warning("测点ID：" + tagIds[i] + " 失败原因："
                        + results[i].toString());
            }
        }
    }

    // 获取模拟测点信息
    private Point getPointAnalogInfo(long tagId) {
        // Same three-step fill as string points: common fields, then analog properties, then alarm
        // settings. Each step's failure is only logged.
        PointAnalog pointAnalog = new PointAnalog(0, "", (byte) 0);
        // 获取测点的基本信息
        getPointCommonInfo(tagId, pointAnalog);
        /** 获取TAG专有信息 **/
        getAnalogTagPropertyInfo(tagId, pointAnalog);
        /** 获取TAG报警相关信息 **/
        getAnalogTagAlarmSetting(tagId, pointAnalog);

        return pointAnalog;
    }

    // 获取模拟量测点报警信息
    private void getAnalogTagAlarmSetting(long tagId, PointAnalog pointAnalog) {
        // The alarm property and enable flag are stored on the point whatever the status. On
        // failure the point gets the freshly constructed property and, since Java zero-fills
        // boolean arrays, false for the enable flag unless the client wrote into them.
        AnalogAlarmProperty analogAlarmProperty = new AnalogAlarmProperty();
        boolean[] isEnable = new boolean[1];
        PsStatus ret = m_client.getAnalogTagAlarmSetting(tagId, isEnable,
                analogAlarmProperty);
        pointAnalog.setAnalogAlarmProperty(analogAlarmProperty);
        pointAnalog.setisEnableAlarm(isEnable[0]);
        if (ret.isOk()) {
            log.info("模拟测点报警信息获取成功");
        }
        else {
            log.warning("获取模拟测点报警属性失败： " + ret.toString());
        }
    }

    // 获取模拟量测点专有的信息
    private void getAnalogTagPropertyInfo(long tagId, PointAnalog pointAnalog) {
        long[] tagIds = new long[1];
        tagIds[0] = tagId;
        PsStatus[] results = new PsStatus[1];
        boolean[] saveHistory = new boolean[1];
        boolean[] loadAfterStartUp = new boolean[1];
        short[] compressionMode = new short[1];
        double[] minRange = new double[1];
        double[] maxRange = new double[1];
        String[] engineerUnit = new String[1];
        boolean[] isPercentage = new boolean[1];
        double[] compressRate = new double[1];
        PsVariant[] initValue = new PsVariant[1];
        // The initial-value slot is given an empty PsVariant so it holds an object, not null, when
        // it is passed to the client. The other outputs are primitive or String slots.
        for (int i = 0; i < 1; i++) {
            initValue[i] = new PsVariant();
        }
        PsStatus ret = m_client.getPointAnalogPropertyList(tagIds, initValue,
                saveHistory, loadAfterStartUp, compressionMode, minRange,
                maxRange, engineerUnit, isPercentage, compressRate, results);
        if ((!ret.isOk()) && (-19997 != ret.getStatusCode())) {
            log.warning("获取模拟测点专有信息失败：" + ret.toString());
        }
        if (ret.isOk()) {
            log.info("获取模拟测点专有信息成功");
        }
        else {
            log.warning("获取模拟测点专有信息部分成功");
        }
        for (int i = 0; i < tagIds.length; i++) {
            if (results[i].isOk()) {
                // There is exactly one tag, so index 0 is read directly.
                pointAnalog.setCompressionMode(compressionMode[0]);
                pointAnalog.setSaveHistory(saveHistory[0]);
                pointAnalog.setLoadLatestHistoryAfterStartUp(loadAfterStartUp[0]);
                pointAnalog.setMinRange(minRange[0]);
                pointAnalog.setMaxRange(maxRange[0]);
                pointAnalog.setEngineerUnit(engineerUnit[0]);
                pointAnalog.setPercentageCompressionMode(isPercentage[0]);
                pointAnalog.setCompressionRate(compressRate[0]);
                pointAnalog.setInitValue(initValue[0]);
            }
            else {
                log.warning("测点ID：" + tagIds[i] + " 失败原因："
                        + results[i].toString());
            }
        }

    }

    // 获取开关量测点信息
    private Point getPointSwitchInfo(long tagId) {
        // Same three-step fill as the analog and string builders: common fields, then switch
        // properties, then alarm settings.
        PointSwitch pointSwitch = new PointSwitch(0, "");
        // 获取测点的基本信息
        getPointCommonInfo(tagId, pointSwitch);
        /** 获取TAG专有信息 **/
        getPointSwitchInfo(tagId, pointSwitch);
        /** 获取TAG报警相关信息 **/
        getSwitchTagAlarmSetting(tagId, pointSwitch);

        return pointSwitch;
    }

    // 获取开关量测点专有属性
    private void getPointSwitchInfo(long tagId, PointSwitch pointSwitch) {
        // 设置测点列表
        long[] tagIds = new long[1];
        tagIds[0] = tagId;
        PsStatus[] results = new PsStatus[1];
        boolean[] saveHistory = new boolean[1];
        boolean[] loadAfterStartUp = new boolean[1];
        short[] compressionMode = new short[1];
        String[] onMessage = new String[1];
        String[] offMessage = new String[1];
        PsVariant[] initValue = new PsVariant[1];
        // As in the analog read, the initial-value slot is pre-filled with an empty PsVariant
        // before the client call.
        for (int i = 0; i < 1; i++) {
            initValue[i] = new PsVariant();
        }
        PsStatus ret = m_client.getPointSwitchPropertyList(tagIds, initValue,
                saveHistory, loadAfterStartUp, compressionMode, onMessage,
                offMessage, results);

        if ((!ret.isOk()) && (-19997 != ret.getStatusCode())) {

            log.warning("获取开关测点专有信息失败：" + ret.toString());
        }
        if (ret.isOk()) {
            log.info("获取开关测点专有信息成功");
        }
        else {
            log.warning("获取开关测点专有信息部分成功");
        }
        for (int i = 0; i < tagIds.length; i++) {
            if (results[i].isOk()) {
                pointSwitch.setCompressionMode(compressionMode[0]);
                pointSwitch.setSaveHistory(saveHistory[0]);
                pointSwitch.setLoadLatestHistoryAfterStartUp(loadAfterStartUp[0]);
                pointSwitch.setOnMessage(onMessage[0]);
                pointSwitch.setOffMessage(offMessage[0]);
                pointSwitch.setInitValue(initValue[0]);
            }
            else {
                log.warning("测点ID：" + tagIds[i] + " 失败原因："
                        + results[i].toString());
            }
        }

    }

    // 获取开关量测点报警信息
    private void getSwitchTagAlarmSetting(long tagId, PointSwitch pointSwitch) {
        // Same pattern as the analog alarm read: the property and flag are stored on the point
        // even when the call fails, and only the status is logged.
        SwitchAlarmProperty switchAlarmProperty = new SwitchAlarmProperty();
        boolean[] enableSwitchAlarm = new boolean[1];
        PsStatus ret = m_client.getSwitchTagAlarmSetting(tagId,
                enableSwitchAlarm, switchAlarmProperty);
        pointSwitch.setSwitchAlarmProperty(switchAlarmProperty);
        pointSwitch.setisEnableAlarm(enableSwitchAlarm[0]);
        if (ret.isOk()) {
            log.info("开关量测点报警信息获取成功");
        }
        else {
            log.warning("获取模拟测点报警属性失败： " + ret.toString());
        }

    }

    // 获取字符测点报警信息
    private void getStringTagAlarmSetting(long tagId, PointString pointString) {
        // Same pattern as the other alarm reads. On failure the point keeps a freshly constructed
        // StringAlarmProperty and false for the enable flag, unless the client wrote into them.
        StringAlarmProperty stringAlarmProperty = new StringAlarmProperty();
        boolean[] isEnable = new boolean[1];
        PsStatus ret = m_client.getStringTagAlarmSetting(tagId, isEnable,
                stringAlarmProperty);
        pointString.setStringAlarmProperty(stringAlarmProperty);
        pointString.setisEnableAlarm(isEnable[0]);
        if (ret.isOk()) {
            log.info("字符串测点报警信息获取成功");
        }
        else {
            log.warning("获取字符串测点报警属性失败： " + ret.toString());
        }

    }

    // 获取节点测点信息
    private Point getPointNodeInfo(long tagId) {
        // Nodes need only the common fields, so a single client call fills them.
        PointNode pointNode = new PointNode(0, "");
        getPointCommonInfo(tagId, pointNode);
        return pointNode;
    }

    // 获取测点公共部分信息
    private void getPointCommonInfo(long tagId, Point point) {

        // Fills the id, type, names, data type, description, parent and security zone from one
        // call, and the id set is the requested tagId. If the per-tag status fails, the point
        // keeps its constructor values.
        long[] tagIds = new long[1];
        tagIds[0] = tagId;
        byte[] pointType = new byte[1];
        String[] name = new String[1];
        String[] fullName = new String[1];
        byte[] dataType = new byte[1];
        String[] description = new String[1];
        long[] parentId = new long[1];
        long[] securityZone = new long[1];
        PsStatus[] results = new PsStatus[1];

        PsStatus ret = m_client.getPointPropertyList(tagIds, pointType, name,
                fullName, dataType, description, parentId, securityZone,
                results);
        if ((!ret.isOk()) && (-19997 != ret.getStatusCode())) {
            log.warning("获取测点公共信息失败：" + ret.toString());

        }
        if (ret.isOk()) {
            log.info("获取测点公共信息成功");
        }
        else {
            log.warning("获取测点公共信息部分成功");
        }

        for (int i = 0; i < tagIds.length; i++) {
            if (results[i].isOk()) {
                point.setId(tagIds[0]);
                point.setDataType(dataType[0]);
                point.setDescription(description[0]);
                point.setFullName(fullName[0]);
                point.setName(name[0]);
                point.setParentId(parentId[0]);
                point.setPointType(pointType[0]);
                point.setSecurityZone(securityZone[0]);
            }
            else {
                log.warning("测点ID：" + tagIds[i] + " 失败原因："
                        + results[i].toString());
            }
        }

    }

    /**
     * 订阅测点更新.
     * 
     * @param tagIds
     *            要订阅的测点ID数组
     * @param tagCallBack
     *            传入的数据回调处理函数ITagCallBack
     * @param tagsubscribe
     *            (返回参数)测点订阅接口，用于取消订阅
     * @param results
     *            每一个测点ID对应的订阅结果状态码
     * @return 参数无效时返回-19998，否则返回订阅结果
     * @Description: 取消测点订阅时请使用deleTagSubscribe(sub)接口.
     */
    @Override
    public PsStatus newTagSubscribe(long[] tagIds, ITagCallBack tagCallBack,
            ITagSubscribe tagsubscribe, PsStatus[] results) {
        PsStatus ret = new PsStatus(0);
        // The arguments are checked before any server call. An empty id array, a null callback or
        // a null subscription gives -19998, as does a subscription that is not an ITagSubImpl.
        if (0 == tagIds.length || null == tagCallBack || null == tagsubscribe) {
            return new PsStatus(-19998);
        }
        if (!(tagsubscribe instanceof ITagSubImpl)) {
            return new PsStatus(-19998);
        }
        // The subscription object is handed to the client together with the callback.
        // deleTagSubscribe later reads its getSubId() to cancel it.
        ret = m_client.newTagSubscribe(tagIds, tagCallBack, (ITagSubImpl) tagsubscribe,
                results);
        return ret;

    }

    /**
     * 订阅实时测点.
     * 
     * 
     * @param tagIds
     *            要订阅的测点ID数组
     * @param realCallBack
     *            传入的数据回调处理函数IRealCallBack
     * 
     * @param subscribe
     *            (返回参数)测点订阅接口，用于取消订阅
     * @param results
     *            每一个测点ID对应的订阅结果状态码
     * @return 参数无效时返回-19998，否则返回订阅结果
     * @Description: 取消测点订阅时请使用deleSubscribe(sub)接口.
     */
    @Override
    public PsStatus newRealSubscribe(long[] tagIds,
            IRealCallBack realCallBack, ISubscribe subscribe, PsStatus[] results) {
        PsStatus ret = new PsStatus(0);
        // Same checks as the tag subscription, but the subscription must be an IRealSubImpl. That
        // object is later passed to deleSubscribe to cancel.
        if (0 == tagIds.length || null == realCallBack || null == subscribe) {
            return new PsStatus(-19998);
        }

        if (!(subscribe instanceof IRealSubImpl)) {
            return new PsStatus(-19998);
        }
        ret = m_client.newRealSubscribe(tagIds, realCallBack,
                (IRealSubImpl) subscribe, results);
        return ret;
    }

    /**
     * 订阅测点并读取一次数据
     * 
     * @param tagIds
     *            要订阅的测点ID数组
     * @param realCallBack
     *            传入的数据回调处理函数IRealCallBack
     * @param subscribe
     *            (返回参数)测点订阅接口，用于取消订阅
     * @param results
     *            每一个测点ID对应的订阅结果状态码
     * @return 参数无效时返回-19998，否则返回订阅结果
     * @Description: 取消测点订阅时请使用deleSubscribe(sub)接口.
     *               tagIds,dynamicDatas长度保持一致.
     */
    @Override
    public PsStatus newRealSubscrbeAndRead(long[] tagIds,
            IRealCallBack realCallBack, ISubscribe subscribe,
            DynamicData[] dynamicDatas, PsStatus[] results) {
        PsStatus ret = new PsStatus(0);
        // Also requires dynamicDatas to have exactly one slot per id. The array is passed to the
        // client together with the subscription.
        if (0 == tagIds.length || null == realCallBack || null == subscribe
                || tagIds.length != dynamicDatas.length) {
            return new PsStatus(-19998);
        }
        if (!(subscribe instanceof IRealSubImpl)) {
            return new PsStatus(-19998);
        }
        ret = m_client.newRealSubscribeAndRead(tagIds, realCallBack,
                (IRealSubImpl) subscribe, dynamicDatas, results);
        return ret;
    }

    /**
     * 删除实时测点订阅.
     * 
     * 
     * @param sub
     *            测点订阅
     * @return 订阅类型无效时返回-19998，无效handle直接返回成功，否则返回删除结果
     */
    @Override
    public PsStatus deleSubscribe(ISubscribe sub) {
        PsStatus ret = new PsStatus(0);
        // A negative sub id means there is nothing to delete, so the method returns success
        // without a server call. Any other ISubscribe, or null, gives -19998.
        if (sub instanceof IRealSubImpl) {
            IRealSubImpl sub1 = (IRealSubImpl) sub;
            if (sub1.getSubId() < 0) { // 无效handle，不删除
                return new PsStatus(0);
            }
            ret = m_client.deleRealSubscribe(sub1.getSubId());
        }
        else {
            return new PsStatus(-19998);
        }
        return ret;
    }

    /**
     * 删除测点订阅.
     * 
     * 
     * @param sub
     *            测点订阅
     * @return 订阅类型无效时返回-19998，无效handle直接返回成功，否则返回删除结果
     */
    @Override
    public PsStatus deleTagSubscribe(ITagSubscribe sub) {
        PsStatus ret = new PsStatus(0);
        // Same rules as deleSubscribe, for tag subscriptions: a negative id returns success, and a
        // non-ITagSubImpl or null gives -19998.
        if (sub instanceof ITagSubImpl) {
            ITagSubImpl sub1 = (ITagSubImpl) sub;
            if (sub1.getSubId() < 0) { // 无效handle，不删除
                return new PsStatus(0);
            }
            ret = m_client.deleTagSubscribe(sub1.getSubId());
        }
        else {
            return new PsStatus(-19998);
        }
        return ret;
    }
}
