package solvifen.alarm.property;

/**
 * 代表偏差报警类属性。
 */
public class OffsetAlarm {

  /**是否需要响应。*/
  private boolean isNeedRespond;

  /**偏移值。*/
  private double offsetValue = 0.0;

  /**报警等级。*/
  private int alarmLevel;

  /**目标值。*/
  private double targetValue = 0.0;

  /** 是否使能。*/
  private boolean isEnableOffsetAlarm;

  /** 初始化一个新创建的 <code>OffsetAlarm</code> 对象*/
  public OffsetAlarm() {
    // Offset and target start at 0.0 from their initializers; this sets the rest, so a new object
    // is a disabled alarm at level 0.
    alarmLevel = 0;
    isEnableOffsetAlarm = false;
    isNeedRespond = false;
  }

  /**
   * 是否响应
   * @return 是否响应
   */
  public boolean isNeedRespond() {
    return isNeedRespond;
  }

  /**
   * 设置是否响应
   * @param isNeedRespond 是否响应
   */
  public void setNeedRespond(boolean isNeedRespond) {
    this.isNeedRespond = isNeedRespond;
  }

  /**
   * 获取偏移量
   * @return 偏移量
   */
  public double getOffsetValue() {
    return offsetValue;
  }

  /**
   * 设置偏移量
   * @param offsetValue 偏移量
   */
  public void setOffsetValue(double offsetValue) {
    // The value is stored as given; sign and range are not checked here.
    this.offsetValue = offsetValue;
  }

  /**
   * 获取报警等级
   * @return 报警等级
   */
  public int getAlarmLevel() {
    return alarmLevel;
  }

  /**
   * 设置报警等级
   * @param alarmLevel 报警等级
   */
  public void setAlarmLevel(int alarmLevel) {
    this.alarmLevel = alarmLevel;
  }

  /**
   * 获取目标值
   * @return 目标值
   */
  public double getTargetValue() {
    return targetValue;
  }

  /**
   * 设置目标值
   * @param targetValue 目标值
   */
  public void setTargetValue(double targetValue) {
    this.targetValue = targetValue;
  }

  /**
   * 是否使能
   * @return 是否使能
   */
  public boolean isEnableOffsetAlarm() {
    return isEnableOffsetAlarm;
  }

  /**
   * 设置是否使能
   * @param isEnableOffsetAlarm 是否使能
   */
  public void setEnableOffsetAlarm(boolean isEnableOffsetAlarm) {
    this.isEnableOffsetAlarm = isEnableOffsetAlarm;
  }

  /**
   * 输出类属性信息。
   * @return 类属性信息
   */
  @Override
  public String toString() {
    String ret = new String();
    // The text starts with a space, unlike the other alarm classes.
    ret = " offsetEnable:" + isEnableOffsetAlarm + " offsetValue: " + offsetValue + " alarmLevel: " + alarmLevel
        + " targetValue: " + targetValue + " isNeedRespond:" + isNeedRespond;
    return ret;
  }

}
