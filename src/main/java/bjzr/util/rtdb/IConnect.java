package bjzr.util.rtdb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import solvifen.PsStatus;
import solvifen.PsTagQueryFilter;
import solvifen.server.property.ServerConnectInfo;
import solvifen.server.property.ServerProperty;

/**
 * @brief 数据库的连接接口
 */
public interface IConnect {
	/**
	 * @brief 关闭连接并且释放资源
	 * @return 无
	 */
	 void close();
	 
	/**
	 * @brief 判断是否连接
	 * @return true 连接上，false没有连接上
	 */
	 boolean isConnect();
	 
	/**
	 * @brief 判断点是否存在
	 *
	 * @param[in] tagName      点名
	 *
	 * @return true 点存在， false点不存在
	 */
	 boolean isTagExist( String tagName );
	 
	/**
	 * @brief 创建点
	 *
	 * @param[in] point 点
	 *
	 * @return PSStatus 点的创建结果
	 */
	 PsStatus createPoint( Point point );

	/**
	 * @brief 批量创建点，返回各点的创建状态结果数组
	 *
	 * @param[in] points 点列表
	 *
	 * @return PsStatus[]状态结果数组
	 */
	PsStatus[] createPointList( List<Point> points );
	
	/**
	 * @brief 复制点
	 *
	 * @param[in] srcId - 源点id
	 * @param[in] dstId - 目标节点id
	 * @param[in] pointIds  - 要复制的点列表
	 *
	 * @return PsStatus点的复制结果
	 */
	 PsStatus copyTags( long srcId, long dstId, long[] pointIds );
	
	/**
	 * @brief 更新实时库信息至数据库
	 *
	 * @param[in] point 点
	 *
	 * @return PsStatus 点的更新结果
	 */
	 PsStatus updatePoint( Point point );

	/**
	 * @brief 更新实时库信息至数据库,返回的是点结果状态数组
	 * 
	 * @param[in] points 点列表
	 * 
	 * @return PsStatus 点更新的状态结果数组
	 */
	 PsStatus[] updatePointList( List<Point> points );
	
	/**
	 * @brief 删除点
	 *
	 * @param[in] pointIds - 删除点的id
	 * @param[in] pointStatus  - 点删除结果
	 *
	 * @return true删除成功，false删除失败
	 */
	 boolean deletePoint( long[] pointIds, PsStatus[] pointStatus );
	
	/**
	 * @brief 移动点至新位置
	 *
	 * @param[in] pointId - 更新点的id
	 * @param[in] newParentId  - 新父节点id标识
	 * @param[out] psstatus - 执行结果
	 *
	 * @return 无
	 */
	 void movePoint( long pointId, long newParentId, PsStatus psstatus );
	
	/**
	 * @brief 获取指定点信息
	 *
	 * @param[in] pointId - 点的id
	 *
	 * @return Point对象
	 */
	 Point getPointInfo( long pointId );
	
	/**
	 * @brief 由完整点名获取点id.
	 * @param[in] fullNames     - 点名
	 * @return id 点id列表
	 */
	 long[] getPointIdsByFullName( String[] fullNames );
	
	/**
	 * @brief 获取一节点的子结点列表
	 *
	 * @param[in] parentId - 节点id
	 * @param[in] filter  - 过滤器
	 *
	 * @return 点id列表
	 *
	 */
	 long[]  getChildPointIds( long parentId, long filter );

	/**
	 * @brief 获取所有的点id
	 * @return 所有的点id列表
	 */
	long[] getAllPointID();
	
	/**
	 * @brief 一次读取多个值
	 *
	 * @param[in] pointIds       - 点id列表
	 * @param[in] outResult  - 返回多个监控结果
	 *
	 * @return 动态数据
	 */
	 DynamicData[] getDynamicData( long[] pointIds, PsStatus[] outResult );

	/**
	 * @brief 一次读取多个值
	 * 
	 * @deprecated
	 * 
	 * @param[in] pointNames       - 点名列表
	 *
	 * @return 动态数据
	 */
	 @Deprecated
	 DynamicData[] getDynamicData( String[] pointNames );
	
	/**
	 * @brief 一次设置多个值
	 *
	 * @param[in] pointIds   - 点id列表
	 *
	 * @param[in] values    - 数值列表
	 *
	 * @param[out] status   - 输出执行的结果
	 *
	 * @return true设置成功， false设置失败
	 */
	 boolean setDynamicData( long[] pointIds, DynamicData[] values, PsStatus[] status );
	
	/**
	 * @brief 设置对应点的动态数据
	 * @param[in] pointId - 点id
	 * @param[in] value - 动态数据
	 * @param[out] status - 输出执行的结果
	 * @return true成功，false失败
	 */
	boolean setDynamicData( long pointId, DynamicData value, PsStatus[] status );
	
	/**
	 * @brief 获取节点历史数据
	 *
	 * @param[in] pointIds 点id列表
	 *
	 * @param[in] startTime    - 起始时间
	 *
	 * @param[in] endTime - 结束时间
	 * @param[in] outResult  - 返回多个监控结果
	 *
	 * @return 历史数据列表
	 */
	 HistoryData[] getHistoryData( long[] pointIds, Date startTime, Date endTime, PsStatus[] outResult);
	
	/**
	 * @brief 获取有效字段的历史数据
	 * @param[in] pointIds    - 点id列表
	 * @param[in] startTime   - 起始时间
	 * @param[in] endTime     - 结束时间
	 * @param[in] maxCount    - 获取返回的最大数值
	 * @param[in] acceptBound - 获取是否获取包含边界的历史数据
	 * @param[in] outResult   - 返回多个监控结果
	 * @return 历史数据列表
	 */
	 HistoryData[]  getHistoryData(long[] pointIds, Date startTime, Date endTime, int maxCount, boolean acceptBound, PsStatus[] outResult);
	
	/**
	 * @brief 获取节点历史数据
	 * 
	 * @deprecated 
	 * @param[in] tagPhyName 物理点名
	 * @param[in] startTime 起始时间
	 * @param[in] endTime 结束时间
	 * @return 历史数据列表
	 */
	 @Deprecated
	 HistoryData[] getHistoryData( String[] tagPhyName, Date startTime, Date endTime );
	
	/**
	 * @brief 获取历史数据（该数据为指定时间节点前后小于指定时间节点的相邻历史数据）
	 *
	 * @param[in] pointIds 点id列表
	 * @param[in] time    - 指定时间节点
	 * @param[in] outResult  - 返回多个监控结果
	 *
	 * @return 获取历史数据（该数据为指定时间节点前后小于指定时间节点的相邻历史数据）列表
	 */
	 HistoryData[] getHistoryData( long[] pointIds, Date time, PsStatus[] outResult);

	/**
	 * @brief 获取指定时间间隔内的历史数据
	 *
	 * @param[in] pointIds 点id列表
	 * @param[in] startTime    - 指定起始时间
	 * @param[in] endTime     - 指定结束时间
	 * @param[in] timeInterval - 指定时间间隔
	 * @param[in] outResult  - 返回多个监控结果
	 *
	 * @return 获取指定时间间隔内的历史数据列表
	 */
	 HistoryData[] getHistoryData( long[] pointIds, Date startTime, Date endTime, long timeInterval, PsStatus[] outResult );
	
	/**
	 * @brief 获取历史报警数据
	 * 
	 * @param[in] pointId 点id
	 * 
	 * @param[in] startTime - 起始时间
	 * 
	 * @param[in] endTime   - 结束时间
	 * 
	 * @return 历史报警数据列表
	 */
	 AlarmData[] getHisAlarmData( long pointId, Date startTime, Date endTime );
	
	/**
	 * @brief 获取聚合数据
	 *
	 * @param[in] pointIds 点id列表
	 * @param[in] startTime       - 起始时间
	 * @param[in] endTime        - 结束时间
	 * @param[in] interval    - 时间间隔长度
	 * @param[in] aggregates  - 指定统计方式
	 * @param[in] outResult  - 返回多个监控结果
	 *
	 * @return 获取聚合数据列表
	 */
	 HistoryData[] readHisProcessed( long[] pointIds, Date startTime, Date endTime, Date interval, int[] aggregates, PsStatus[] outResult );
	
	/**
	 * @brief 插入更新历史数据
	 *
	 * @param[in] pointIds 点id列表
	 * @param[in] dynamicDatas     - 多点有效字段历史数据
	 * @param[in] outResult  - 返回多个监控结果
	 *
	 * @return 无
	 */
	 void hisInsertReplace( long[] pointIds, DynamicData[] dynamicDatas, PsStatus[] outResult );

	/**
	 * @brief 获取对应点的报警信息.
	 *
	 * @param[in]  pointId       - 节点id
	 * @return 报警数据
	 */
	 AlarmData[] getRealAlarmData( long pointId );
	
	/**
	 * @brief 获取服务器基本信息
	 * 
	 * @param[in]  pserverproperty     对象
	 * @param[out] status     错误信息
	 * 
	 * @return   无
	 * */
	 void getServerProperty( ServerProperty pserverproperty, PsStatus status ); 

	/**
	 * @brief  获取服务器连接属性
	 * 
	 * @param[in]  infos, 服务器连接属性列表
	 * @param[out] status, 连接结果
	 * @return   无
	 * */
	 void getServerConnectInfo( ArrayList<ServerConnectInfo> infos, PsStatus status );
	
	/**
	 * @brief 根据查询条件筛选点数量
	 * 
	 * @param[in] psquery       - 查询点
	 * @param[out] outStatus    - 返回执行结果
	 * @return 点数量
	 */
	 int getPointCountByQueryFilter( PsTagQueryFilter psquery, PsStatus outStatus );
	
	/**
	 * @brief 根据查询条件筛选点
	 * 
	 * @param[in] psquery       - 查询点
	 * @param[out] outStatus    - 返回执行结果
	 * @return 点id列表
	 */
	long[] getPointIdsByQueryFilter( PsTagQueryFilter psquery, PsStatus outStatus );
	
	/**
	 * @brief 新建实时订阅点
	 * 
	 * @param[in] pointIds  - 点id列表
	 * @param[in] callBack  - 回调函数
	 * @param[in] subscribe - 订阅对象
	 * @param[out] outResult - 返回多个监控结果
	 * 
	 * @return 执行结果
	 */
	 PsStatus newRealSubscribe( long[] pointIds, IRealCallBack callBack, 
								ISubscribe subscribe, PsStatus[] outResult  );
	
	/**
	 * @brief 新建实时订阅点同时读取当前数值
	 * 
	 * @param[in] tagIds   - 点id列表
	 * @param[in] callBack   - 回调函数
	 * @param[in] subscribe  - 订阅对象
	 * @param[in] dynamicData - 返回多个动态数据
	 * @param[out] outResult  - 返回多个监控结果
	 * 
	 * @return 执行结果.
	 */
	 PsStatus newRealSubscrbeAndRead( long[] tagIds, IRealCallBack callBack, 
									  ISubscribe subscribe, DynamicData[] dynamicData, PsStatus[] outResult  );
	
	/**
	 * @brief 删除实时订阅
	 * 
	 * @param[in] subscribe - 订阅对象
	 * 
	 * @return 执行结果.
	 */
	 PsStatus deleSubscribe( ISubscribe subscribe );
	
	/**
	 * @brief 删除点状态订阅
	 * 
	 * @param[in] tagSubscribe - 订阅对象
	 * 
	 * @return 执行结果.
	 */
	 PsStatus deleTagSubscribe( ITagSubscribe tagSubscribe );
	
	/**
	 * @brief 新建点状态订阅
	 *
	 * @param[in] tagIds   - 点id列表
	 * @param[in] callBack   - 回调函数
	 * @param[in] tagSubscribe  - 订阅对象
	 * @param[out] outResult  - 返回多个监控结果
	 *
	 * @return PsStatus - 返回执行结果.
	 */
	PsStatus newTagSubscribe( long[] tagIds, ITagCallBack callBack, 
							  ITagSubscribe tagSubscribe, PsStatus[] outResult  );

}
